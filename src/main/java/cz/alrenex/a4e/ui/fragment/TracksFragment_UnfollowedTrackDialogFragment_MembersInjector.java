/*
 * Supplies the sharedPreferencesInteractor field of TracksFragment.UnfollowedTrackDialogFragment
 * from a Provider held since construction. Each injection calls the provider's get, so whether
 * fragments share one interactor is decided by the provider.
 */
package cz.alrenex.a4e.ui.fragment;

import dagger.MembersInjector;

import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;

import javax.inject.Provider;

public final class TracksFragment_UnfollowedTrackDialogFragment_MembersInjector implements MembersInjector<TracksFragment.UnfollowedTrackDialogFragment> {
  private final Provider<ISharedPreferencesInteractor> sharedPreferencesInteractorProvider;

  public TracksFragment_UnfollowedTrackDialogFragment_MembersInjector(Provider<ISharedPreferencesInteractor> sharedPreferencesInteractorProvider) {
    this.sharedPreferencesInteractorProvider = sharedPreferencesInteractorProvider;
  }

  public static MembersInjector<TracksFragment.UnfollowedTrackDialogFragment> create(Provider<ISharedPreferencesInteractor> sharedPreferencesInteractorProvider) {
    return new TracksFragment_UnfollowedTrackDialogFragment_MembersInjector(sharedPreferencesInteractorProvider);
  }

  @Override
  public final void injectMembers(TracksFragment.UnfollowedTrackDialogFragment instance) {
    // A null target is rejected with an explicit message before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferencesInteractor = sharedPreferencesInteractorProvider.get();
  }

  /**
   * Static variant that takes the provider per call and, unlike injectMembers, does no null check
   * on the instance.
   */
  public static void injectSharedPreferencesInteractor(TracksFragment.UnfollowedTrackDialogFragment instance, Provider<ISharedPreferencesInteractor> sharedPreferencesInteractorProvider) {
    instance.sharedPreferencesInteractor = sharedPreferencesInteractorProvider.get();
  }
}
