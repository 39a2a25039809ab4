/*
 * Dagger members injector for AlarmNotifReceiver. It holds a provider for the shared-preferences
 * interactor, and injectMembers assigns the provider's value to the receiver's public field.
 */
package cz.alrenex.a4e.service;

import dagger.MembersInjector;

import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;

import javax.inject.Provider;

public final class AlarmNotifReceiver_MembersInjector implements MembersInjector<AlarmNotifReceiver> {
  private final Provider<ISharedPreferencesInteractor> spInteractorProvider;

  public AlarmNotifReceiver_MembersInjector(
      Provider<ISharedPreferencesInteractor> spInteractorProvider) {
    this.spInteractorProvider = spInteractorProvider;
  }

  public static MembersInjector<AlarmNotifReceiver> create(
      Provider<ISharedPreferencesInteractor> spInteractorProvider) {
    return new AlarmNotifReceiver_MembersInjector(spInteractorProvider);
  }

  @Override
  public void injectMembers(AlarmNotifReceiver instance) {
    // A null instance is rejected with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on every injection, so the provider's scope decides whether the
    // instance is shared.
    instance.spInteractor = spInteractorProvider.get();
  }
}
