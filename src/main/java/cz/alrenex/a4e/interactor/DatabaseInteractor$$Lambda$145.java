/*
 * Uses one shared instance, as nothing is captured, to map each incoming android.util.Pair through
 * DatabaseInteractor._lambda$null$49 and return its result.
 */
package cz.alrenex.a4e.interactor;

import android.util.Pair;

import rx.b.f;

final class DatabaseInteractor$$Lambda$145 implements f {
    private static final DatabaseInteractor$$Lambda$145 instance = new DatabaseInteractor$$Lambda$145();

    private DatabaseInteractor$$Lambda$145() {
    }

    public static f lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$null$49((Pair) obj);
    }
}
