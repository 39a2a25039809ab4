package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.db.dao.SessionDao;

/**
 * get() returns the SessionDao stored in DaoModule, so every call yields that same instance.
 */
public final class DaoModule_ProvideSessionDaoFactory implements Factory<SessionDao> {
  private final DaoModule module;

  public DaoModule_ProvideSessionDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final SessionDao get() {
    return Preconditions.checkNotNull(
        module.provideSessionDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionDao> create(DaoModule module) {
    return new DaoModule_ProvideSessionDaoFactory(module);
  }
}
