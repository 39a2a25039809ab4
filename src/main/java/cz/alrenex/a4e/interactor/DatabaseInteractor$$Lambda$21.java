/*
 * Holds a DatabaseInteractor and maps each incoming Event through
 * DatabaseInteractor._lambda$storeEvents$15. The held interactor is passed as the first argument,
 * and whatever that helper yields is returned.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Event;

import rx.b.f;

final class DatabaseInteractor$$Lambda$21 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$21(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$21(databaseInteractor);
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$storeEvents$15(this.arg$1, (Event) obj);
    }
}
