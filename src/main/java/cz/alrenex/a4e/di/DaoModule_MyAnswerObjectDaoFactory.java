/*
 * Calls DaoModule.myAnswerObjectDao() on each get() to return the MyAnswerDao, throwing
 * NullPointerException if it is null; like the method it calls, it takes its name from
 * myAnswerObjectDao rather than the type.
 */
package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.db.dao.MyAnswerDao;

public final class DaoModule_MyAnswerObjectDaoFactory implements Factory<MyAnswerDao> {
  private final DaoModule module;

  public DaoModule_MyAnswerObjectDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final MyAnswerDao get() {
    return Preconditions.checkNotNull(
        module.myAnswerObjectDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyAnswerDao> create(DaoModule module) {
    return new DaoModule_MyAnswerObjectDaoFactory(module);
  }
}
