/*
 * Fills a QuestionnairesPresenter's injectable fields from two Dagger providers. One Application
 * provider serves both the base presenter's context, through the base injector, and this class's
 * application field, and injectMembers calls get() on it twice. The Firebase interactor comes from
 * the second provider. The static inject methods set one field each.
 */
package cz.alrenex.a4e.mvp.presenter;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.interactor.IFirebaseInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter_MembersInjector;

import javax.inject.Provider;

public final class QuestionnairesPresenter_MembersInjector implements MembersInjector<QuestionnairesPresenter> {
  private final Provider<Application> applicationAndContextProvider;

  private final Provider<IFirebaseInteractor> firebaseInteractorProvider;

  public QuestionnairesPresenter_MembersInjector(
      Provider<Application> applicationAndContextProvider,
      Provider<IFirebaseInteractor> firebaseInteractorProvider) {
    this.applicationAndContextProvider = applicationAndContextProvider;
    this.firebaseInteractorProvider = firebaseInteractorProvider;
  }

  /**
   * Static factory equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<QuestionnairesPresenter> create(
      Provider<Application> applicationAndContextProvider,
      Provider<IFirebaseInteractor> firebaseInteractorProvider) {
    return new QuestionnairesPresenter_MembersInjector(
        applicationAndContextProvider, firebaseInteractorProvider);
  }

  @Override
  public void injectMembers(QuestionnairesPresenter instance) {
    // Fails on a null target before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class context is set first, from the same provider that then supplies the
    // application field.
    BaseRxPresenter_MembersInjector.injectContext(instance, applicationAndContextProvider);
    instance.application = applicationAndContextProvider.get();
    instance.firebaseInteractor = firebaseInteractorProvider.get();
  }

  public static void injectApplication(
      QuestionnairesPresenter instance, Provider<Application> applicationAndContextProvider) {
    // Assigns only the application field. The base-class context is not touched here.
    instance.application = applicationAndContextProvider.get();
  }

  public static void injectFirebaseInteractor(
      QuestionnairesPresenter instance, Provider<IFirebaseInteractor> firebaseInteractorProvider) {
    instance.firebaseInteractor = firebaseInteractorProvider.get();
  }
}
