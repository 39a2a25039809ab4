/*
 * Fills the @Inject fields of a MyProgramPresenter from four providers. One Application provider
 * is passed to BaseRxPresenter's injector, and three serve the presenter's own fields. The fields
 * are written directly, which works because they are package-private and this class is in the same
 * package. The providers are stored at construction and queried again on every injection, so each
 * injection gets whatever they return at that moment.
 */
package cz.alrenex.a4e.mvp.presenter;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.Configuration.Environment;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter_MembersInjector;

import javax.inject.Provider;

public final class MyProgramPresenter_MembersInjector
        implements MembersInjector<MyProgramPresenter> {
    /**
     * Used only for the base class's context, not for any field declared by this presenter.
     */
    private final Provider<Application> contextProvider;
    private final Provider<IDatabaseInteractor> databaseInteractorProvider;
    private final Provider<Environment> environmentProvider;
    private final Provider<ISharedPreferencesInteractor> spInteractorProvider;

    public MyProgramPresenter_MembersInjector(
            Provider<Application> contextProvider,
            Provider<IDatabaseInteractor> databaseInteractorProvider,
            Provider<Environment> environmentProvider,
            Provider<ISharedPreferencesInteractor> spInteractorProvider) {
        this.contextProvider = contextProvider;
        this.databaseInteractorProvider = databaseInteractorProvider;
        this.environmentProvider = environmentProvider;
        this.spInteractorProvider = spInteractorProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<MyProgramPresenter> create(
            Provider<Application> contextProvider,
            Provider<IDatabaseInteractor> databaseInteractorProvider,
            Provider<Environment> environmentProvider,
            Provider<ISharedPreferencesInteractor> spInteractorProvider) {
        return new MyProgramPresenter_MembersInjector(
                contextProvider,
                databaseInteractorProvider,
                environmentProvider,
                spInteractorProvider);
    }

    @Override
    public final void injectMembers(MyProgramPresenter instance) {
        // A null instance is rejected up front, before any provider is called or any field is
        // written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class's context is injected before the subclass fields, so the superclass part
        // is set up first.
        BaseRxPresenter_MembersInjector.injectContext(instance, contextProvider);
        instance.databaseInteractor = databaseInteractorProvider.get();
        instance.environment = environmentProvider.get();
        instance.spInteractor = spInteractorProvider.get();
    }

    /**
     * Each of these static methods sets a single field, calling its provider once per call.
     */
    public static void injectDatabaseInteractor(
            MyProgramPresenter instance,
            Provider<IDatabaseInteractor> databaseInteractorProvider) {
        instance.databaseInteractor = databaseInteractorProvider.get();
    }

    public static void injectEnvironment(
            MyProgramPresenter instance, Provider<Environment> environmentProvider) {
        instance.environment = environmentProvider.get();
    }

    public static void injectSpInteractor(
            MyProgramPresenter instance,
            Provider<ISharedPreferencesInteractor> spInteractorProvider) {
        instance.spInteractor = spInteractorProvider.get();
    }
}
