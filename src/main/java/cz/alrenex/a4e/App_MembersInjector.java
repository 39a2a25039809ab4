/*
 * Sets the two interactor fields of App, apiInteractor and databaseInteractor, from providers.
 * injectMembers fills both fields from the providers it was built with. The two static methods
 * each fill one field from a provider passed in.
 */
package cz.alrenex.a4e;

import dagger.MembersInjector;

import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;

import javax.inject.Provider;

/**
 * Fills App's two interactor fields from their providers.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<IApiInteractor> apiInteractorProvider;

  private final Provider<IDatabaseInteractor> databaseInteractorProvider;

  public App_MembersInjector(
      Provider<IApiInteractor> apiInteractorProvider,
      Provider<IDatabaseInteractor> databaseInteractorProvider) {
    this.apiInteractorProvider = apiInteractorProvider;
    this.databaseInteractorProvider = databaseInteractorProvider;
  }

  public static MembersInjector<App> create(
      Provider<IApiInteractor> apiInteractorProvider,
      Provider<IDatabaseInteractor> databaseInteractorProvider) {
    return new App_MembersInjector(apiInteractorProvider, databaseInteractorProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // A null App fails here with a NullPointerException, before either field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks both providers again, so whether the fields get new interactors depends only
    // on what the providers return.
    instance.apiInteractor = apiInteractorProvider.get();
    instance.databaseInteractor = databaseInteractorProvider.get();
  }

  public static void injectApiInteractor(
      App instance, Provider<IApiInteractor> apiInteractorProvider) {
    instance.apiInteractor = apiInteractorProvider.get();
  }

  public static void injectDatabaseInteractor(
      App instance, Provider<IDatabaseInteractor> databaseInteractorProvider) {
    instance.databaseInteractor = databaseInteractorProvider.get();
  }
}
