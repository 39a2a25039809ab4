/*
 * Passes a single Performer to DatabaseInteractor's per-performer obtainTrendingPerformers helper,
 * along with the interactor that lambdaFactory$ captured.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Performer;

import rx.b.f;

final class DatabaseInteractor$$Lambda$33 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$33(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$33(databaseInteractor);
    }

    @Override // rx.b.f
    public Object call(Object obj) {
        // A non-Performer argument throws ClassCastException at this cast, while null passes
        // through to the helper.
        return DatabaseInteractor._lambda$obtainTrendingPerformers$27(this.arg$1, (Performer) obj);
    }
}
