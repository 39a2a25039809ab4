/*
 * Fills a SessionsPresenter's injectable fields from five Dagger providers: context, database
 * interactor, environment, session DAO and API interactor. The constructor and create only store
 * the providers. injectMembers passes the context provider to the base presenter's injector, then
 * calls get() on each other provider and assigns the field of the same name, in the order the
 * providers are declared. The static inject methods each set one field. Each injection requests
 * new values from the providers, so sharing between presenters follows the providers' scoping.
 */
package cz.alrenex.a4e.mvp.presenter;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.Configuration.Environment;
import cz.alrenex.a4e.db.dao.SessionDao;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter_MembersInjector;

import javax.inject.Provider;

public final class SessionsPresenter_MembersInjector implements MembersInjector<SessionsPresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<IDatabaseInteractor> databaseInteractorProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<SessionDao> sessionDaoProvider;

  private final Provider<IApiInteractor> apiInteractorProvider;

  public SessionsPresenter_MembersInjector(
      Provider<Application> contextProvider,
      Provider<IDatabaseInteractor> databaseInteractorProvider,
      Provider<Environment> environmentProvider,
      Provider<SessionDao> sessionDaoProvider,
      Provider<IApiInteractor> apiInteractorProvider) {
    this.contextProvider = contextProvider;
    this.databaseInteractorProvider = databaseInteractorProvider;
    this.environmentProvider = environmentProvider;
    this.sessionDaoProvider = sessionDaoProvider;
    this.apiInteractorProvider = apiInteractorProvider;
  }

  /**
   * Static factory equal to calling the constructor; the argument order must match the
   * constructor's.
   */
  public static MembersInjector<SessionsPresenter> create(
      Provider<Application> contextProvider,
      Provider<IDatabaseInteractor> databaseInteractorProvider,
      Provider<Environment> environmentProvider,
      Provider<SessionDao> sessionDaoProvider,
      Provider<IApiInteractor> apiInteractorProvider) {
    return new SessionsPresenter_MembersInjector(
        contextProvider,
        databaseInteractorProvider,
        environmentProvider,
        sessionDaoProvider,
        apiInteractorProvider);
  }

  @Override
  public void injectMembers(SessionsPresenter instance) {
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context belongs to the base presenter, so its own injector assigns it, ahead of this
    // class's fields.
    BaseRxPresenter_MembersInjector.injectContext(instance, contextProvider);
    instance.databaseInteractor = databaseInteractorProvider.get();
    instance.environment = environmentProvider.get();
    instance.sessionDao = sessionDaoProvider.get();
    instance.apiInteractor = apiInteractorProvider.get();
  }

  public static void injectDatabaseInteractor(
      SessionsPresenter instance,
      Provider<IDatabaseInteractor> databaseInteractorProvider) {
    instance.databaseInteractor = databaseInteractorProvider.get();
  }

  public static void injectEnvironment(
      SessionsPresenter instance,
      Provider<Environment> environmentProvider) {
    instance.environment = environmentProvider.get();
  }

  /**
   * Sets only the session DAO from a single get() call.
   */
  public static void injectSessionDao(
      SessionsPresenter instance,
      Provider<SessionDao> sessionDaoProvider) {
    instance.sessionDao = sessionDaoProvider.get();
  }

  /**
   * Sets only the API interactor, leaving the other fields unchanged.
   */
  public static void injectApiInteractor(
      SessionsPresenter instance,
      Provider<IApiInteractor> apiInteractorProvider) {
    instance.apiInteractor = apiInteractorProvider.get();
  }
}
