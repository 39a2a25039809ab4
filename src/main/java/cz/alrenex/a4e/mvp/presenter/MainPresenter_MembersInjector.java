/*
 * Sets the dependencies of MainPresenter: the application context through the base presenter's
 * injector, and five interactors through direct field writes. The providers are captured once, in
 * the constructor or in create, and queried on every injectMembers call, so one injector can fill
 * many presenters. Each static injectX method sets a single field, for callers that need one
 * dependency without the others.
 */
package cz.alrenex.a4e.mvp.presenter;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.interactor.IFirebaseInteractor;
import cz.alrenex.a4e.interactor.IPushInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter_MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {

    /**
     * Passed on to BaseRxPresenter_MembersInjector.injectContext instead of being written by this
     * class.
     */
    private final Provider<Application> contextProvider;


    private final Provider<IApiInteractor> apiInteractorProvider;
    private final Provider<IDatabaseInteractor> databaseInteractorProvider;
    private final Provider<IFirebaseInteractor> firebaseInteractorProvider;

    private final Provider<IPushInteractor> pushInteractorProvider;
    private final Provider<ISharedPreferencesInteractor> spInteractorProvider;



    /**
     * Each parameter has its own Provider type argument, so passing the providers in the wrong
     * order fails to compile.
     */
    public MainPresenter_MembersInjector(
            Provider<Application> contextProvider,
            Provider<IApiInteractor> apiInteractorProvider,
            Provider<IDatabaseInteractor> databaseInteractorProvider,
            Provider<IFirebaseInteractor> firebaseInteractorProvider,
            Provider<IPushInteractor> pushInteractorProvider,
            Provider<ISharedPreferencesInteractor> spInteractorProvider
    ) {
        this.contextProvider = contextProvider;
        this.apiInteractorProvider = apiInteractorProvider;
        this.databaseInteractorProvider = databaseInteractorProvider;
        this.firebaseInteractorProvider = firebaseInteractorProvider;
        this.pushInteractorProvider = pushInteractorProvider;
        this.spInteractorProvider = spInteractorProvider;
    }

    /**
     * Static factory that takes the same arguments as the constructor and does nothing beyond
     * building the injector.
     */
    public static MembersInjector<MainPresenter> create(
            Provider<Application> contextProvider,
            Provider<IApiInteractor> apiInteractorProvider,
            Provider<IDatabaseInteractor> databaseInteractorProvider,
            Provider<IFirebaseInteractor> firebaseInteractorProvider,
            Provider<IPushInteractor> pushInteractorProvider,
            Provider<ISharedPreferencesInteractor> spInteractorProvider) {
        return new MainPresenter_MembersInjector(
                contextProvider, apiInteractorProvider, databaseInteractorProvider, firebaseInteractorProvider, pushInteractorProvider, spInteractorProvider);
    }

    @Override
    public void injectMembers(MainPresenter instance) {
        // Checking for null first gives a failure with an explicit message before any field is
        // touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class's context is set first, then the fields declared for MainPresenter.
        BaseRxPresenter_MembersInjector.injectContext(instance, contextProvider);
        // get() is called on every injection, so the instance supplied depends on the provider's
        // scope.
        instance.apiInteractor = apiInteractorProvider.get();
        instance.databaseInteractor = databaseInteractorProvider.get();
        instance.firebaseInteractor = firebaseInteractorProvider.get();
        instance.pushInteractor = pushInteractorProvider.get();
        instance.spInteractor = spInteractorProvider.get();
    }

    /**
     * These helpers set one field and do no null check on instance, so a null target throws at the
     * assignment.
     */
    public static void injectApiInteractor(
            MainPresenter instance, Provider<IApiInteractor> apiInteractorProvider) {
        instance.apiInteractor = apiInteractorProvider.get();
    }
    public static void injectDatabaseInteractor(
            MainPresenter instance, Provider<IDatabaseInteractor> databaseInteractorProvider) {
        instance.databaseInteractor = databaseInteractorProvider.get();
    }
    public static void injectFirebaseInteractor(
            MainPresenter instance, Provider<IFirebaseInteractor> firebaseInteractorProvider) {
        instance.firebaseInteractor = firebaseInteractorProvider.get();
    }
    public static void injectPushInteractor(
            MainPresenter instance, Provider<IPushInteractor> pushInteractorProvider) {
        instance.pushInteractor = pushInteractorProvider.get();
    }
    public static void injectSpInteractor(
            MainPresenter instance, Provider<ISharedPreferencesInteractor> spInteractorProvider) {
        instance.spInteractor = spInteractorProvider.get();
    }

}
