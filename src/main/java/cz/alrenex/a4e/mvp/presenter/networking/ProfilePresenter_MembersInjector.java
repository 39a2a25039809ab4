/*
 * Fills a ProfilePresenter's five dependency fields from javax.inject Providers. The Application
 * provider goes to the base-class injector, and the API, database, shared-preferences and Firebase
 * providers each fill one field of the presenter. injectMembers does all of this after a null
 * check. The static inject methods each set a single field.
 */
package cz.alrenex.a4e.mvp.presenter.networking;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IFirebaseInteractor;
import cz.alrenex.a4e.interactor.INetworkingDBInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter_MembersInjector;

import javax.inject.Provider;

/**
 * Keeps the five providers and defers every get() call until an injection, so one injector can
 * fill many presenters.
 */
public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<Application> contextProvider;
  private final Provider<IApiInteractor> apiInteractorProvider;
  private final Provider<INetworkingDBInteractor> dbInteractorProvider;
  private final Provider<ISharedPreferencesInteractor> spInteractorProvider;
  private final Provider<IFirebaseInteractor> firebaseInteractorProvider;

  public ProfilePresenter_MembersInjector(Provider<Application> contextProvider,
      Provider<IApiInteractor> apiInteractorProvider,
      Provider<INetworkingDBInteractor> dbInteractorProvider,
      Provider<ISharedPreferencesInteractor> spInteractorProvider,
      Provider<IFirebaseInteractor> firebaseInteractorProvider) {
    this.contextProvider = contextProvider;
    this.apiInteractorProvider = apiInteractorProvider;
    this.dbInteractorProvider = dbInteractorProvider;
    this.spInteractorProvider = spInteractorProvider;
    this.firebaseInteractorProvider = firebaseInteractorProvider;
  }

  public static MembersInjector<ProfilePresenter> create(Provider<Application> contextProvider, Provider<IApiInteractor> apiInteractorProvider, Provider<INetworkingDBInteractor> dbInteractorProvider, Provider<ISharedPreferencesInteractor> spInteractorProvider, Provider<IFirebaseInteractor> firebaseInteractorProvider) {
    return new ProfilePresenter_MembersInjector(contextProvider, apiInteractorProvider, dbInteractorProvider, spInteractorProvider, firebaseInteractorProvider);
  }

  @Override
  public final void injectMembers(ProfilePresenter instance) {
    // Fails fast on a null presenter, before the base context or any interactor is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base context goes in before this class's own fields. Firebase is set last, after the
    // three interactors shared with the participants presenter.
    BaseRxPresenter_MembersInjector.injectContext(instance, contextProvider);
    instance.apiInteractor = apiInteractorProvider.get();
    instance.dbInteractor = dbInteractorProvider.get();
    instance.spInteractor = spInteractorProvider.get();
    // ProfilePresenter's onCreate requests its injection through the app component, and this is
    // the field that injection adds beyond the participants presenter's set.
    instance.firebaseInteractor = firebaseInteractorProvider.get();
  }

  /**
   * Calls get() and assigns it with no null check on instance. Calling it again replaces the
   * earlier value.
   */
  public static void injectApiInteractor(ProfilePresenter instance, Provider<IApiInteractor> apiInteractorProvider) {
    instance.apiInteractor = apiInteractorProvider.get();
  }

  public static void injectDbInteractor(ProfilePresenter instance, Provider<INetworkingDBInteractor> dbInteractorProvider) {
    instance.dbInteractor = dbInteractorProvider.get();
  }

  public static void injectSpInteractor(ProfilePresenter instance, Provider<ISharedPreferencesInteractor> spInteractorProvider) {
    instance.spInteractor = spInteractorProvider.get();
  }

  /**
   * Sets only the Firebase field and leaves the base context and the other interactors untouched.
   */
  public static void injectFirebaseInteractor(ProfilePresenter instance, Provider<IFirebaseInteractor> firebaseInteractorProvider) {
    instance.firebaseInteractor = firebaseInteractorProvider.get();
  }
}
