package cz.alrenex.a4e.mvp.presenter;

import rx.b.b_2;

final class InstagramPresenter$$Lambda$2 implements b_2 {

    /**
     * It captures nothing, so one shared instance serves every caller. It prints the error's stack
     * trace.
     */
    private static final InstagramPresenter$$Lambda$2 instance = new InstagramPresenter$$Lambda$2();

    private InstagramPresenter$$Lambda$2() {

    }

    public static b_2 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
