/*
 * Holds the DatabaseInteractor given to lambdaFactory$. Its call casts its argument to
 * android.util.Pair and returns DatabaseInteractor._lambda$obtainSessionImagesForTrackPairs$82
 * applied to that interactor and the pair.
 */
package cz.alrenex.a4e.interactor;

import android.util.Pair;

import rx.b.f;

final class DatabaseInteractor$$Lambda$105 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$105(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$105(databaseInteractor);
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$obtainSessionImagesForTrackPairs$82(this.arg$1, (Pair) obj);
    }
}
