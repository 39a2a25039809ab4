package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.db.dao.InfoDao;

/**
 * get() returns the InfoDao stored in DaoModule, so every call yields that same instance.
 */
public final class DaoModule_ProvideInfoDaoFactory implements Factory<InfoDao> {
  private final DaoModule module;

  public DaoModule_ProvideInfoDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final InfoDao get() {
    return Preconditions.checkNotNull(
        module.provideInfoDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InfoDao> create(DaoModule module) {
    return new DaoModule_ProvideInfoDaoFactory(module);
  }
}
