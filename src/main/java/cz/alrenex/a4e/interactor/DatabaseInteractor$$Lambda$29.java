/*
 * Hands a List to DatabaseInteractor's obtainTrendingSessionTrackPairs helper, along with the
 * interactor that lambdaFactory$ captured.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$29 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$29(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$29(databaseInteractor);
    }

    @Override // rx.b.f
    public Object call(Object obj) {
        // The helper is static, so the bound interactor has to be passed explicitly as its first
        // argument.
        return DatabaseInteractor._lambda$obtainTrendingSessionTrackPairs$23(this.arg$1, (List) obj);
    }
}
