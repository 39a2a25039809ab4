package cz.alrenex.a4e.mvp.presenter;

import cz.alrenex.a4e.domain.model.Event;
import cz.alrenex.a4e.mvp.view.IInstagramView;

import rx.functions.Action2;

/**
 * Passes a two-argument callback on to onEventLoaded. The first argument is cast to the view and
 * the second to Event; either cast throws on any other type.
 */
final class InstagramPresenter$$Lambda$1 implements Action2 {

    private final InstagramPresenter presenter;


    private InstagramPresenter$$Lambda$1(InstagramPresenter instagramPresenter) {
        presenter = instagramPresenter;

    }

    public static Action2 lambdaFactory$(InstagramPresenter instagramPresenter) {
        return new InstagramPresenter$$Lambda$1(instagramPresenter);
    }

    @Override
    public void call(Object obj, Object event) {
        InstagramPresenter.onEventLoaded(presenter, (IInstagramView) obj, (Event) event);
    }
}
