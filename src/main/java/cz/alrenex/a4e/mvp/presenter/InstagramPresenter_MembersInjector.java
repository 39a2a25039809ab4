/*
 * Fills the two injected fields of InstagramPresenter, the interactor and the EventDao, from the
 * providers it is built with. injectMembers sets both fields and throws NullPointerException for a
 * null target. The static inject methods set one field each. Every call asks its provider again,
 * so whether instances are shared depends on how that provider is scoped.
 */
package cz.alrenex.a4e.mvp.presenter;

import dagger.MembersInjector;

import cz.alrenex.a4e.db.dao.EventDao;
import cz.alrenex.a4e.interactor.IInstagramInteractor;

import javax.inject.Provider;

public final class InstagramPresenter_MembersInjector implements MembersInjector<InstagramPresenter> {
  private final Provider<IInstagramInteractor> InstagramInteractorProvider;

  private final Provider<EventDao> eventDaoProvider;

  public InstagramPresenter_MembersInjector(
      Provider<IInstagramInteractor> InstagramInteractorProvider,
      Provider<EventDao> eventDaoProvider) {
    this.InstagramInteractorProvider = InstagramInteractorProvider;
    this.eventDaoProvider = eventDaoProvider;
  }

  public static MembersInjector<InstagramPresenter> create(
      Provider<IInstagramInteractor> InstagramInteractorProvider,
      Provider<EventDao> eventDaoProvider) {
    return new InstagramPresenter_MembersInjector(InstagramInteractorProvider, eventDaoProvider);
  }

  @Override
  public void injectMembers(InstagramPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, which works because they are package-private and this
    // class is in the same package.
    instance.InstagramInteractor = InstagramInteractorProvider.get();
    instance.eventDao = eventDaoProvider.get();
  }

  public static void injectInstagramInteractor(
      InstagramPresenter instance, Provider<IInstagramInteractor> InstagramInteractorProvider) {
    instance.InstagramInteractor = InstagramInteractorProvider.get();
  }

  public static void injectEventDao(InstagramPresenter instance, Provider<EventDao> eventDaoProvider) {
    instance.eventDao = eventDaoProvider.get();
  }
}
