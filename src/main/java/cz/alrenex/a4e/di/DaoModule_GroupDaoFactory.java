/*
 * Delegates get() to DaoModule.groupDao(), returning the GroupDao that the DaoManager was built
 * with and failing with NullPointerException on a null result; create() only calls the
 * constructor.
 */
package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.db.dao.GroupDao;

public final class DaoModule_GroupDaoFactory implements Factory<GroupDao> {
  private final DaoModule module;

  public DaoModule_GroupDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final GroupDao get() {
    return Preconditions.checkNotNull(
        module.groupDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupDao> create(DaoModule module) {
    return new DaoModule_GroupDaoFactory(module);
  }
}
