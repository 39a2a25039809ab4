/*
 * Func1 that feeds each Track it receives to the captured interactor's obtainAdditionalTrackData
 * and returns that result untouched.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Track;

import rx.functions.Func1;

final class AdditionalTrackDataFunc implements Func1 {

    private final DatabaseInteractor interactor;

    private AdditionalTrackDataFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    public static Func1 lambdaFactory$(DatabaseInteractor interactor) {
        return new AdditionalTrackDataFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        // Input other than a Track fails with ClassCastException before the interactor runs.
        return interactor.obtainAdditionalTrackData((Track) o);
    }
}
