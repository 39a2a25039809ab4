/*
 * Fills InfoPresenter's injected fields: first the context field of BaseRxPresenter, then the API
 * and database interactors. The Application provider supplies that base-class context field. The
 * static helpers set a single interactor each, drawing a fresh value from the given provider.
 */
package cz.alrenex.a4e.mvp.presenter;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter_MembersInjector;

import javax.inject.Provider;

public final class InfoPresenter_MembersInjector implements MembersInjector<InfoPresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<IApiInteractor> apiInteractorProvider;

  private final Provider<IDatabaseInteractor> databaseInteractorProvider;

  public InfoPresenter_MembersInjector(
      Provider<Application> contextProvider,
      Provider<IApiInteractor> apiInteractorProvider,
      Provider<IDatabaseInteractor> databaseInteractorProvider) {  
    this.contextProvider = contextProvider;
    this.apiInteractorProvider = apiInteractorProvider;
    this.databaseInteractorProvider = databaseInteractorProvider;
  }

  public static MembersInjector<InfoPresenter> create(
      Provider<Application> contextProvider,
      Provider<IApiInteractor> apiInteractorProvider,
      Provider<IDatabaseInteractor> databaseInteractorProvider) {  
    return new InfoPresenter_MembersInjector(contextProvider, apiInteractorProvider, databaseInteractorProvider);
  }

  @Override
  public final void injectMembers(InfoPresenter instance) {  
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context field belongs to the base class, so it is set through that class's own injector
    // helper, ahead of the subclass fields.
    BaseRxPresenter_MembersInjector.injectContext(instance, contextProvider);
    instance.apiInteractor = apiInteractorProvider.get();
    instance.databaseInteractor = databaseInteractorProvider.get();
  }
  
  /**
   * Sets only apiInteractor; the context and database interactor are left unchanged.
   */
  public static void injectApiInteractor(InfoPresenter instance, Provider<IApiInteractor> apiInteractorProvider) {
    instance.apiInteractor = apiInteractorProvider.get();
  }
  
  public static void injectDatabaseInteractor(InfoPresenter instance, Provider<IDatabaseInteractor> databaseInteractorProvider) {
    instance.databaseInteractor = databaseInteractorProvider.get();
  }
}
