/*
 * Writes the shared-preferences interactor into the spInteractor field of an EventState from a
 * stored Dagger provider, either through injectMembers or through the static injectSpInteractor.
 */
package cz.alrenex.a4e.utils;

import dagger.MembersInjector;

import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;

import javax.inject.Provider;

public final class EventState_MembersInjector implements MembersInjector<EventState> {
    private final Provider<ISharedPreferencesInteractor> spInteractorProvider;

    public EventState_MembersInjector(Provider<ISharedPreferencesInteractor> provider) {
        this.spInteractorProvider = provider;
    }

    public static MembersInjector<EventState> create(Provider<ISharedPreferencesInteractor> provider) {
        return new EventState_MembersInjector(provider);
    }

    @Override
    public final void injectMembers(EventState eventState) {
        // A null target throws a NullPointerException; otherwise provider.get() is called once per
        // injection.
        if (eventState != null) {
            eventState.spInteractor = this.spInteractorProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * Unlike injectMembers, this does no null check on eventState.
     */
    public static void injectSpInteractor(EventState eventState, Provider<ISharedPreferencesInteractor> provider) {
        eventState.spInteractor = provider.get();
    }
}
