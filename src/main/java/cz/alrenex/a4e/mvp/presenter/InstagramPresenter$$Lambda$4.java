package cz.alrenex.a4e.mvp.presenter;

import rx.b.b_2;

/**
 * Sends a failure to onPhotosError, which clears the presenter's loading flag so paging can
 * resume.
 */
final class InstagramPresenter$$Lambda$4 implements b_2 {

    private final InstagramPresenter presenter;

    private InstagramPresenter$$Lambda$4(InstagramPresenter presenter) {
        this.presenter = presenter;
    }

    public static b_2 lambdaFactory$(InstagramPresenter instagramPresenter) {
        return new InstagramPresenter$$Lambda$4(instagramPresenter);
    }

    @Override
    public void call(Object obj) {
        InstagramPresenter.onPhotosError(presenter, (Throwable) obj);
    }
}
