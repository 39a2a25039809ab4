package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.db.dao.TagDao;

/**
 * get() returns the TagDao stored in DaoModule, so every call yields that same instance.
 */
public final class DaoModule_ProvideTagDaoFactory implements Factory<TagDao> {
  private final DaoModule module;

  public DaoModule_ProvideTagDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final TagDao get() {
    return Preconditions.checkNotNull(
        module.provideTagDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagDao> create(DaoModule module) {
    return new DaoModule_ProvideTagDaoFactory(module);
  }
}
