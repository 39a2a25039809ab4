package cz.alrenex.a4e.mvp.presenter;

import cz.alrenex.a4e.domain.model.social.inst.InstagramResponse;

import rx.functions.Action1;

/**
 * Forwards each emitted value to onPhotosLoaded for the captured presenter. The value must be an
 * InstagramResponse or the cast throws.
 */
final class InstagramPresenter$$Lambda$3 implements Action1 {

    private final InstagramPresenter presenter;

    private InstagramPresenter$$Lambda$3(InstagramPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 lambdaFactory$(InstagramPresenter instagramPresenter) {
        return new InstagramPresenter$$Lambda$3(instagramPresenter);
    }

    @Override
    public void call(Object response) {
        InstagramPresenter.onPhotosLoaded(presenter, (InstagramResponse) response);
    }



}
