package cz.alrenex.a4e.mvp.presenter;

import rx.functions.Action1;

final class InstagramPresenter$$Lambda$2 implements Action1 {

    /**
     * It captures nothing, so one shared instance serves every caller. It prints the error's stack
     * trace.
     */
    private static final InstagramPresenter$$Lambda$2 instance = new InstagramPresenter$$Lambda$2();

    private InstagramPresenter$$Lambda$2() {

    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
