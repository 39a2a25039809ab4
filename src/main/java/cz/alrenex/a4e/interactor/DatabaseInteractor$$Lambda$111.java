/*
 * Holds the Pair given to lambdaFactory$. Its call casts its argument to List and passes the pair
 * and that list to DatabaseInteractor._lambda$obtainPerformerPairImages$87, returning nothing.
 */
package cz.alrenex.a4e.interactor;

import android.util.Pair;

import java.util.List;

import rx.b.b_2;

final class DatabaseInteractor$$Lambda$111 implements b_2 {
    private final Pair arg$1;

    private DatabaseInteractor$$Lambda$111(Pair pair) {
        this.arg$1 = pair;
    }

    public static b_2 lambdaFactory$(Pair pair) {
        return new DatabaseInteractor$$Lambda$111(pair);
    }

    public void call(Object obj) {
        DatabaseInteractor._lambda$obtainPerformerPairImages$87(this.arg$1, (List) obj);
    }
}
