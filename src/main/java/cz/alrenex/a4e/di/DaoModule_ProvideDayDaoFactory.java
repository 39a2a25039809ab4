/*
 * Each get() delegates to DaoModule.provideDayDao() and returns its DayDao, or throws
 * NullPointerException carrying the fixed message if it is null; create() builds a factory for a
 * given module.
 */
package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.db.dao.DayDao;

public final class DaoModule_ProvideDayDaoFactory implements Factory<DayDao> {
  private final DaoModule module;

  public DaoModule_ProvideDayDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final DayDao get() {
    return Preconditions.checkNotNull(
        module.provideDayDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DayDao> create(DaoModule module) {
    return new DaoModule_ProvideDayDaoFactory(module);
  }
}
