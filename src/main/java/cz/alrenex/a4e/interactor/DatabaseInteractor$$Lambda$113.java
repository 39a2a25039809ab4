/*
 * Holds the DatabaseInteractor given to lambdaFactory$. Its call casts its argument to
 * android.util.Pair and returns that interactor's obtainPerformerPairImages result for the pair.
 */
package cz.alrenex.a4e.interactor;

import android.util.Pair;

import rx.b.f;

final class DatabaseInteractor$$Lambda$113 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$113(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$113(databaseInteractor);
    }

    public Object call(Object obj) {
        return this.arg$1.obtainPerformerPairImages((Pair) obj);
    }
}
