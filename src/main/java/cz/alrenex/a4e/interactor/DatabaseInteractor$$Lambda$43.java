/*
 * Passes each Track it receives to the captured interactor's obtainAdditionalTrackData and returns
 * whatever that method produces.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Track;

import rx.b.f;

final class DatabaseInteractor$$Lambda$43 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$43(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$43(databaseInteractor);
    }

    @Override // rx.b.f
    public Object call(Object obj) {
        // A non-Track argument throws ClassCastException here, while null reaches
        // obtainAdditionalTrackData unchanged.
        return this.arg$1.obtainAdditionalTrackData((Track) obj);
    }
}
