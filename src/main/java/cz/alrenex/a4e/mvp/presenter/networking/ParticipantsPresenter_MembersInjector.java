/*
 * Fills the dependency fields of a ParticipantsPresenter from four javax.inject Providers.
 * injectMembers rejects a null target, hands the Application provider to the base-class injector,
 * then takes one instance from each remaining provider and stores it in the matching presenter
 * field. The static inject methods each set one field on their own, for callers that inject fields
 * one at a time.
 */
package cz.alrenex.a4e.mvp.presenter.networking;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.INetworkingDBInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter_MembersInjector;

import javax.inject.Provider;

/**
 * Holds the providers it is given and calls get() only inside an injection, so each injection
 * stores whatever its provider returns at that moment.
 */
public final class ParticipantsPresenter_MembersInjector implements MembersInjector<ParticipantsPresenter> {
  private final Provider<Application> contextProvider;
  private final Provider<IApiInteractor> apiInteractorProvider;
  private final Provider<INetworkingDBInteractor> dbInteractorProvider;
  private final Provider<ISharedPreferencesInteractor> spInteractorProvider;

  public ParticipantsPresenter_MembersInjector(Provider<Application> contextProvider,
      Provider<IApiInteractor> apiInteractorProvider,
      Provider<INetworkingDBInteractor> dbInteractorProvider,
      Provider<ISharedPreferencesInteractor> spInteractorProvider) {
    this.contextProvider = contextProvider;
    this.apiInteractorProvider = apiInteractorProvider;
    this.dbInteractorProvider = dbInteractorProvider;
    this.spInteractorProvider = spInteractorProvider;
  }

  public static MembersInjector<ParticipantsPresenter> create(Provider<Application> contextProvider, Provider<IApiInteractor> apiInteractorProvider, Provider<INetworkingDBInteractor> dbInteractorProvider, Provider<ISharedPreferencesInteractor> spInteractorProvider) {
    return new ParticipantsPresenter_MembersInjector(contextProvider, apiInteractorProvider, dbInteractorProvider, spInteractorProvider);
  }

  @Override
  public final void injectMembers(ParticipantsPresenter instance) {
    // Throws before any field is written, so a null target never leaves a half-filled object
    // behind.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base presenter's context is set first, then this class's own three fields, in the same
    // order as the constructor arguments.
    BaseRxPresenter_MembersInjector.injectContext(instance, contextProvider);
    instance.apiInteractor = apiInteractorProvider.get();
    instance.dbInteractor = dbInteractorProvider.get();
    instance.spInteractor = spInteractorProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null; a null instance fails with a
   * NullPointerException on the field write.
   */
  public static void injectApiInteractor(ParticipantsPresenter instance, Provider<IApiInteractor> apiInteractorProvider) {
    instance.apiInteractor = apiInteractorProvider.get();
  }

  /**
   * Calls get() once per use, so repeated calls may store different instances if the provider does
   * not return the same one.
   */
  public static void injectDbInteractor(ParticipantsPresenter instance, Provider<INetworkingDBInteractor> dbInteractorProvider) {
    instance.dbInteractor = dbInteractorProvider.get();
  }

  public static void injectSpInteractor(ParticipantsPresenter instance, Provider<ISharedPreferencesInteractor> spInteractorProvider) {
    instance.spInteractor = spInteractorProvider.get();
  }
}
