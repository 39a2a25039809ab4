/*
 * Fills the injected fields of a MapImagePresenter from two providers: one for the Application
 * context kept by the base presenter, and one for the database interactor. injectMembers sets both
 * on a non-null instance, while the static injectDatabaseInteractor sets only the interactor.
 */
package cz.alrenex.a4e.mvp.presenter;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter_MembersInjector;

import javax.inject.Provider;

/**
 * Injects the base-class context first, then databaseInteractor, which onCreate needs before it
 * loads the maps.
 */
public final class MapImagePresenter_MembersInjector implements MembersInjector<MapImagePresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<IDatabaseInteractor> databaseInteractorProvider;

  public MapImagePresenter_MembersInjector(
      Provider<Application> contextProvider,
      Provider<IDatabaseInteractor> databaseInteractorProvider) {
    this.contextProvider = contextProvider;
    this.databaseInteractorProvider = databaseInteractorProvider;
  }

  public static MembersInjector<MapImagePresenter> create(
      Provider<Application> contextProvider,
      Provider<IDatabaseInteractor> databaseInteractorProvider) {
    return new MapImagePresenter_MembersInjector(contextProvider, databaseInteractorProvider);
  }

  @Override
  public void injectMembers(MapImagePresenter instance) {
    // Fails fast with a NullPointerException instead of injecting into nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set by the base injector, not here.
    BaseRxPresenter_MembersInjector.injectContext(instance, contextProvider);
    // get() is called on every injection, so whether instances are shared depends on the
    // provider's scope.
    instance.databaseInteractor = databaseInteractorProvider.get();
  }

  /**
   * Touches only databaseInteractor; the context stays as it was.
   */
  public static void injectDatabaseInteractor(
      MapImagePresenter instance,
      Provider<IDatabaseInteractor> databaseInteractorProvider) {
    instance.databaseInteractor = databaseInteractorProvider.get();
  }
}
