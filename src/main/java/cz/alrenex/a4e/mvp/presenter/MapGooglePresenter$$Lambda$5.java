package cz.alrenex.a4e.mvp.presenter;

import android.location.Location;

import rx.functions.Action1;

/**
 * Hands each location fix to onLocationObtained for the captured presenter. The value must be a
 * Location or the cast throws.
 */
final class MapGooglePresenter$$Lambda$5 implements Action1 {

    private final MapGooglePresenter presenter;


    private MapGooglePresenter$$Lambda$5(MapGooglePresenter mapGooglePresenter) {
        presenter = mapGooglePresenter;

    }

    public static Action1 lambdaFactory$(MapGooglePresenter mapGooglePresenter) {
        return new MapGooglePresenter$$Lambda$5(mapGooglePresenter);
    }

    @Override
    public void call(Object obj) {
        MapGooglePresenter.onLocationObtained(presenter, (Location) obj);
    }
}
