/*
 * Fills the injectable fields of a MenuPresenter that already exists from five Dagger providers.
 * The constructor or create stores the providers, and each injectMembers call reads every provider
 * again. The Application provider itself goes to the base presenter's injector, while the four
 * interactor fields are assigned here. The static inject methods each set one interactor field
 * from a given provider and leave the others alone.
 */
package cz.alrenex.a4e.mvp.presenter;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IFirebaseInteractor;
import cz.alrenex.a4e.interactor.INetworkingDBInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter_MembersInjector;

import javax.inject.Provider;

/**
 * Injects the base-class context first, then the four interactors of a MenuPresenter.
 */
public final class MenuPresenter_MembersInjector implements MembersInjector<MenuPresenter> {
  /**
   * Kept as a provider, not a resolved value, because injectMembers passes the provider itself on
   * to BaseRxPresenter_MembersInjector.injectContext.
   */
  private final Provider<Application> contextProvider;

  private final Provider<IApiInteractor> apiInteractorProvider;

  private final Provider<INetworkingDBInteractor> dbInteractorProvider;

  private final Provider<ISharedPreferencesInteractor> spInteractorProvider;

  private final Provider<IFirebaseInteractor> firebaseInteractorProvider;

  public MenuPresenter_MembersInjector(
      Provider<Application> contextProvider,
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

  /**
   * Same as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<MenuPresenter> create(
      Provider<Application> contextProvider,
      Provider<IApiInteractor> apiInteractorProvider,
      Provider<INetworkingDBInteractor> dbInteractorProvider,
      Provider<ISharedPreferencesInteractor> spInteractorProvider,
      Provider<IFirebaseInteractor> firebaseInteractorProvider) {
    return new MenuPresenter_MembersInjector(
        contextProvider,
        apiInteractorProvider,
        dbInteractorProvider,
        spInteractorProvider,
        firebaseInteractorProvider);
  }

  @Override
  public void injectMembers(MenuPresenter instance) {
    // A null presenter fails here with this message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class step runs before the four interactor fields, so the context is already set if
    // a later get() throws.
    BaseRxPresenter_MembersInjector.injectContext(instance, contextProvider);
    // get() runs on every injectMembers call, so injecting the same presenter twice assigns the
    // fields again from whatever the providers return then.
    instance.apiInteractor = apiInteractorProvider.get();
    instance.dbInteractor = dbInteractorProvider.get();
    instance.spInteractor = spInteractorProvider.get();
    instance.firebaseInteractor = firebaseInteractorProvider.get();
  }

  /**
   * Sets only apiInteractor. There is no null check on instance, so a null presenter throws
   * NullPointerException at the assignment.
   */
  public static void injectApiInteractor(
      MenuPresenter instance, Provider<IApiInteractor> apiInteractorProvider) {
    instance.apiInteractor = apiInteractorProvider.get();
  }

  public static void injectDbInteractor(
      MenuPresenter instance, Provider<INetworkingDBInteractor> dbInteractorProvider) {
    instance.dbInteractor = dbInteractorProvider.get();
  }

  public static void injectSpInteractor(
      MenuPresenter instance, Provider<ISharedPreferencesInteractor> spInteractorProvider) {
    instance.spInteractor = spInteractorProvider.get();
  }

  public static void injectFirebaseInteractor(
      MenuPresenter instance, Provider<IFirebaseInteractor> firebaseInteractorProvider) {
    instance.firebaseInteractor = firebaseInteractorProvider.get();
  }
}
