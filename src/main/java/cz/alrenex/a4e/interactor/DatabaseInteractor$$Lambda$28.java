/*
 * Hands a List to DatabaseInteractor's obtainAllFavouredSessionTrackPairs helper, along with the
 * interactor that lambdaFactory$ captured.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$28 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$28(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    /**
     * Builds a new object on every call because each one keeps its own interactor reference.
     */
    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$28(databaseInteractor);
    }

    @Override // rx.b.f
    public Object call(Object obj) {
        return DatabaseInteractor._lambda$obtainAllFavouredSessionTrackPairs$22(this.arg$1, (List) obj);
    }
}
