/*
 * Hands a List to DatabaseInteractor's obtainAllSessionTrackPairsWithoutSubsessions helper, along
 * with the interactor that lambdaFactory$ captured.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$27 implements f {
    /**
     * Set once by the private constructor, so each object stays bound to the interactor it was
     * built with.
     */
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$27(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$27(databaseInteractor);
    }

    @Override // rx.b.f
    public Object call(Object obj) {
        return DatabaseInteractor._lambda$obtainAllSessionTrackPairsWithoutSubsessions$21(this.arg$1, (List) obj);
    }
}
