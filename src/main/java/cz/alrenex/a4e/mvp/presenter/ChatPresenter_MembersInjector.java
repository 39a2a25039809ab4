/*
 * Sets the two @Inject fields of ChatPresenter, application and sharedPrefs, from Dagger
 * providers, calling get() on each for every injection. injectMembers rejects a null instance with
 * a NullPointerException. The static inject methods set one field each without that check, and
 * create only wraps the constructor.
 */
package cz.alrenex.a4e.mvp.presenter;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;

import javax.inject.Provider;

public final class ChatPresenter_MembersInjector implements MembersInjector<ChatPresenter> {
    /**
     * Providers are held rather than values, so each injection asks them afresh and the scope of
     * each provider decides whether presenters share one instance.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<ISharedPreferencesInteractor> sharedPrefsProvider;

    public ChatPresenter_MembersInjector(Provider<Application> applicationProvider,
            Provider<ISharedPreferencesInteractor> sharedPrefsProvider) {
        this.applicationProvider = applicationProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public void injectMembers(ChatPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.application = applicationProvider.get();
        instance.sharedPrefs = sharedPrefsProvider.get();
    }

    public static MembersInjector<ChatPresenter> create(Provider<Application> applicationProvider,
            Provider<ISharedPreferencesInteractor> sharedPrefsProvider) {
        return new ChatPresenter_MembersInjector(applicationProvider, sharedPrefsProvider);
    }

    public static void injectApplication(ChatPresenter instance, Provider<Application> applicationProvider) {
        instance.application = applicationProvider.get();
    }

    public static void injectSharedPrefs(ChatPresenter instance, Provider<ISharedPreferencesInteractor> sharedPrefsProvider) {
        instance.sharedPrefs = sharedPrefsProvider.get();
    }
}
