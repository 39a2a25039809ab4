package cz.alrenex.a4e.mvp.presenter;

import rx.functions.Action1;

/**
 * Sends a failure to onPhotosError, which clears the presenter's loading flag so paging can
 * resume.
 */
final class InstagramPresenter$$Lambda$4 implements Action1 {

    private final InstagramPresenter presenter;

    private InstagramPresenter$$Lambda$4(InstagramPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 lambdaFactory$(InstagramPresenter instagramPresenter) {
        return new InstagramPresenter$$Lambda$4(instagramPresenter);
    }

    @Override
    public void call(Object obj) {
        InstagramPresenter.onPhotosError(presenter, (Throwable) obj);
    }
}
