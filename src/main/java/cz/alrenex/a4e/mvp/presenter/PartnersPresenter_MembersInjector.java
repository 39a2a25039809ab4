/*
 * Sets a PartnersPresenter's eventDao from a single Dagger provider. Unlike the other presenter
 * injectors, it has no base-class step, since PartnersPresenter extends Presenter directly.
 */
package cz.alrenex.a4e.mvp.presenter;

import dagger.MembersInjector;

import cz.alrenex.a4e.db.dao.EventDao;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PartnersPresenter_MembersInjector implements MembersInjector<PartnersPresenter> {
  private final Provider<EventDao> eventDaoProvider;

  public PartnersPresenter_MembersInjector(Provider<EventDao> eventDaoProvider) {  
    this.eventDaoProvider = eventDaoProvider;
  }

  public static MembersInjector<PartnersPresenter> create(Provider<EventDao> eventDaoProvider) {  
      return new PartnersPresenter_MembersInjector(eventDaoProvider);
  }

  @Override
@SuppressWarnings("unchecked")
  public final void injectMembers(PartnersPresenter instance) {
    // A null target throws before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventDao = eventDaoProvider.get();
  }

  /**
   * Sets the field with no null check.
   */
  public static void injectEventDao(PartnersPresenter instance, Provider<EventDao> eventDaoProvider) {
    instance.eventDao = eventDaoProvider.get();
  }
}
