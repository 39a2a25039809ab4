/*
 * Captures an android.util.Pair and, for each Session received, returns the result of
 * DatabaseInteractor._lambda$null$81 applied to that pair and the session.
 */
package cz.alrenex.a4e.interactor;

import android.util.Pair;

import cz.alrenex.a4e.domain.model.Session;

import rx.b.f;

final class DatabaseInteractor$$Lambda$134 implements f {
    private final Pair arg$1;

    private DatabaseInteractor$$Lambda$134(Pair pair) {
        this.arg$1 = pair;
    }

    public static f lambdaFactory$(Pair pair) {
        return new DatabaseInteractor$$Lambda$134(pair);
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$null$81(this.arg$1, (Session) obj);
    }
}
