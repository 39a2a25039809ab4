package cz.alrenex.a4e.mvp.presenter;

import android.location.Location;

import rx.b.b_2;

/**
 * Hands each location fix to onLocationObtained for the captured presenter. The value must be a
 * Location or the cast throws.
 */
final class MapGooglePresenter$$Lambda$5 implements b_2 {

    private final MapGooglePresenter presenter;


    private MapGooglePresenter$$Lambda$5(MapGooglePresenter mapGooglePresenter) {
        presenter = mapGooglePresenter;

    }

    public static b_2 lambdaFactory$(MapGooglePresenter mapGooglePresenter) {
        return new MapGooglePresenter$$Lambda$5(mapGooglePresenter);
    }

    @Override
    public void call(Object obj) {
        MapGooglePresenter.onLocationObtained(presenter, (Location) obj);
    }
}
