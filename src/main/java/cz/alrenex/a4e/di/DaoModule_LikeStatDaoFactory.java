/*
 * Provides the LikeStatDao through DaoModule.likeStatDao() on every get(), null-checked with
 * Preconditions.checkNotNull, so the same registered instance comes back each time.
 */
package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.db.dao.LikeStatDao;

public final class DaoModule_LikeStatDaoFactory implements Factory<LikeStatDao> {
  private final DaoModule module;

  public DaoModule_LikeStatDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final LikeStatDao get() {
    return Preconditions.checkNotNull(
        module.likeStatDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LikeStatDao> create(DaoModule module) {
    return new DaoModule_LikeStatDaoFactory(module);
  }
}
