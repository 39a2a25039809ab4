/*
 * Fills the injected fields of a MapOverviewPresenter from two providers: one for the Application
 * context kept by the base presenter, and one for the shared-preferences interactor. injectMembers
 * sets both on a non-null instance, while the static injectSpInteractor sets only the interactor.
 */
package cz.alrenex.a4e.mvp.presenter;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter_MembersInjector;

import javax.inject.Provider;

/**
 * Injects the base-class context first, then spInteractor, which the map checks read.
 */
public final class MapOverviewPresenter_MembersInjector implements MembersInjector<MapOverviewPresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<ISharedPreferencesInteractor> spInteractorProvider;

  public MapOverviewPresenter_MembersInjector(
      Provider<Application> contextProvider,
      Provider<ISharedPreferencesInteractor> spInteractorProvider) {
    this.contextProvider = contextProvider;
    this.spInteractorProvider = spInteractorProvider;
  }

  public static MembersInjector<MapOverviewPresenter> create(
      Provider<Application> contextProvider,
      Provider<ISharedPreferencesInteractor> spInteractorProvider) {
    return new MapOverviewPresenter_MembersInjector(contextProvider, spInteractorProvider);
  }

  @Override
  public void injectMembers(MapOverviewPresenter instance) {
    // Fails fast with a NullPointerException instead of injecting into nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set by the base injector, not here.
    BaseRxPresenter_MembersInjector.injectContext(instance, contextProvider);
    // get() is called on every injection, so whether instances are shared depends on the
    // provider's scope.
    instance.spInteractor = spInteractorProvider.get();
  }

  /**
   * Touches only spInteractor; the context stays as it was.
   */
  public static void injectSpInteractor(
      MapOverviewPresenter instance,
      Provider<ISharedPreferencesInteractor> spInteractorProvider) {
    instance.spInteractor = spInteractorProvider.get();
  }
}
