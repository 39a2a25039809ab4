/*
 * Hands a List to DatabaseInteractor's obtainAllNotParentSessionTrendingSessionTrackPairs helper,
 * along with the interactor that lambdaFactory$ captured.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$31 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$31(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    /**
     * Builds a new object on every call because each one keeps its own interactor reference.
     */
    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$31(databaseInteractor);
    }

    @Override // rx.b.f
    public Object call(Object obj) {
        return DatabaseInteractor._lambda$obtainAllNotParentSessionTrendingSessionTrackPairs$25(this.arg$1, (List) obj);
    }
}
