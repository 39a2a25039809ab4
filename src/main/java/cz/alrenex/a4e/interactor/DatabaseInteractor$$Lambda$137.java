/*
 * Captures one List at construction. For each second List received, it returns
 * DatabaseInteractor._lambda$null$77 applied to the captured list first and the incoming one
 * second.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$137 implements f {
    private final List arg$1;

    private DatabaseInteractor$$Lambda$137(List list) {
        this.arg$1 = list;
    }

    public static f lambdaFactory$(List list) {
        return new DatabaseInteractor$$Lambda$137(list);
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$null$77(this.arg$1, (List) obj);
    }
}
