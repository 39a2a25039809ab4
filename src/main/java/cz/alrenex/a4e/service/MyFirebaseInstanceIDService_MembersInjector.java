/*
 * Dagger members injector for MyFirebaseInstanceIDService, holding one provider for each injected
 * interactor. injectMembers sets all four package-visible fields from their providers. Each static
 * inject method sets a single field, so callers can fill the fields one at a time.
 */
package cz.alrenex.a4e.service;

import dagger.MembersInjector;

import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.interactor.IPushInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;

import javax.inject.Provider;

public final class MyFirebaseInstanceIDService_MembersInjector implements MembersInjector<MyFirebaseInstanceIDService> {
  /**
   * Each provider is called on every injection, so the provider's scope decides whether a field
   * gets a shared or a new instance.
   */
  private final Provider<IPushInteractor> pushInteractorProvider;

  private final Provider<IApiInteractor> apiInteractorProvider;

  private final Provider<ISharedPreferencesInteractor> spInteractorProvider;

  private final Provider<IDatabaseInteractor> databaseInteractorProvider;

  public MyFirebaseInstanceIDService_MembersInjector(
      Provider<IPushInteractor> pushInteractorProvider,
      Provider<IApiInteractor> apiInteractorProvider,
      Provider<ISharedPreferencesInteractor> spInteractorProvider,
      Provider<IDatabaseInteractor> databaseInteractorProvider) {
    this.pushInteractorProvider = pushInteractorProvider;
    this.apiInteractorProvider = apiInteractorProvider;
    this.spInteractorProvider = spInteractorProvider;
    this.databaseInteractorProvider = databaseInteractorProvider;
  }

  /**
   * Static factory equal to the constructor, returning the injector typed as MembersInjector.
   */
  public static MembersInjector<MyFirebaseInstanceIDService> create(
      Provider<IPushInteractor> pushInteractorProvider,
      Provider<IApiInteractor> apiInteractorProvider,
      Provider<ISharedPreferencesInteractor> spInteractorProvider,
      Provider<IDatabaseInteractor> databaseInteractorProvider) {
    return new MyFirebaseInstanceIDService_MembersInjector(
        pushInteractorProvider,
        apiInteractorProvider,
        spInteractorProvider,
        databaseInteractorProvider);
  }

  @Override
  public void injectMembers(MyFirebaseInstanceIDService instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, so a provider that throws leaves the later fields
    // unset.
    instance.pushInteractor = pushInteractorProvider.get();
    instance.apiInteractor = apiInteractorProvider.get();
    instance.spInteractor = spInteractorProvider.get();
    instance.databaseInteractor = databaseInteractorProvider.get();
  }

  /**
   * The static single-field setters skip the null check. A null instance fails with a
   * NullPointerException on the assignment itself, after the provider has already been called.
   */
  public static void injectPushInteractor(
      MyFirebaseInstanceIDService instance, Provider<IPushInteractor> pushInteractorProvider) {
    instance.pushInteractor = pushInteractorProvider.get();
  }

  public static void injectApiInteractor(
      MyFirebaseInstanceIDService instance, Provider<IApiInteractor> apiInteractorProvider) {
    instance.apiInteractor = apiInteractorProvider.get();
  }

  public static void injectSpInteractor(
      MyFirebaseInstanceIDService instance,
      Provider<ISharedPreferencesInteractor> spInteractorProvider) {
    instance.spInteractor = spInteractorProvider.get();
  }

  public static void injectDatabaseInteractor(
      MyFirebaseInstanceIDService instance,
      Provider<IDatabaseInteractor> databaseInteractorProvider) {
    instance.databaseInteractor = databaseInteractorProvider.get();
  }
}
