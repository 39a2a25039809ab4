/*
 * Sets the event DAO field of a TwitterPresenter from a provider kept since construction, and
 * rejects a null instance with a NullPointerException. injectEventDao does the same assignment for
 * a given instance, without that null check.
 */
package cz.alrenex.a4e.mvp.presenter;

import dagger.MembersInjector;

import cz.alrenex.a4e.db.dao.EventDao;

import javax.inject.Provider;

public final class TwitterPresenter_MembersInjector implements MembersInjector<TwitterPresenter> {
  private final Provider<EventDao> eventDaoProvider;

  public TwitterPresenter_MembersInjector(Provider<EventDao> eventDaoProvider) {
    this.eventDaoProvider = eventDaoProvider;
  }

  public static MembersInjector<TwitterPresenter> create(Provider<EventDao> eventDaoProvider) {
    return new TwitterPresenter_MembersInjector(eventDaoProvider);
  }

  @Override
  public final void injectMembers(TwitterPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so the presenter receives whatever instance the provider
    // returns at that moment.
    instance.eventDao = eventDaoProvider.get();
  }

  public static void injectEventDao(
      TwitterPresenter instance, Provider<EventDao> eventDaoProvider) {
    instance.eventDao = eventDaoProvider.get();
  }
}
