package cz.alrenex.a4e.di;

import a.a.b_2;
import a.a.d_2;

import cz.alrenex.a4e.db.dao.MultieventDao;

/**
 * Calls multiEventDao() by that name. Every get() returns the one MultieventDao that DaoModule
 * created.
 */
public final class DaoModule_MultiEventDaoFactory implements b_2<MultieventDao> {
  private final DaoModule module;

  public DaoModule_MultiEventDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final MultieventDao get() {
    return d_2.a(
        module.multiEventDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<MultieventDao> create(DaoModule module) {
    return new DaoModule_MultiEventDaoFactory(module);
  }
}
