/*
 * Fills a SettingsPresenter's two injectable fields, the shared-preferences interactor and the
 * database interactor, from Dagger providers. Unlike the other presenter injectors, it does not
 * call a base-class injector, since SettingsPresenter extends RxPresenter directly and has no
 * injected context. injectMembers calls get() on each provider once per injection. The static
 * methods set one field each.
 */
package cz.alrenex.a4e.mvp.presenter;

import dagger.MembersInjector;

import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  private final Provider<ISharedPreferencesInteractor> sharedPreferencesInteractorProvider;

  private final Provider<IDatabaseInteractor> dataInteractorProvider;

  public SettingsPresenter_MembersInjector(
      Provider<ISharedPreferencesInteractor> sharedPreferencesInteractorProvider,
      Provider<IDatabaseInteractor> dataInteractorProvider) {
    this.sharedPreferencesInteractorProvider = sharedPreferencesInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor.
   */
  public static MembersInjector<SettingsPresenter> create(
      Provider<ISharedPreferencesInteractor> sharedPreferencesInteractorProvider,
      Provider<IDatabaseInteractor> dataInteractorProvider) {
    return new SettingsPresenter_MembersInjector(
        sharedPreferencesInteractorProvider, dataInteractorProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    // A null target fails before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferencesInteractor = sharedPreferencesInteractorProvider.get();
    instance.dataInteractor = dataInteractorProvider.get();
  }

  public static void injectSharedPreferencesInteractor(
      SettingsPresenter instance,
      Provider<ISharedPreferencesInteractor> sharedPreferencesInteractorProvider) {
    instance.sharedPreferencesInteractor = sharedPreferencesInteractorProvider.get();
  }

  public static void injectDataInteractor(
      SettingsPresenter instance,
      Provider<IDatabaseInteractor> dataInteractorProvider) {
    instance.dataInteractor = dataInteractorProvider.get();
  }
}
