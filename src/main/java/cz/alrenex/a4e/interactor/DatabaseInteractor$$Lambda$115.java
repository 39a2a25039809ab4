/*
 * Holds the Pair given to lambdaFactory$. Its call casts its argument to List and returns what
 * DatabaseInteractor._lambda$obtainPerformerTags$90 computes from the pair and the list.
 */
package cz.alrenex.a4e.interactor;

import android.util.Pair;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$115 implements f {
    private final Pair arg$1;

    private DatabaseInteractor$$Lambda$115(Pair pair) {
        this.arg$1 = pair;
    }

    public static f lambdaFactory$(Pair pair) {
        return new DatabaseInteractor$$Lambda$115(pair);
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$obtainPerformerTags$90(this.arg$1, (List) obj);
    }
}
