package cz.alrenex.a4e.mvp.presenter;

import cz.alrenex.a4e.mvp.view.IMapGoogleView;

import rx.functions.Action1;

/**
 * Shows the captured presenter's pins on the given view. pins is read when this runs, not when it
 * was created.
 */
final class MapGooglePresenter$$Lambda$3 implements Action1 {

    private final MapGooglePresenter presenter;


    private MapGooglePresenter$$Lambda$3(MapGooglePresenter mapGooglePresenter) {
        presenter = mapGooglePresenter;

    }

    public static Action1 lambdaFactory$(MapGooglePresenter mapGooglePresenter) {
        return new MapGooglePresenter$$Lambda$3(mapGooglePresenter);
    }

    @Override
    public void call(Object obj) {
        MapGooglePresenter.showPinsOn(presenter, (IMapGoogleView) obj);
    }
}
