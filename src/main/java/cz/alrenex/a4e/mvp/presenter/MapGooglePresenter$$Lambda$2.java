package cz.alrenex.a4e.mvp.presenter;

import rx.functions.Action1;

/**
 * It captures nothing, so one shared instance is used. It prints the error's stack trace.
 */
final class MapGooglePresenter$$Lambda$2 implements Action1 {

    private static final MapGooglePresenter$$Lambda$2 instance = new MapGooglePresenter$$Lambda$2();

    private MapGooglePresenter$$Lambda$2() {

    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
