/*
 * Holds the DatabaseInteractor it was built with and maps each incoming Session through the static
 * helper DatabaseInteractor._lambda$null$47. That interactor is passed explicitly as the first
 * argument.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Session;

import rx.b.f;

final class DatabaseInteractor$$Lambda$143 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$143(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$143(databaseInteractor);
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$null$47(this.arg$1, (Session) obj);
    }
}
