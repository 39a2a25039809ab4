package cz.alrenex.a4e.mvp.presenter;

import android.os.Bundle;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter;
import cz.alrenex.a4e.mvp.view.IMapsView;

import javax.inject.Inject;

/**
 * Presenter of the map overview. It tells which kinds of map the event has, as recorded when the
 * maps were last downloaded.
 */
public class MapOverviewPresenter extends BaseRxPresenter<IMapsView> {

    public static final String TAG = MapOverviewPresenter.class.getName();

    @Inject
    ISharedPreferencesInteractor spInteractor;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
    }

    public boolean hasGoogleMap() {
        return spInteractor.hasGoogleMap();
    }

    public boolean hasImageMap() {
        return spInteractor.hasImageMap();
    }
}
