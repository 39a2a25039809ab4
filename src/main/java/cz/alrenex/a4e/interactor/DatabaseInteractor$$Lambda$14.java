/*
 * Binds a DatabaseInteractor, a List and an e_2 value. For each incoming List it calls
 * DatabaseInteractor._lambda$storeSessionsWithItsObjects$8 with all four, passing the captured
 * values first in constructor order and the incoming list last, and returns that result.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;
import rx.e_2;

final class DatabaseInteractor$$Lambda$14 implements f {
    private final DatabaseInteractor arg$1;
    private final List arg$2;
    private final e_2 arg$3;

    private DatabaseInteractor$$Lambda$14(DatabaseInteractor databaseInteractor, List list, e_2 observable) {
        this.arg$1 = databaseInteractor;
        this.arg$2 = list;
        this.arg$3 = observable;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor, List list, e_2 observable) {
        return new DatabaseInteractor$$Lambda$14(databaseInteractor, list, observable);
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$storeSessionsWithItsObjects$8(this.arg$1, this.arg$2, this.arg$3, (List) obj);
    }
}
