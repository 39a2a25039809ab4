/*
 * Holds the DatabaseInteractor given to lambdaFactory$. Its call casts its argument to Event and
 * returns that interactor's obtainColorsForEventId result, so each Event is looked up through the
 * captured object.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Event;

import rx.b.f;

final class DatabaseInteractor$$Lambda$129 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$129(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$129(databaseInteractor);
    }

    public Object call(Object obj) {
        return this.arg$1.obtainColorsForEventId((Event) obj);
    }
}
