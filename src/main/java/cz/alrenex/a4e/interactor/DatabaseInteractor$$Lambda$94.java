/*
 * Each lambdaFactory$ call makes a new holder for the given DatabaseInteractor, and call passes
 * that interactor and the argument, cast to List, to _lambda$obtainFilteredSessionTrackPairs$69.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final /* synthetic */ class DatabaseInteractor$$Lambda$94 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$94(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$94(databaseInteractor);
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$obtainFilteredSessionTrackPairs$69(this.arg$1, (List) obj);
    }
}
