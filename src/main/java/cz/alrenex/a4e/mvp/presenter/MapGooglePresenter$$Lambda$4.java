package cz.alrenex.a4e.mvp.presenter;

import cz.alrenex.a4e.mvp.view.IMapGoogleView;

import rx.functions.Action1;

/**
 * It captures nothing, so one instance is shared. It asks the given view to request location
 * permission.
 */
final class MapGooglePresenter$$Lambda$4 implements Action1 {

    private static final MapGooglePresenter$$Lambda$4 instance = new MapGooglePresenter$$Lambda$4();


    private MapGooglePresenter$$Lambda$4() {

    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ((IMapGoogleView) obj).requestPermission();
    }
}
