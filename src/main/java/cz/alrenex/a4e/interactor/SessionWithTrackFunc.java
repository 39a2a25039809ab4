/*
 * Func1 that hands an android.util.Pair and the captured interactor to the static
 * DatabaseInteractor.mapSessionWithTrack and returns the result.
 */
package cz.alrenex.a4e.interactor;

import android.util.Pair;

import rx.functions.Func1;

final class SessionWithTrackFunc implements Func1 {

    private final DatabaseInteractor interactor;

    private SessionWithTrackFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    public static Func1 lambdaFactory$(DatabaseInteractor interactor) {
        return new SessionWithTrackFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        // The Pair is raw, so its element types are not checked here.
        return DatabaseInteractor.mapSessionWithTrack(interactor, (Pair) o);
    }
}
