/*
 * Fills a NavigationPresenter's dependencies from five Dagger providers. The application provider
 * goes to BaseRxPresenter_MembersInjector.injectContext. Each of the four interactor providers is
 * read once with get() and written straight into the presenter's package-visible fields. The
 * constructor and create only store the providers, so nothing is read until injectMembers runs.
 * The static inject methods each set one field from a provider the caller passes in, without the
 * null check.
 */
package cz.alrenex.a4e.mvp.presenter;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.interactor.IFirebaseInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class NavigationPresenter_MembersInjector implements MembersInjector<NavigationPresenter> {
  /**
   * Not read here; injectMembers hands it unread to the base-class injector.
   */
  private final Provider<Application> contextProvider;

  private final Provider<IApiInteractor> apiInteractorProvider;

  private final Provider<ISharedPreferencesInteractor> spInteractorProvider;

  private final Provider<IDatabaseInteractor> databaseInteractorProvider;

  private final Provider<IFirebaseInteractor> firebaseInteractorProvider;

  /**
   * Keeps the providers as given and calls none of them, so a failing provider only fails later,
   * inside injectMembers.
   */
  public NavigationPresenter_MembersInjector(Provider<Application> contextProvider, Provider<IApiInteractor> apiInteractorProvider, Provider<ISharedPreferencesInteractor> spInteractorProvider, Provider<IDatabaseInteractor> databaseInteractorProvider, Provider<IFirebaseInteractor> firebaseInteractorProvider) {  
    this.contextProvider = contextProvider;
    this.apiInteractorProvider = apiInteractorProvider;
    this.spInteractorProvider = spInteractorProvider;
    this.databaseInteractorProvider = databaseInteractorProvider;
    this.firebaseInteractorProvider = firebaseInteractorProvider;
  }

  public static MembersInjector<NavigationPresenter> create(Provider<Application> contextProvider, Provider<IApiInteractor> apiInteractorProvider, Provider<ISharedPreferencesInteractor> spInteractorProvider, Provider<IDatabaseInteractor> databaseInteractorProvider, Provider<IFirebaseInteractor> firebaseInteractorProvider) {  
      return new NavigationPresenter_MembersInjector(contextProvider, apiInteractorProvider, spInteractorProvider, databaseInteractorProvider, firebaseInteractorProvider);
  }

  @Override
@SuppressWarnings("unchecked")
  public final void injectMembers(NavigationPresenter instance) {
    // A null target is rejected before any provider is touched, so no get() call happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set first, then the subclass fields in declaration order, so a
    // provider that throws part way leaves the later fields unset.
    BaseRxPresenter_MembersInjector.injectContext(instance, contextProvider);
    instance.apiInteractor = apiInteractorProvider.get();
    instance.spInteractor = spInteractorProvider.get();
    instance.databaseInteractor = databaseInteractorProvider.get();
    instance.firebaseInteractor = firebaseInteractorProvider.get();
  }

  /**
   * Sets only this one field and leaves the other fields and the base-class context as they are.
   */
  public static void injectApiInteractor(NavigationPresenter instance, Provider<IApiInteractor> apiInteractorProvider) {
    instance.apiInteractor = apiInteractorProvider.get();
  }

  public static void injectSpInteractor(NavigationPresenter instance, Provider<ISharedPreferencesInteractor> spInteractorProvider) {
    instance.spInteractor = spInteractorProvider.get();
  }

  public static void injectDatabaseInteractor(NavigationPresenter instance, Provider<IDatabaseInteractor> databaseInteractorProvider) {
    instance.databaseInteractor = databaseInteractorProvider.get();
  }

  public static void injectFirebaseInteractor(NavigationPresenter instance, Provider<IFirebaseInteractor> firebaseInteractorProvider) {
    instance.firebaseInteractor = firebaseInteractorProvider.get();
  }
}
