/*
 * Exposes DaoModule.provideQuestionnaireDao() through Dagger's Factory interface; the component
 * calls get() on this object whenever it needs a QuestionnaireDao.
 */
package cz.alrenex.a4e.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cz.alrenex.a4e.db.dao.QuestionnaireDao;

/**
 * get() returns the QuestionnaireDao stored in DaoModule, so every call yields that same instance.
 */
public final class DaoModule_ProvideQuestionnaireDaoFactory implements Factory<QuestionnaireDao> {
  private final DaoModule module;

  public DaoModule_ProvideQuestionnaireDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public final QuestionnaireDao get() {
    // The module's result is checked before it is returned: null raises a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideQuestionnaireDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuestionnaireDao> create(DaoModule module) {
    return new DaoModule_ProvideQuestionnaireDaoFactory(module);
  }
}
