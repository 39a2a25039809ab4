/*
 * Fills a TimelinePresenter's injectable fields from four Dagger providers: context, database
 * interactor, shared-preferences interactor and day DAO. The constructor and create only store the
 * providers. injectMembers gives the context provider to the base presenter's injector first, then
 * calls get() on each remaining provider and assigns the field of the same name. The static inject
 * methods set one field each and leave the rest untouched. Every injection asks the providers
 * again, so shared or fresh instances follow their scoping.
 */
package cz.alrenex.a4e.mvp.presenter;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.db.dao.DayDao;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter_MembersInjector;

import javax.inject.Provider;

public final class TimelinePresenter_MembersInjector implements MembersInjector<TimelinePresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<IDatabaseInteractor> databaseInteractorProvider;

  private final Provider<ISharedPreferencesInteractor> spInteractorProvider;

  private final Provider<DayDao> dayDaoProvider;

  public TimelinePresenter_MembersInjector(
      Provider<Application> contextProvider,
      Provider<IDatabaseInteractor> databaseInteractorProvider,
      Provider<ISharedPreferencesInteractor> spInteractorProvider,
      Provider<DayDao> dayDaoProvider) {
    this.contextProvider = contextProvider;
    this.databaseInteractorProvider = databaseInteractorProvider;
    this.spInteractorProvider = spInteractorProvider;
    this.dayDaoProvider = dayDaoProvider;
  }

  /**
   * Static factory equal to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<TimelinePresenter> create(
      Provider<Application> contextProvider,
      Provider<IDatabaseInteractor> databaseInteractorProvider,
      Provider<ISharedPreferencesInteractor> spInteractorProvider,
      Provider<DayDao> dayDaoProvider) {
    return new TimelinePresenter_MembersInjector(
        contextProvider, databaseInteractorProvider, spInteractorProvider, dayDaoProvider);
  }

  @Override
  public void injectMembers(TimelinePresenter instance) {
    // Rejects a null target before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is a base-presenter field, so the base injector sets it before this class's
    // three fields.
    BaseRxPresenter_MembersInjector.injectContext(instance, contextProvider);
    instance.databaseInteractor = databaseInteractorProvider.get();
    instance.spInteractor = spInteractorProvider.get();
    instance.dayDao = dayDaoProvider.get();
  }

  public static void injectDatabaseInteractor(
      TimelinePresenter instance,
      Provider<IDatabaseInteractor> databaseInteractorProvider) {
    instance.databaseInteractor = databaseInteractorProvider.get();
  }

  public static void injectSpInteractor(
      TimelinePresenter instance,
      Provider<ISharedPreferencesInteractor> spInteractorProvider) {
    instance.spInteractor = spInteractorProvider.get();
  }

  /**
   * Sets only the day DAO from one get() call.
   */
  public static void injectDayDao(TimelinePresenter instance, Provider<DayDao> dayDaoProvider) {
    instance.dayDao = dayDaoProvider.get();
  }
}
