/*
 * Fills a NotesPresenter's injected fields from providers: the context field through
 * BaseRxPresenter_MembersInjector, then apiInteractor and dbInteractor. Each value is taken from
 * its provider's get() at the moment of injection. The static inject methods set one field each,
 * for callers that inject fields singly.
 */
package cz.alrenex.a4e.mvp.presenter.networking;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.INetworkingDBInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter_MembersInjector;

import javax.inject.Provider;

public final class NotesPresenter_MembersInjector implements MembersInjector<NotesPresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<IApiInteractor> apiInteractorProvider;

  private final Provider<INetworkingDBInteractor> dbInteractorProvider;

  public NotesPresenter_MembersInjector(
      Provider<Application> contextProvider,
      Provider<IApiInteractor> apiInteractorProvider,
      Provider<INetworkingDBInteractor> dbInteractorProvider) {
    this.contextProvider = contextProvider;
    this.apiInteractorProvider = apiInteractorProvider;
    this.dbInteractorProvider = dbInteractorProvider;
  }

  /**
   * Static factory that only forwards the three providers to the constructor.
   */
  public static MembersInjector<NotesPresenter> create(
      Provider<Application> contextProvider,
      Provider<IApiInteractor> apiInteractorProvider,
      Provider<INetworkingDBInteractor> dbInteractorProvider) {
    return new NotesPresenter_MembersInjector(
        contextProvider, apiInteractorProvider, dbInteractorProvider);
  }

  @Override
  public final void injectMembers(NotesPresenter instance) {
    // A null target fails fast with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass's context field is set first, then this class's own fields.
    BaseRxPresenter_MembersInjector.injectContext(instance, contextProvider);
    instance.apiInteractor = apiInteractorProvider.get();
    instance.dbInteractor = dbInteractorProvider.get();
  }

  public static void injectApiInteractor(
      NotesPresenter instance, Provider<IApiInteractor> apiInteractorProvider) {
    // Takes a value from the provider on each call; whether it is a new instance depends on how
    // the provider is bound.
    instance.apiInteractor = apiInteractorProvider.get();
  }

  public static void injectDbInteractor(
      NotesPresenter instance, Provider<INetworkingDBInteractor> dbInteractorProvider) {
    instance.dbInteractor = dbInteractorProvider.get();
  }
}
