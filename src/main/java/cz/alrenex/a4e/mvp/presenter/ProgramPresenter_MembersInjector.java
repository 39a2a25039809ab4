/*
 * Fills the injectable fields of a ProgramPresenter from five Dagger providers held by this
 * injector. create and the constructor only store the providers. injectMembers first hands the
 * context provider to the base presenter's injector, then calls get() once on each remaining
 * provider and assigns the result to the matching presenter field. The static inject methods each
 * set a single field. Every injection calls get() again, so whether presenters share instances
 * depends on how each provider is scoped.
 */
package cz.alrenex.a4e.mvp.presenter;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.Configuration.Environment;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter_MembersInjector;

import javax.inject.Provider;

public final class ProgramPresenter_MembersInjector implements MembersInjector<ProgramPresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<IDatabaseInteractor> databaseInteractorProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<IApiInteractor> apiInteractorProvider;

  private final Provider<ISharedPreferencesInteractor> spInteractorProvider;

  public ProgramPresenter_MembersInjector(
      Provider<Application> contextProvider,
      Provider<IDatabaseInteractor> databaseInteractorProvider,
      Provider<Environment> environmentProvider,
      Provider<IApiInteractor> apiInteractorProvider,
      Provider<ISharedPreferencesInteractor> spInteractorProvider) {
    this.contextProvider = contextProvider;
    this.databaseInteractorProvider = databaseInteractorProvider;
    this.environmentProvider = environmentProvider;
    this.apiInteractorProvider = apiInteractorProvider;
    this.spInteractorProvider = spInteractorProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor, returned as the
   * MembersInjector interface.
   */
  public static MembersInjector<ProgramPresenter> create(
      Provider<Application> contextProvider,
      Provider<IDatabaseInteractor> databaseInteractorProvider,
      Provider<Environment> environmentProvider,
      Provider<IApiInteractor> apiInteractorProvider,
      Provider<ISharedPreferencesInteractor> spInteractorProvider) {
    return new ProgramPresenter_MembersInjector(
        contextProvider,
        databaseInteractorProvider,
        environmentProvider,
        apiInteractorProvider,
        spInteractorProvider);
  }

  @Override
  public void injectMembers(ProgramPresenter instance) {
    // Rejects a null target before any provider is asked for a value, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context field lives in the base presenter, so its injector sets it first, before this
    // class's own fields.
    BaseRxPresenter_MembersInjector.injectContext(instance, contextProvider);
    instance.databaseInteractor = databaseInteractorProvider.get();
    instance.environment = environmentProvider.get();
    instance.apiInteractor = apiInteractorProvider.get();
    instance.spInteractor = spInteractorProvider.get();
  }

  /**
   * Sets only the database interactor from one get() call and leaves every other field of the
   * presenter as it is.
   */
  public static void injectDatabaseInteractor(
      ProgramPresenter instance,
      Provider<IDatabaseInteractor> databaseInteractorProvider) {
    instance.databaseInteractor = databaseInteractorProvider.get();
  }

  public static void injectEnvironment(
      ProgramPresenter instance,
      Provider<Environment> environmentProvider) {
    instance.environment = environmentProvider.get();
  }

  public static void injectApiInteractor(
      ProgramPresenter instance,
      Provider<IApiInteractor> apiInteractorProvider) {
    instance.apiInteractor = apiInteractorProvider.get();
  }

  public static void injectSpInteractor(
      ProgramPresenter instance,
      Provider<ISharedPreferencesInteractor> spInteractorProvider) {
    instance.spInteractor = spInteractorProvider.get();
  }
}
