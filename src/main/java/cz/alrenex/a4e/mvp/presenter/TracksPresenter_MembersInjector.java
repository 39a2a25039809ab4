/*
 * Fills the injectable fields of a TracksPresenter from three providers held since construction.
 * injectMembers rejects a null instance with a NullPointerException. It then sets the inherited
 * context through the base presenter's injector and assigns the database and shared-preferences
 * interactors, each taken from its provider at injection time. The static inject methods each set
 * one field, for callers that inject members one by one.
 */
package cz.alrenex.a4e.mvp.presenter;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter_MembersInjector;

import javax.inject.Provider;

public final class TracksPresenter_MembersInjector implements MembersInjector<TracksPresenter> {
  /**
   * Used only for the field inherited from BaseRxPresenter, not for a field declared in
   * TracksPresenter.
   */
  private final Provider<Application> contextProvider;
  private final Provider<IDatabaseInteractor> databaseInteractorProvider;
  private final Provider<ISharedPreferencesInteractor> sharedPreferencesInteractorProvider;

  public TracksPresenter_MembersInjector(
      Provider<Application> contextProvider,
      Provider<IDatabaseInteractor> databaseInteractorProvider,
      Provider<ISharedPreferencesInteractor> sharedPreferencesInteractorProvider) {
    this.contextProvider = contextProvider;
    this.databaseInteractorProvider = databaseInteractorProvider;
    this.sharedPreferencesInteractorProvider = sharedPreferencesInteractorProvider;
  }

  /**
   * Same as the constructor. The providers are stored as given, so none of them is called until
   * injectMembers runs.
   */
  public static MembersInjector<TracksPresenter> create(
      Provider<Application> contextProvider,
      Provider<IDatabaseInteractor> databaseInteractorProvider,
      Provider<ISharedPreferencesInteractor> sharedPreferencesInteractorProvider) {
    return new TracksPresenter_MembersInjector(
        contextProvider, databaseInteractorProvider, sharedPreferencesInteractorProvider);
  }

  @Override
  public final void injectMembers(TracksPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseRxPresenter_MembersInjector.injectContext(instance, contextProvider);
    instance.databaseInteractor = databaseInteractorProvider.get();
    instance.sharedPreferencesInteractor = sharedPreferencesInteractorProvider.get();
  }

  /**
   * Calls get on the provider once and overwrites whatever interactor the field held before.
   */
  public static void injectDatabaseInteractor(
      TracksPresenter instance, Provider<IDatabaseInteractor> databaseInteractorProvider) {
    instance.databaseInteractor = databaseInteractorProvider.get();
  }

  public static void injectSharedPreferencesInteractor(
      TracksPresenter instance,
      Provider<ISharedPreferencesInteractor> sharedPreferencesInteractorProvider) {
    instance.sharedPreferencesInteractor = sharedPreferencesInteractorProvider.get();
  }
}
