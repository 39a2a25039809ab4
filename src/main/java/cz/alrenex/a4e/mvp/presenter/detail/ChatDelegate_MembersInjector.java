/*
 * Sets the three interactor fields of a ChatDelegate from providers. injectMembers fills all three
 * at once, while the static helpers each fill a single field and leave the others as they are.
 * Each provider's get() is called on every injection, so whether delegates share an instance
 * depends on how that provider is scoped.
 */
package cz.alrenex.a4e.mvp.presenter.detail;

import dagger.MembersInjector;

import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.interactor.IFirebaseInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;

import javax.inject.Provider;

public final class ChatDelegate_MembersInjector implements MembersInjector<ChatDelegate> {
    private final Provider<IDatabaseInteractor> databaseInteractorProvider;
    private final Provider<ISharedPreferencesInteractor> prefInteractorProvider;
    private final Provider<IFirebaseInteractor> firebaseInteractorProvider;

    /**
     * Providers are kept instead of values, so nothing is resolved until an injection runs.
     */
    public ChatDelegate_MembersInjector(Provider<IDatabaseInteractor> provider, Provider<ISharedPreferencesInteractor> provider2, Provider<IFirebaseInteractor> provider3) {
        this.databaseInteractorProvider = provider;
        this.prefInteractorProvider = provider2;
        this.firebaseInteractorProvider = provider3;
    }

    public static MembersInjector<ChatDelegate> create(Provider<IDatabaseInteractor> provider, Provider<ISharedPreferencesInteractor> provider2, Provider<IFirebaseInteractor> provider3) {
        return new ChatDelegate_MembersInjector(provider, provider2, provider3);
    }

    @Override
    public final void injectMembers(ChatDelegate chatDelegate) {
        // A null target is rejected before any provider is asked for a value.
        if (chatDelegate == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are assigned directly, so they must stay non-private and in this package.
        chatDelegate.databaseInteractor = this.databaseInteractorProvider.get();
        chatDelegate.prefInteractor = this.prefInteractorProvider.get();
        chatDelegate.firebaseInteractor = this.firebaseInteractorProvider.get();
    }

    public static void injectDatabaseInteractor(ChatDelegate chatDelegate, Provider<IDatabaseInteractor> provider) {
        chatDelegate.databaseInteractor = provider.get();
    }

    public static void injectPrefInteractor(ChatDelegate chatDelegate, Provider<ISharedPreferencesInteractor> provider) {
        chatDelegate.prefInteractor = provider.get();
    }

    public static void injectFirebaseInteractor(ChatDelegate chatDelegate, Provider<IFirebaseInteractor> provider) {
        chatDelegate.firebaseInteractor = provider.get();
    }
}
