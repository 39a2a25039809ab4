/*
 * Captures a String array and returns, for each incoming android.util.Pair, the result of
 * DatabaseInteractor._lambda$null$48 applied to the array and the pair.
 */
package cz.alrenex.a4e.interactor;

import android.util.Pair;

import rx.b.f;

final class DatabaseInteractor$$Lambda$144 implements f {
    private final String[] arg$1;

    private DatabaseInteractor$$Lambda$144(String[] strings) {
        this.arg$1 = strings;
    }

    public static f lambdaFactory$(String[] strings) {
        return new DatabaseInteractor$$Lambda$144(strings);
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$null$48(this.arg$1, (Pair) obj);
    }
}
