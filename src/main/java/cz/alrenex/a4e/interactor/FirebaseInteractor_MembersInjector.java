/*
 * Writes one ISharedPreferencesInteractor, taken from a provider captured at construction, into
 * FirebaseInteractor's spInteractor field; injectMembers refuses a null target first, while the
 * static injectSpInteractor does no such check.
 */
package cz.alrenex.a4e.interactor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseInteractor_MembersInjector implements MembersInjector<FirebaseInteractor> {
    private final Provider<ISharedPreferencesInteractor> spInteractorProvider;

    public static MembersInjector<FirebaseInteractor> create(Provider<ISharedPreferencesInteractor> spInteractorProvider) {
        return new FirebaseInteractor_MembersInjector(spInteractorProvider);
    }

    public FirebaseInteractor_MembersInjector(Provider<ISharedPreferencesInteractor> spInteractorProvider) {
        this.spInteractorProvider = spInteractorProvider;
    }

    public final void injectMembers(FirebaseInteractor instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every injection, so each injected interactor gets
        // whatever it returns at that call.
        instance.spInteractor = this.spInteractorProvider.get();
    }

    public static void injectSpInteractor(FirebaseInteractor instance, Provider<ISharedPreferencesInteractor> spInteractorProvider) {
        instance.spInteractor = spInteractorProvider.get();
    }
}
