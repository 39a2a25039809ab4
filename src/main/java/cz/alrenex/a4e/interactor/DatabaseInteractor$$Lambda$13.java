/*
 * Holds the DatabaseInteractor given to lambdaFactory$. Its call casts its argument to Session and
 * returns that interactor's createSessionTitleObservable result, so the instance method runs on
 * the captured object.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Session;

import rx.b.f;

final class DatabaseInteractor$$Lambda$13 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$13(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$13(databaseInteractor);
    }

    public Object call(Object obj) {
        return this.arg$1.createSessionTitleObservable((Session) obj);
    }
}
