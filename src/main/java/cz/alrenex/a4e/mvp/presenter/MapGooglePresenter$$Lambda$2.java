package cz.alrenex.a4e.mvp.presenter;

import rx.b.b_2;

/**
 * It captures nothing, so one shared instance is used. It prints the error's stack trace.
 */
final class MapGooglePresenter$$Lambda$2 implements b_2 {

    private static final MapGooglePresenter$$Lambda$2 instance = new MapGooglePresenter$$Lambda$2();

    private MapGooglePresenter$$Lambda$2() {

    }

    public static b_2 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
