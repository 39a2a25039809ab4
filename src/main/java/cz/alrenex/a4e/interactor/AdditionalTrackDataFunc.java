package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Track;

import rx.b.f;

final class AdditionalTrackDataFunc implements f {

    private final DatabaseInteractor interactor;

    private AdditionalTrackDataFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    public static f lambdaFactory$(DatabaseInteractor interactor) {
        return new AdditionalTrackDataFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        // New instance per factory call bound to that interactor; a non-Track argument throws
        // ClassCastException.
        return interactor.obtainAdditionalTrackData((Track) o);
    }
}
