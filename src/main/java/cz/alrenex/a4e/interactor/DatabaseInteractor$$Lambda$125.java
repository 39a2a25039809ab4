/*
 * Holds the Event given to lambdaFactory$. Its call casts its argument to List and returns what
 * DatabaseInteractor._lambda$obtainDaysForEventId$97 computes from the Event and that list.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Event;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$125 implements f {
    private final Event arg$1;

    private DatabaseInteractor$$Lambda$125(Event event) {
        this.arg$1 = event;
    }

    public static f lambdaFactory$(Event event) {
        return new DatabaseInteractor$$Lambda$125(event);
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$obtainDaysForEventId$97(this.arg$1, (List) obj);
    }
}
