/*
 * Func1 that passes the captured DatabaseInteractor and each List to the static
 * mapSessionTrackPairsByParentId and returns what it gives back.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.functions.Func1;

final class SessionTrackPairsByParentFunc implements Func1 {

    private final DatabaseInteractor interactor;

    private SessionTrackPairsByParentFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * New instance per call, each tied to the interactor passed in.
     */
    public static Func1 lambdaFactory$(DatabaseInteractor interactor) {
        return new SessionTrackPairsByParentFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        return DatabaseInteractor.mapSessionTrackPairsByParentId(interactor, (List) o);
    }
}
