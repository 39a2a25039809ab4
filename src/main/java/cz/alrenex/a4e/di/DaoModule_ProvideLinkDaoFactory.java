package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.db.dao.LinkDao;

/**
 * get() returns the LinkDao stored in DaoModule, so every call yields that same instance.
 */
public final class DaoModule_ProvideLinkDaoFactory implements Factory<LinkDao> {
  private final DaoModule module;

  public DaoModule_ProvideLinkDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final LinkDao get() {
    return Preconditions.checkNotNull(
        module.provideLinkDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinkDao> create(DaoModule module) {
    return new DaoModule_ProvideLinkDaoFactory(module);
  }
}
