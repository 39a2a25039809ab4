/*
 * Returns DaoModule.multiEventDao() from get(), checked for null, so its MultieventDao is the one
 * registered with the DaoManager; the class is named after that method, not the MultieventDao
 * type.
 */
package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.db.dao.MultieventDao;

public final class DaoModule_MultiEventDaoFactory implements Factory<MultieventDao> {
  private final DaoModule module;

  public DaoModule_MultiEventDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final MultieventDao get() {
    return Preconditions.checkNotNull(
        module.multiEventDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MultieventDao> create(DaoModule module) {
    return new DaoModule_MultiEventDaoFactory(module);
  }
}
