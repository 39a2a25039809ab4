package cz.alrenex.a4e.mvp.presenter;

import android.location.Location;

import cz.alrenex.a4e.mvp.view.IMapGoogleView;

import rx.functions.Action1;

/**
 * Holds one Location and shows it on whichever view it is called with. A new instance is created
 * for every fix.
 */
final class MapGooglePresenter$$Lambda$6 implements Action1 {

    private final Location location;


    private MapGooglePresenter$$Lambda$6(Location location) {
        this.location = location;

    }

    public static Action1 lambdaFactory$(Location location) {
        return new MapGooglePresenter$$Lambda$6(location);
    }

    @Override
    public void call(Object obj) {
        MapGooglePresenter.showPositionOn(location, (IMapGoogleView) obj);
    }
}
