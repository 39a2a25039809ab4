/*
 * Passes each Track it receives to the captured interactor's obtainAdditionalTrackData and returns
 * whatever that method produces.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Track;

import rx.b.f;

final class DatabaseInteractor$$Lambda$45 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$45(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    /**
     * Builds a new object on every call because each one keeps its own interactor reference.
     */
    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$45(databaseInteractor);
    }

    @Override // rx.b.f
    public Object call(Object obj) {
        return this.arg$1.obtainAdditionalTrackData((Track) obj);
    }
}
