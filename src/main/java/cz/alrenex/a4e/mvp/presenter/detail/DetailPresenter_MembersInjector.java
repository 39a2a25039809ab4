/*
 * Fills a DetailPresenter's dependencies from three providers. The Application context is set
 * through the base presenter's injector, then the database interactor and environment are assigned
 * directly. injectMembers sets all three, while the static helpers set one field each.
 */
package cz.alrenex.a4e.mvp.presenter.detail;

import dagger.MembersInjector;

import android.app.Application;

import cz.alrenex.a4e.Configuration.Environment;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter_MembersInjector;

import javax.inject.Provider;

public final class DetailPresenter_MembersInjector implements MembersInjector<DetailPresenter> {
    private final Provider<Application> contextProvider;
    private final Provider<IDatabaseInteractor> databaseInteractorProvider;
    private final Provider<Environment> environmentProvider;

    public DetailPresenter_MembersInjector(Provider<Application> provider, Provider<IDatabaseInteractor> provider2, Provider<Environment> provider3) {
        this.contextProvider = provider;
        this.databaseInteractorProvider = provider2;
        this.environmentProvider = provider3;
    }

    public static MembersInjector<DetailPresenter> create(Provider<Application> provider, Provider<IDatabaseInteractor> provider2, Provider<Environment> provider3) {
        return new DetailPresenter_MembersInjector(provider, provider2, provider3);
    }

    @Override
    public final void injectMembers(DetailPresenter detailPresenter) {
        // A null target is rejected before any provider is asked for a value.
        if (detailPresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The inherited context field is set through the base class's injector, so the base field
        // is filled before this class's own fields.
        BaseRxPresenter_MembersInjector.injectContext(detailPresenter,this.contextProvider);
        detailPresenter.databaseInteractor = this.databaseInteractorProvider.get();
        detailPresenter.environment = this.environmentProvider.get();
    }

    public static void injectDatabaseInteractor(DetailPresenter detailPresenter, Provider<IDatabaseInteractor> provider) {
        detailPresenter.databaseInteractor = provider.get();
    }

    public static void injectEnvironment(DetailPresenter detailPresenter, Provider<Environment> provider) {
        detailPresenter.environment = provider.get();
    }
}
