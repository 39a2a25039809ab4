package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.db.dao.BadgeDao;

/**
 * get() returns the BadgeDao stored in DaoModule, so every call yields that same instance.
 */
public final class DaoModule_UserTagDaoFactory implements Factory<BadgeDao> {
  private final DaoModule module;

  public DaoModule_UserTagDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final BadgeDao get() {
    return Preconditions.checkNotNull(
        module.userTagDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BadgeDao> create(DaoModule module) {
    return new DaoModule_UserTagDaoFactory(module);
  }
}
