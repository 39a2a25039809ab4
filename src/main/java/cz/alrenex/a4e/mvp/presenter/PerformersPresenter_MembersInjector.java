/*
 * Fills a PerformersPresenter's dependencies from three Dagger providers. The application provider
 * goes to BaseRxPresenter_MembersInjector.injectContext. The database interactor and
 * Configuration.Environment providers are each read once with get() into the presenter's fields.
 * The constructor and create only keep the providers, so nothing is resolved until injectMembers
 * or one of the static inject methods runs.
 */
package cz.alrenex.a4e.mvp.presenter;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.Configuration.Environment;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PerformersPresenter_MembersInjector implements MembersInjector<PerformersPresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<IDatabaseInteractor> databaseInteractorProvider;

  /**
   * Supplies the Configuration.Environment value; what it holds comes from the binding, not from
   * this class.
   */
  private final Provider<Environment> environmentProvider;

  public PerformersPresenter_MembersInjector(Provider<Application> contextProvider, Provider<IDatabaseInteractor> databaseInteractorProvider, Provider<Environment> environmentProvider) {  
    this.contextProvider = contextProvider;
    this.databaseInteractorProvider = databaseInteractorProvider;
    this.environmentProvider = environmentProvider;
  }

  public static MembersInjector<PerformersPresenter> create(Provider<Application> contextProvider, Provider<IDatabaseInteractor> databaseInteractorProvider, Provider<Environment> environmentProvider) {  
      return new PerformersPresenter_MembersInjector(contextProvider, databaseInteractorProvider, environmentProvider);
  }

  @Override
@SuppressWarnings("unchecked")
  public final void injectMembers(PerformersPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sets the base-class field first, then databaseInteractor, then environment; a provider that
    // throws leaves the later fields unset.
    BaseRxPresenter_MembersInjector.injectContext(instance, contextProvider);
    instance.databaseInteractor = databaseInteractorProvider.get();
    instance.environment = environmentProvider.get();
  }

  public static void injectDatabaseInteractor(PerformersPresenter instance, Provider<IDatabaseInteractor> databaseInteractorProvider) {
    instance.databaseInteractor = databaseInteractorProvider.get();
  }

  /**
   * Replaces only environment, without the null check that injectMembers does.
   */
  public static void injectEnvironment(PerformersPresenter instance, Provider<Environment> environmentProvider) {
    instance.environment = environmentProvider.get();
  }
}
