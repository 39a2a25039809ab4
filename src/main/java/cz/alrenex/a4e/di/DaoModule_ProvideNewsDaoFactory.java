package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.db.dao.NewsDao;

/**
 * get() returns the NewsDao stored in DaoModule, so every call yields that same instance.
 */
public final class DaoModule_ProvideNewsDaoFactory implements Factory<NewsDao> {
  private final DaoModule module;

  public DaoModule_ProvideNewsDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final NewsDao get() {
    return Preconditions.checkNotNull(
        module.provideNewsDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsDao> create(DaoModule module) {
    return new DaoModule_ProvideNewsDaoFactory(module);
  }
}
