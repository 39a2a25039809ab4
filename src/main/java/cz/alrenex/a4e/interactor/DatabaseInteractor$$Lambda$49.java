/*
 * Hands a List to DatabaseInteractor's obtainGroupsWithSessions helper, along with the interactor
 * that lambdaFactory$ captured.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$49 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$49(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$49(databaseInteractor);
    }

    @Override // rx.b.f
    public Object call(Object obj) {
        // The helper is static, so the bound interactor has to be passed explicitly as its first
        // argument.
        return DatabaseInteractor._lambda$obtainGroupsWithSessions$36(this.arg$1, (List) obj);
    }
}
