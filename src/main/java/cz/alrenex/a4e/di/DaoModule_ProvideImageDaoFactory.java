package cz.alrenex.a4e.di;

import a.a.b_2;
import a.a.d_2;

import cz.alrenex.a4e.db.dao.ImageDao;

/**
 * get() returns the ImageDao stored in DaoModule, so every call yields that same instance.
 */
public final class DaoModule_ProvideImageDaoFactory implements b_2<ImageDao> {
  private final DaoModule module;

  public DaoModule_ProvideImageDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final ImageDao get() {
    return d_2.a(
        module.provideImageDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<ImageDao> create(DaoModule module) {
    return new DaoModule_ProvideImageDaoFactory(module);
  }
}
