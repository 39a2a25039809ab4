/*
 * Holds the DatabaseInteractor given to lambdaFactory$. Its call casts its argument to List and
 * returns the result of createStoreSessionInnerObjectsObservable, run on that captured interactor
 * with the list.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$11 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$11(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$11(databaseInteractor);
    }

    public Object call(Object obj) {
        return this.arg$1.createStoreSessionInnerObjectsObservable((List) obj);
    }
}
