/*
 * Fills MapGooglePresenter's dependencies: the application context through
 * BaseRxPresenter_MembersInjector, and the database interactor by a direct field write.
 * injectMembers refuses a null target, while injectDatabaseInteractor sets only the interactor.
 */
package cz.alrenex.a4e.mvp.presenter;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter_MembersInjector;

import javax.inject.Provider;

public final class MapGooglePresenter_MembersInjector implements MembersInjector<MapGooglePresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<IDatabaseInteractor> databaseInteractorProvider;

  public MapGooglePresenter_MembersInjector(
      Provider<Application> contextProvider,
      Provider<IDatabaseInteractor> databaseInteractorProvider) {
    this.contextProvider = contextProvider;
    this.databaseInteractorProvider = databaseInteractorProvider;
  }

  public static MembersInjector<MapGooglePresenter> create(
      Provider<Application> contextProvider,
      Provider<IDatabaseInteractor> databaseInteractorProvider) {
    return new MapGooglePresenter_MembersInjector(contextProvider, databaseInteractorProvider);
  }

  @Override
  public void injectMembers(MapGooglePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base presenter's context is set before the subclass field. Each injection calls get()
    // again, so whether the interactor is shared depends on the provider's scope.
    BaseRxPresenter_MembersInjector.injectContext(instance, contextProvider);
    instance.databaseInteractor = databaseInteractorProvider.get();
  }

  public static void injectDatabaseInteractor(
      MapGooglePresenter instance,
      Provider<IDatabaseInteractor> databaseInteractorProvider) {
    instance.databaseInteractor = databaseInteractorProvider.get();
  }
}
