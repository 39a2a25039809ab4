package cz.alrenex.a4e.di;

import a.a.b_2;
import a.a.d_2;

import cz.alrenex.a4e.db.dao.DayDao;

/**
 * get() returns the DayDao stored in DaoModule, so every call yields that one instance.
 */
public final class DaoModule_ProvideDayDaoFactory implements b_2<DayDao> {
  private final DaoModule module;

  public DaoModule_ProvideDayDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final DayDao get() {
    return d_2.a(
        module.provideDayDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<DayDao> create(DaoModule module) {
    return new DaoModule_ProvideDayDaoFactory(module);
  }
}
