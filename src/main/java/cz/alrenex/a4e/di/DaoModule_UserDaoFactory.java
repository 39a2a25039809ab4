package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.db.dao.UserDao;

/**
 * get() returns the UserDao stored in DaoModule, so every call yields that same instance.
 */
public final class DaoModule_UserDaoFactory implements Factory<UserDao> {
  private final DaoModule module;

  public DaoModule_UserDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final UserDao get() {
    return Preconditions.checkNotNull(
        module.userDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDao> create(DaoModule module) {
    return new DaoModule_UserDaoFactory(module);
  }
}
