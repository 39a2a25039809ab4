/*
 * Binds each interactor interface to one concrete class and is reached through the
 * InteractorsModule_* factories, which call the matching method from get(). Three methods take a
 * REST description (ApiDescription, PushDescription or ImageDescription), which the factory pulls
 * from its provider just before the call. The other methods take no arguments, and the module
 * keeps no state between calls.
 */
package cz.alrenex.a4e.di;

import cz.alrenex.a4e.domain.rest.ApiDescription;
import cz.alrenex.a4e.domain.rest.ImageDescription;
import cz.alrenex.a4e.domain.rest.PushDescription;
import cz.alrenex.a4e.interactor.ApiInteractorImpl;
import cz.alrenex.a4e.interactor.DatabaseInteractor;
import cz.alrenex.a4e.interactor.FirebaseInteractor;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.interactor.IFirebaseInteractor;
import cz.alrenex.a4e.interactor.IImageApiInteractor;
import cz.alrenex.a4e.interactor.IInstagramInteractor;
import cz.alrenex.a4e.interactor.INetworkingDBInteractor;
import cz.alrenex.a4e.interactor.IPushInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.interactor.ImageApiInteractor;
import cz.alrenex.a4e.interactor.InstagramInteractor;
import cz.alrenex.a4e.interactor.NetworkingDBInteractor;
import cz.alrenex.a4e.interactor.PushInteractor;
import cz.alrenex.a4e.interactor.SharedPreferencesInteractor;

import javax.inject.Singleton;

/**
 * Creates the interactors. Each call builds a new one; the component keeps one per binding. Most
 * interactors inject themselves in their constructors, so the app component must already exist
 * when these run.
 */
public class InteractorsModule {

    public static final String TAG = "cz.alrenex.a4e.di.InteractorsModule";

    @Singleton
    public IDatabaseInteractor provideDatabaseInteractor() {
        // There is no constructor argument, so this module supplies nothing that
        // DatabaseInteractor needs.
        return new DatabaseInteractor();
    }

    @Singleton
    public IApiInteractor provideApiInteractor(ApiDescription apiDescription) {
        // The description goes straight into the constructor, so the interactor uses whichever
        // Retrofit-built ApiDescription the provider returned at that moment.
        return new ApiInteractorImpl(apiDescription);
    }

    @Singleton
    public ISharedPreferencesInteractor provideSharedPreferencesInteractor() {
        return new SharedPreferencesInteractor();
    }

    @Singleton
    public IFirebaseInteractor provideFBInteractor() {
        return new FirebaseInteractor();
    }

    @Singleton
    public IPushInteractor providePushInteractor(PushDescription pushDescription) {
        // This follows the same pattern as the API interactor: the PushDescription comes from its
        // provider and is passed directly to the constructor.
        return new PushInteractor(pushDescription);
    }

    @Singleton
    public IInstagramInteractor provideInstagramInteractor() {
        return new InstagramInteractor();
    }

    @Singleton
    public IImageApiInteractor provideImageApiInteractor(ImageDescription imageDescription) {
        return new ImageApiInteractor(imageDescription);
    }

    @Singleton
    public INetworkingDBInteractor provideNetworkingDbInteractor() {
        return new NetworkingDBInteractor();
    }
}
