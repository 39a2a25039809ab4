package cz.alrenex.a4e.di;

import a.a.b_2;
import a.a.d_2;

import cz.alrenex.a4e.db.dao.GroupDao;

/**
 * get() returns the GroupDao stored in DaoModule, so every call yields that one instance.
 */
public final class DaoModule_GroupDaoFactory implements b_2<GroupDao> {
  private final DaoModule module;

  public DaoModule_GroupDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final GroupDao get() {
    return d_2.a(
        module.groupDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<GroupDao> create(DaoModule module) {
    return new DaoModule_GroupDaoFactory(module);
  }
}
