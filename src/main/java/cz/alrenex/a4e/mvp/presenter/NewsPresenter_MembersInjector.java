/*
 * Fills a NewsPresenter's dependencies from four Dagger providers. The application provider goes
 * to BaseRxPresenter_MembersInjector.injectContext. The API interactor, NewsDao and database
 * interactor providers are each read once with get() into the presenter's fields. The constructor
 * and create only keep the providers. NewsPresenter.onCreate uses all three subclass fields right
 * after its inject call, so they must be set by then.
 */
package cz.alrenex.a4e.mvp.presenter;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.db.dao.NewsDao;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class NewsPresenter_MembersInjector implements MembersInjector<NewsPresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<IApiInteractor> apiInteractorProvider;

  private final Provider<NewsDao> newsDaoProvider;

  private final Provider<IDatabaseInteractor> databaseInteractorProvider;

  public NewsPresenter_MembersInjector(Provider<Application> contextProvider, Provider<IApiInteractor> apiInteractorProvider, Provider<NewsDao> newsDaoProvider, Provider<IDatabaseInteractor> databaseInteractorProvider) {  
    this.contextProvider = contextProvider;
    this.apiInteractorProvider = apiInteractorProvider;
    this.newsDaoProvider = newsDaoProvider;
    this.databaseInteractorProvider = databaseInteractorProvider;
  }

  public static MembersInjector<NewsPresenter> create(Provider<Application> contextProvider, Provider<IApiInteractor> apiInteractorProvider, Provider<NewsDao> newsDaoProvider, Provider<IDatabaseInteractor> databaseInteractorProvider) {  
      return new NewsPresenter_MembersInjector(contextProvider, apiInteractorProvider, newsDaoProvider, databaseInteractorProvider);
  }

  @Override
@SuppressWarnings("unchecked")
  public final void injectMembers(NewsPresenter instance) {
    // Throws before any provider is read, so a null target causes no get() calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set first, then the subclass fields; if a provider throws, the
    // fields after it stay unset.
    BaseRxPresenter_MembersInjector.injectContext(instance, contextProvider);
    instance.apiInteractor = apiInteractorProvider.get();
    instance.newsDao = newsDaoProvider.get();
    instance.databaseInteractor = databaseInteractorProvider.get();
  }

  public static void injectApiInteractor(NewsPresenter instance, Provider<IApiInteractor> apiInteractorProvider) {
    instance.apiInteractor = apiInteractorProvider.get();
  }

  /**
   * Sets only newsDao from the given provider and skips the null check done in injectMembers.
   */
  public static void injectNewsDao(NewsPresenter instance, Provider<NewsDao> newsDaoProvider) {
    instance.newsDao = newsDaoProvider.get();
  }

  public static void injectDatabaseInteractor(NewsPresenter instance, Provider<IDatabaseInteractor> databaseInteractorProvider) {
    instance.databaseInteractor = databaseInteractorProvider.get();
  }
}
