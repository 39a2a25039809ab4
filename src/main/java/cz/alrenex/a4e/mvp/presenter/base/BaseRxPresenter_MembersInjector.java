/*
 * Dagger members injector that sets the presenter's protected context field from an Application
 * provider. injectMembers rejects a null presenter with NullPointerException, while the static
 * injectContext makes the same assignment without that check. Each call asks the provider again,
 * so which instance is stored depends on how the provider is scoped.
 */
package cz.alrenex.a4e.mvp.presenter.base;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.mvp.view.base.IBaseView;

import javax.inject.Provider;

public final class BaseRxPresenter_MembersInjector<T extends IBaseView> implements MembersInjector<BaseRxPresenter<T>> {
  private final Provider<Application> contextProvider;

  public BaseRxPresenter_MembersInjector(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static <T extends IBaseView> MembersInjector<BaseRxPresenter<T>> create(
       Provider<Application> contextProvider) {
    return new BaseRxPresenter_MembersInjector<T>(contextProvider);
  }

  @Override
  public final void injectMembers(BaseRxPresenter<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static <T extends IBaseView> void injectContext(
       BaseRxPresenter<T> instance, Provider<Application> contextProvider) {
    instance.context = contextProvider.get();
  }
}
