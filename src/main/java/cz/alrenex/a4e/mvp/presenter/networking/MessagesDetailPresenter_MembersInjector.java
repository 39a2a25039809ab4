/*
 * Fills a MessagesDetailPresenter's four interactor fields, plus the context held by its base
 * presenter, from javax.inject Providers stored when the injector is built. A caller obtains an
 * injector through create or the constructor, then calls injectMembers once the presenter exists;
 * each field gets the result of one get() call on its Provider. The static inject methods each set
 * a single field from a Provider passed at call time, so they need no injector instance.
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
public final class MessagesDetailPresenter_MembersInjector implements MembersInjector<MessagesDetailPresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<IApiInteractor> apiInteractorProvider;

  private final Provider<INetworkingDBInteractor> dbInteractorProvider;

  private final Provider<ISharedPreferencesInteractor> spInteractorProvider;

  private final Provider<IFirebaseInteractor> firebaseInteractorProvider;

  /**
   * Only stores the five Providers; no get() is called until injectMembers runs, so a Provider may
   * be backed by something not yet ready at this point.
   */
  public MessagesDetailPresenter_MembersInjector(Provider<Application> contextProvider,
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

  public static MembersInjector<MessagesDetailPresenter> create(Provider<Application> contextProvider,
      Provider<IApiInteractor> apiInteractorProvider,
      Provider<INetworkingDBInteractor> dbInteractorProvider,
      Provider<ISharedPreferencesInteractor> spInteractorProvider,
      Provider<IFirebaseInteractor> firebaseInteractorProvider) {  
      return new MessagesDetailPresenter_MembersInjector(contextProvider, apiInteractorProvider, dbInteractorProvider, spInteractorProvider, firebaseInteractorProvider);
  }

  @Override
  public final void injectMembers(MessagesDetailPresenter instance) {
    // A null presenter is rejected before any Provider is asked for a value, so no instance is
    // created or fetched for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context comes first and is handled by the base presenter's injector, which receives the
    // Provider itself rather than a fetched value; the four interactor fields then follow in field
    // order.
    BaseRxPresenter_MembersInjector.injectContext(instance, contextProvider);
    instance.apiInteractor = apiInteractorProvider.get();
    instance.dbInteractor = dbInteractorProvider.get();
    instance.spInteractor = spInteractorProvider.get();
    instance.firebaseInteractor = firebaseInteractorProvider.get();
  }

  /**
   * Unlike injectMembers there is no null check: for a null instance Java evaluates get() first
   * and only then throws NullPointerException on the field write.
   */
  public static void injectApiInteractor(MessagesDetailPresenter instance,
      Provider<IApiInteractor> apiInteractorProvider) {
    instance.apiInteractor = apiInteractorProvider.get();
  }

  public static void injectDbInteractor(MessagesDetailPresenter instance,
      Provider<INetworkingDBInteractor> dbInteractorProvider) {
    instance.dbInteractor = dbInteractorProvider.get();
  }

  public static void injectSpInteractor(MessagesDetailPresenter instance,
      Provider<ISharedPreferencesInteractor> spInteractorProvider) {
    instance.spInteractor = spInteractorProvider.get();
  }

  public static void injectFirebaseInteractor(MessagesDetailPresenter instance,
      Provider<IFirebaseInteractor> firebaseInteractorProvider) {
    instance.firebaseInteractor = firebaseInteractorProvider.get();
  }
}
