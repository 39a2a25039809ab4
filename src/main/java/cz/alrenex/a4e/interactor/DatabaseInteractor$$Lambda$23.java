/*
 * Holds a DatabaseInteractor and an Event. For each Boolean received it calls
 * DatabaseInteractor._lambda$storeEventWithDays$17 with the interactor, the event and that
 * Boolean. The call is void, so all effects come from that helper.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Event;

import rx.b.b_2;

final class DatabaseInteractor$$Lambda$23 implements b_2 {
    private final DatabaseInteractor arg$1;
    private final Event arg$2;

    private DatabaseInteractor$$Lambda$23(DatabaseInteractor databaseInteractor, Event event) {
        this.arg$1 = databaseInteractor;
        this.arg$2 = event;
    }

    public static b_2 lambdaFactory$(DatabaseInteractor databaseInteractor, Event event) {
        return new DatabaseInteractor$$Lambda$23(databaseInteractor, event);
    }

    public void call(Object obj) {
        DatabaseInteractor._lambda$storeEventWithDays$17(this.arg$1, this.arg$2, (Boolean) obj);
    }
}
