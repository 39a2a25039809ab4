/*
 * Sets the three @Inject fields of ChatImagePresenter for Dagger, taking one value from each
 * Provider per injection. injectMembers fills application, sharedPrefs and imgInteractor and
 * refuses a null instance with a NullPointerException. Each static inject method sets a single
 * field from a given provider, and create only wraps the constructor.
 */
package cz.alrenex.a4e.mvp.presenter;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.interactor.IImageApiInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;

import javax.inject.Provider;

public final class ChatImagePresenter_MembersInjector
        implements MembersInjector<ChatImagePresenter> {
    /**
     * Providers are held rather than values, so get() is called again on every injectMembers;
     * whether presenters share an instance depends on each provider's scope.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<ISharedPreferencesInteractor> sharedPrefsProvider;
    private final Provider<IImageApiInteractor> imgInteractorProvider;

    public ChatImagePresenter_MembersInjector(Provider<Application> applicationProvider,
            Provider<ISharedPreferencesInteractor> sharedPrefsProvider,
            Provider<IImageApiInteractor> imgInteractorProvider) {
        this.applicationProvider = applicationProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;
        this.imgInteractorProvider = imgInteractorProvider;
    }

    @Override
    public void injectMembers(ChatImagePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.application = applicationProvider.get();
        instance.sharedPrefs = sharedPrefsProvider.get();
        instance.imgInteractor = imgInteractorProvider.get();
    }

    public static MembersInjector<ChatImagePresenter> create(
            Provider<Application> applicationProvider,
            Provider<ISharedPreferencesInteractor> sharedPrefsProvider,
            Provider<IImageApiInteractor> imgInteractorProvider) {
        return new ChatImagePresenter_MembersInjector(
                applicationProvider, sharedPrefsProvider, imgInteractorProvider);
    }

    /**
     * Each static method writes one field without the null check that injectMembers performs, so a
     * null instance fails on the field access instead.
     */
    public static void injectApplication(
            ChatImagePresenter instance, Provider<Application> applicationProvider) {
        instance.application = applicationProvider.get();
    }

    public static void injectSharedPrefs(
            ChatImagePresenter instance,
            Provider<ISharedPreferencesInteractor> sharedPrefsProvider) {
        instance.sharedPrefs = sharedPrefsProvider.get();
    }

    public static void injectImgInteractor(
            ChatImagePresenter instance,
            Provider<IImageApiInteractor> imgInteractorProvider) {
        instance.imgInteractor = imgInteractorProvider.get();
    }
}
