package cz.alrenex.a4e.di;

import a.a.b_2;
import a.a.d_2;

import cz.alrenex.a4e.db.dao.MyAnswerDao;

/**
 * Calls myAnswerObjectDao() by that name. Every get() returns the one MyAnswerDao that DaoModule
 * created.
 */
public final class DaoModule_MyAnswerObjectDaoFactory implements b_2<MyAnswerDao> {
  private final DaoModule module;

  public DaoModule_MyAnswerObjectDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final MyAnswerDao get() {
    return d_2.a(
        module.myAnswerObjectDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<MyAnswerDao> create(DaoModule module) {
    return new DaoModule_MyAnswerObjectDaoFactory(module);
  }
}
