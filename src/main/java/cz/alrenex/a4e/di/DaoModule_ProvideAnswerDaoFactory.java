package cz.alrenex.a4e.di;

import a.a.b_2;
import a.a.d_2;

import cz.alrenex.a4e.db.dao.AnswerDao;

/**
 * get() returns the AnswerDao stored in DaoModule, so every call yields that same instance.
 */
public final class DaoModule_ProvideAnswerDaoFactory implements b_2<AnswerDao> {
  private final DaoModule module;

  public DaoModule_ProvideAnswerDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final AnswerDao get() {
    return d_2.a(
        module.provideAnswerDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<AnswerDao> create(DaoModule module) {
    return new DaoModule_ProvideAnswerDaoFactory(module);
  }
}
