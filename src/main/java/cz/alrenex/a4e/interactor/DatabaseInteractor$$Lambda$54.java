/*
 * Passes one Performer to DatabaseInteractor's per-performer obtainPerformersForGroup helper,
 * along with the interactor that lambdaFactory$ captured.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Performer;

import rx.b.f;

final class DatabaseInteractor$$Lambda$54 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$54(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$54(databaseInteractor);
    }

    @Override // rx.b.f
    public Object call(Object obj) {
        // The helper is static, so the bound interactor has to be passed explicitly ahead of the
        // Performer.
        return DatabaseInteractor._lambda$obtainPerformersForGroup$39(this.arg$1, (Performer) obj);
    }
}
