/*
 * Holds a DatabaseInteractor and maps each incoming List through
 * DatabaseInteractor._lambda$obtainAllNotEndedSessionTrackPairsWithoutSubsessions$19, with the
 * held interactor as the first argument, and returns that helper's result. Each factory call makes
 * a new instance.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$25 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$25(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$25(databaseInteractor);
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$obtainAllNotEndedSessionTrackPairsWithoutSubsessions$19(this.arg$1, (List) obj);
    }
}
