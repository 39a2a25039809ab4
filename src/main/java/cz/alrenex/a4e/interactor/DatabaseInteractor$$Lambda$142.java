/*
 * Captures an android.util.Pair and maps each incoming Session to the result of
 * DatabaseInteractor._lambda$null$53 called with that pair and the session.
 */
package cz.alrenex.a4e.interactor;

import android.util.Pair;

import cz.alrenex.a4e.domain.model.Session;

import rx.b.f;

final class DatabaseInteractor$$Lambda$142 implements f {
    private final Pair arg$1;

    private DatabaseInteractor$$Lambda$142(Pair pair) {
        this.arg$1 = pair;
    }

    public static f lambdaFactory$(Pair pair) {
        return new DatabaseInteractor$$Lambda$142(pair);
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$null$53(this.arg$1, (Session) obj);
    }
}
