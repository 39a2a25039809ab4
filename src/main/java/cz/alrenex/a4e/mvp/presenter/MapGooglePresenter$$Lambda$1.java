package cz.alrenex.a4e.mvp.presenter;

import java.util.List;

import rx.functions.Action1;

/**
 * Passes each loaded value to setMapObjects as a raw List whose elements are used as MapObject.
 */
final class MapGooglePresenter$$Lambda$1 implements Action1 {

    private final MapGooglePresenter presenter;


    private MapGooglePresenter$$Lambda$1(MapGooglePresenter mapGooglePresenter) {
        presenter = mapGooglePresenter;

    }

    public static Action1 lambdaFactory$(MapGooglePresenter mapGooglePresenter) {
        return new MapGooglePresenter$$Lambda$1(mapGooglePresenter);
    }

    @Override
    public void call(Object obj) {
        presenter.setMapObjects((List) obj);
    }
}
