/*
 * Fills a MessagesPresenter's four interactor fields, plus the context held by its base presenter,
 * from Providers kept since construction. create or the constructor builds the injector, and
 * injectMembers then sets every field from one get() per Provider. The static inject methods set
 * one field each from a Provider supplied at call time, with no injector instance needed.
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

@SuppressWarnings("all")
public final class MessagesPresenter_MembersInjector implements MembersInjector<MessagesPresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<IApiInteractor> apiInteractorProvider;

  private final Provider<INetworkingDBInteractor> dbInteractorProvider;

  private final Provider<IFirebaseInteractor> firebaseInteractorProvider;

  private final Provider<ISharedPreferencesInteractor> spInteractorProvider;

  /**
   * The Firebase Provider comes before the shared-preferences one here, the reverse of the detail
   * presenter's injector; because the Provider types differ, swapping these two arguments fails to
   * compile.
   */
  public MessagesPresenter_MembersInjector(Provider<Application> contextProvider,
      Provider<IApiInteractor> apiInteractorProvider,
      Provider<INetworkingDBInteractor> dbInteractorProvider,
      Provider<IFirebaseInteractor> firebaseInteractorProvider,
      Provider<ISharedPreferencesInteractor> spInteractorProvider) {  
    this.contextProvider = contextProvider;
    this.apiInteractorProvider = apiInteractorProvider;
    this.dbInteractorProvider = dbInteractorProvider;
    this.firebaseInteractorProvider = firebaseInteractorProvider;
    this.spInteractorProvider = spInteractorProvider;
  }

  public static MembersInjector<MessagesPresenter> create(Provider<Application> contextProvider,
      Provider<IApiInteractor> apiInteractorProvider,
      Provider<INetworkingDBInteractor> dbInteractorProvider,
      Provider<IFirebaseInteractor> firebaseInteractorProvider,
      Provider<ISharedPreferencesInteractor> spInteractorProvider) {  
      return new MessagesPresenter_MembersInjector(contextProvider, apiInteractorProvider, dbInteractorProvider, firebaseInteractorProvider, spInteractorProvider);
  }

  @Override
  public final void injectMembers(MessagesPresenter instance) {
    // Rejecting null up front means no Provider is called for a presenter that cannot receive the
    // values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Context is set first by the base class's injector, which receives the Provider rather than a
    // value; the interactors follow in the same order as the constructor arguments.
    BaseRxPresenter_MembersInjector.injectContext(instance, contextProvider);
    instance.apiInteractor = apiInteractorProvider.get();
    instance.dbInteractor = dbInteractorProvider.get();
    instance.firebaseInteractor = firebaseInteractorProvider.get();
    instance.spInteractor = spInteractorProvider.get();
  }

  /**
   * No null check is made here: with a null instance, get() still runs before the field write
   * throws NullPointerException.
   */
  public static void injectApiInteractor(MessagesPresenter instance,
      Provider<IApiInteractor> apiInteractorProvider) {
    instance.apiInteractor = apiInteractorProvider.get();
  }

  public static void injectDbInteractor(MessagesPresenter instance,
      Provider<INetworkingDBInteractor> dbInteractorProvider) {
    instance.dbInteractor = dbInteractorProvider.get();
  }

  public static void injectFirebaseInteractor(MessagesPresenter instance,
      Provider<IFirebaseInteractor> firebaseInteractorProvider) {
    instance.firebaseInteractor = firebaseInteractorProvider.get();
  }

  /**
   * Like the other static setters, this touches only its own field, so calling it after
   * injectMembers replaces just spInteractor with a fresh get() result.
   */
  public static void injectSpInteractor(MessagesPresenter instance,
      Provider<ISharedPreferencesInteractor> spInteractorProvider) {
    instance.spInteractor = spInteractorProvider.get();
  }
}
