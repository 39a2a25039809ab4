package cz.alrenex.a4e.di;

import a.a.b_2;
import a.a.d_2;

import cz.alrenex.a4e.db.dao.LikeStatDao;

/**
 * get() returns the LikeStatDao stored in DaoModule, so every call yields that same instance.
 */
public final class DaoModule_LikeStatDaoFactory implements b_2<LikeStatDao> {
  private final DaoModule module;

  public DaoModule_LikeStatDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final LikeStatDao get() {
    return d_2.a(
        module.likeStatDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<LikeStatDao> create(DaoModule module) {
    return new DaoModule_LikeStatDaoFactory(module);
  }
}
