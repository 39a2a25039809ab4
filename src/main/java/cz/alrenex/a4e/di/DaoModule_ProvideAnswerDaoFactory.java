/*
 * Wraps a DaoModule and returns its provideAnswerDao() result from get(), throwing a
 * NullPointerException with the fixed message when that is null; create() is a static alias for
 * the constructor.
 */
package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.db.dao.AnswerDao;

public final class DaoModule_ProvideAnswerDaoFactory implements Factory<AnswerDao> {
  private final DaoModule module;

  public DaoModule_ProvideAnswerDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final AnswerDao get() {
    return Preconditions.checkNotNull(
        module.provideAnswerDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnswerDao> create(DaoModule module) {
    return new DaoModule_ProvideAnswerDaoFactory(module);
  }
}
