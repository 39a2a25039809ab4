/*
 * Fills the userDao, noteDao and badgeDao fields of a NetworkingDBInteractor from Provider
 * instances. injectMembers sets all three at once, and each static inject method sets one field. A
 * provider's get() is called at every injection rather than once at construction, so each
 * injection takes whatever the provider supplies at that moment.
 */
package cz.alrenex.a4e.interactor;

import dagger.MembersInjector;

import cz.alrenex.a4e.db.dao.BadgeDao;
import cz.alrenex.a4e.db.dao.NoteDao;
import cz.alrenex.a4e.db.dao.UserDao;

import javax.inject.Provider;

public final class NetworkingDBInteractor_MembersInjector
    implements MembersInjector<NetworkingDBInteractor> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<NoteDao> noteDaoProvider;

  private final Provider<BadgeDao> badgeDaoProvider;

  public NetworkingDBInteractor_MembersInjector(
      Provider<UserDao> userDaoProvider,
      Provider<NoteDao> noteDaoProvider,
      Provider<BadgeDao> badgeDaoProvider) {
    this.userDaoProvider = userDaoProvider;
    this.noteDaoProvider = noteDaoProvider;
    this.badgeDaoProvider = badgeDaoProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<NetworkingDBInteractor> create(
      Provider<UserDao> userDaoProvider,
      Provider<NoteDao> noteDaoProvider,
      Provider<BadgeDao> badgeDaoProvider) {
    return new NetworkingDBInteractor_MembersInjector(
        userDaoProvider, noteDaoProvider, badgeDaoProvider);
  }

  @Override
  public final void injectMembers(NetworkingDBInteractor instance) {
    // A null target fails here, before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userDao = userDaoProvider.get();
    instance.noteDao = noteDaoProvider.get();
    instance.badgeDao = badgeDaoProvider.get();
  }

  public static void injectUserDao(
      NetworkingDBInteractor instance, Provider<UserDao> userDaoProvider) {
    instance.userDao = userDaoProvider.get();
  }

  public static void injectNoteDao(
      NetworkingDBInteractor instance, Provider<NoteDao> noteDaoProvider) {
    instance.noteDao = noteDaoProvider.get();
  }

  public static void injectBadgeDao(
      NetworkingDBInteractor instance, Provider<BadgeDao> badgeDaoProvider) {
    instance.badgeDao = badgeDaoProvider.get();
  }
}
