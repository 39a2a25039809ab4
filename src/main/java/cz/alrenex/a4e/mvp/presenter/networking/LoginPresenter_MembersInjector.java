/*
 * Fills in the dependencies of a LoginPresenter from providers given at construction.
 * injectMembers does the whole job: it hands the application provider to the base presenter's
 * injector, then pulls one value from each remaining provider into the presenter's package-private
 * fields. Each static inject method sets one field from a given provider.
 */
package cz.alrenex.a4e.mvp.presenter.networking;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.db.dao.UserDao;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.INetworkingDBInteractor;
import cz.alrenex.a4e.interactor.IPushInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter_MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  /**
   * Never read by this class; it is only handed to BaseRxPresenter_MembersInjector.injectContext.
   */
  private final Provider<Application> contextProvider;

  private final Provider<IApiInteractor> apiInteractorProvider;

  private final Provider<INetworkingDBInteractor> dbInteractorProvider;

  private final Provider<IPushInteractor> pushInteractorProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<ISharedPreferencesInteractor> spInteractorProvider;

  public LoginPresenter_MembersInjector(
      Provider<Application> contextProvider,
      Provider<IApiInteractor> apiInteractorProvider,
      Provider<INetworkingDBInteractor> dbInteractorProvider,
      Provider<IPushInteractor> pushInteractorProvider,
      Provider<UserDao> userDaoProvider,
      Provider<ISharedPreferencesInteractor> spInteractorProvider) {
    this.contextProvider = contextProvider;
    this.apiInteractorProvider = apiInteractorProvider;
    this.dbInteractorProvider = dbInteractorProvider;
    this.pushInteractorProvider = pushInteractorProvider;
    this.userDaoProvider = userDaoProvider;
    this.spInteractorProvider = spInteractorProvider;
  }

  /**
   * Same as calling the constructor; because every provider has a distinct type, a swapped
   * argument fails to compile.
   */
  public static MembersInjector<LoginPresenter> create(
      Provider<Application> contextProvider,
      Provider<IApiInteractor> apiInteractorProvider,
      Provider<INetworkingDBInteractor> dbInteractorProvider,
      Provider<IPushInteractor> pushInteractorProvider,
      Provider<UserDao> userDaoProvider,
      Provider<ISharedPreferencesInteractor> spInteractorProvider) {
    return new LoginPresenter_MembersInjector(
        contextProvider,
        apiInteractorProvider,
        dbInteractorProvider,
        pushInteractorProvider,
        userDaoProvider,
        spInteractorProvider);
  }

  @Override
  public final void injectMembers(LoginPresenter instance) {
    // A null presenter is rejected with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Base-class injection runs first, then get() is called once on each provider per
      // injectMembers call, so whether the presenter gets a shared or fresh instance depends on
      // each provider.
      BaseRxPresenter_MembersInjector.injectContext(instance, contextProvider);
      instance.apiInteractor = apiInteractorProvider.get();
      instance.dbInteractor = dbInteractorProvider.get();
      instance.pushInteractor = pushInteractorProvider.get();
      instance.userDao = userDaoProvider.get();
      instance.spInteractor = spInteractorProvider.get();
    }
  }

  /**
   * Each static method repeats one assignment from injectMembers on its own, without the null
   * check.
   */
  public static void injectApiInteractor(
      LoginPresenter instance, Provider<IApiInteractor> apiInteractorProvider) {
    instance.apiInteractor = apiInteractorProvider.get();
  }

  public static void injectDbInteractor(
      LoginPresenter instance, Provider<INetworkingDBInteractor> dbInteractorProvider) {
    instance.dbInteractor = dbInteractorProvider.get();
  }

  public static void injectPushInteractor(
      LoginPresenter instance, Provider<IPushInteractor> pushInteractorProvider) {
    instance.pushInteractor = pushInteractorProvider.get();
  }

  public static void injectUserDao(LoginPresenter instance, Provider<UserDao> userDaoProvider) {
    instance.userDao = userDaoProvider.get();
  }

  public static void injectSpInteractor(
      LoginPresenter instance, Provider<ISharedPreferencesInteractor> spInteractorProvider) {
    instance.spInteractor = spInteractorProvider.get();
  }
}
