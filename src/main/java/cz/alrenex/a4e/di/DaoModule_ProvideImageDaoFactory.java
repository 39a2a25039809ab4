/*
 * Provides the ImageDao by calling DaoModule.provideImageDao() on every get() and passing it
 * through Preconditions.checkNotNull, which throws NullPointerException on null; create() wraps
 * the constructor.
 */
package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.db.dao.ImageDao;

public final class DaoModule_ProvideImageDaoFactory implements Factory<ImageDao> {
  private final DaoModule module;

  public DaoModule_ProvideImageDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final ImageDao get() {
    return Preconditions.checkNotNull(
        module.provideImageDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageDao> create(DaoModule module) {
    return new DaoModule_ProvideImageDaoFactory(module);
  }
}
