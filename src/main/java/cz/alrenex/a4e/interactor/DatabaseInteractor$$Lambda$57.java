/*
 * Passes one Performer to DatabaseInteractor's per-performer obtainPerformersForSession helper,
 * along with the interactor that lambdaFactory$ captured.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Performer;

import rx.b.f;

final class DatabaseInteractor$$Lambda$57 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$57(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$57(databaseInteractor);
    }

    @Override // rx.b.f
    public Object call(Object obj) {
        // A non-Performer argument throws ClassCastException, while null goes on to the helper
        // with the bound interactor.
        return DatabaseInteractor._lambda$obtainPerformersForSession$41(this.arg$1, (Performer) obj);
    }
}
