/*
 * Fills the five dependency fields of a QuestionnaireDelegate from javax.inject providers held
 * since construction. injectMembers sets all five in a fixed order, with one get() per provider
 * per call. Each static injectX method sets a single field from a provider passed in, for callers
 * that need only that dependency. create() is a plain factory over the constructor and takes the
 * same argument order.
 */
package cz.alrenex.a4e.mvp.presenter.detail;

import dagger.MembersInjector;

import cz.alrenex.a4e.db.dao.MyAnswerDao;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.interactor.IFirebaseInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;

import javax.inject.Provider;

public final class QuestionnaireDelegate_MembersInjector implements MembersInjector<QuestionnaireDelegate> {
  /**
   * Providers are stored rather than their values, so every injection asks them again; whether
   * that yields a shared or a new object is up to the provider.
   */
  private final Provider<IApiInteractor> apiInteractorProvider;

  private final Provider<IDatabaseInteractor> databaseInteractorProvider;

  private final Provider<MyAnswerDao> myAnswerDaoProvider;

  private final Provider<ISharedPreferencesInteractor> sharedPreferencesInteractorProvider;

  private final Provider<IFirebaseInteractor> firebaseInteractorProvider;

  public QuestionnaireDelegate_MembersInjector(
      Provider<IApiInteractor> apiInteractorProvider,
      Provider<IDatabaseInteractor> databaseInteractorProvider,
      Provider<MyAnswerDao> myAnswerDaoProvider,
      Provider<ISharedPreferencesInteractor> sharedPreferencesInteractorProvider,
      Provider<IFirebaseInteractor> firebaseInteractorProvider) {
    this.apiInteractorProvider = apiInteractorProvider;
    this.databaseInteractorProvider = databaseInteractorProvider;
    this.myAnswerDaoProvider = myAnswerDaoProvider;
    this.sharedPreferencesInteractorProvider = sharedPreferencesInteractorProvider;
    this.firebaseInteractorProvider = firebaseInteractorProvider;
  }

  public static MembersInjector<QuestionnaireDelegate> create(
      Provider<IApiInteractor> apiInteractorProvider,
      Provider<IDatabaseInteractor> databaseInteractorProvider,
      Provider<MyAnswerDao> myAnswerDaoProvider,
      Provider<ISharedPreferencesInteractor> sharedPreferencesInteractorProvider,
      Provider<IFirebaseInteractor> firebaseInteractorProvider) {
    return new QuestionnaireDelegate_MembersInjector(
        apiInteractorProvider, 
        databaseInteractorProvider, 
        myAnswerDaoProvider, 
        sharedPreferencesInteractorProvider, 
        firebaseInteractorProvider);
  }

  @Override
  public final void injectMembers(QuestionnaireDelegate instance) {
    // A null instance fails fast with NullPointerException before any provider is asked, so no
    // get() is triggered by a bad call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments overwrite whatever the instance already held. If a provider throws, injection
    // stops partway, leaving the earlier fields set and the later ones untouched.
    instance.apiInteractor = apiInteractorProvider.get();
    instance.databaseInteractor = databaseInteractorProvider.get();
    instance.myAnswerDao = myAnswerDaoProvider.get();
    instance.sharedPreferencesInteractor = sharedPreferencesInteractorProvider.get();
    instance.firebaseInteractor = firebaseInteractorProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do no null check of their own; with a null instance
   * the NullPointerException comes only at the field write, after the provider's get() has already
   * run.
   */
  public static void injectApiInteractor(
      QuestionnaireDelegate instance, Provider<IApiInteractor> apiInteractorProvider) {
    instance.apiInteractor = apiInteractorProvider.get();
  }

  public static void injectDatabaseInteractor(
      QuestionnaireDelegate instance,
      Provider<IDatabaseInteractor> databaseInteractorProvider) {
    instance.databaseInteractor = databaseInteractorProvider.get();
  }

  public static void injectMyAnswerDao(
      QuestionnaireDelegate instance, Provider<MyAnswerDao> myAnswerDaoProvider) {
    instance.myAnswerDao = myAnswerDaoProvider.get();
  }

  public static void injectSharedPreferencesInteractor(
      QuestionnaireDelegate instance,
      Provider<ISharedPreferencesInteractor> sharedPreferencesInteractorProvider) {
    instance.sharedPreferencesInteractor = sharedPreferencesInteractorProvider.get();
  }

  public static void injectFirebaseInteractor(
      QuestionnaireDelegate instance,
      Provider<IFirebaseInteractor> firebaseInteractorProvider) {
    instance.firebaseInteractor = firebaseInteractorProvider.get();
  }
}
