/*
 * Hands a List to DatabaseInteractor's obtainAllNotSubsessionTrendingSessionTrackPairs helper,
 * along with the interactor that lambdaFactory$ captured.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$30 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$30(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$30(databaseInteractor);
    }

    @Override // rx.b.f
    public Object call(Object obj) {
        // A non-List argument fails here with ClassCastException, while null passes through the
        // cast to the helper.
        return DatabaseInteractor._lambda$obtainAllNotSubsessionTrendingSessionTrackPairs$24(this.arg$1, (List) obj);
    }
}
