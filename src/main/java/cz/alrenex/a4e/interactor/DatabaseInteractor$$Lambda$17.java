/*
 * Captures an e_2 value and, for each Boolean received, returns
 * DatabaseInteractor._lambda$storeFullProgram$10 applied to the captured value and the incoming
 * Boolean.
 */
package cz.alrenex.a4e.interactor;

import rx.b.f;
import rx.e_2;

final class DatabaseInteractor$$Lambda$17 implements f {
    private final e_2 arg$1;

    private DatabaseInteractor$$Lambda$17(e_2 observable) {
        this.arg$1 = observable;
    }

    public static f lambdaFactory$(e_2 observable) {
        return new DatabaseInteractor$$Lambda$17(observable);
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$storeFullProgram$10(this.arg$1, (Boolean) obj);
    }
}
