/*
 * Holds a Session captured at construction and maps each incoming Performer through
 * DatabaseInteractor._lambda$createSessionTitleObservable$103, returning whatever that helper
 * yields. An argument that is not a Performer fails the cast with ClassCastException.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Performer;
import cz.alrenex.a4e.domain.model.Session;

import rx.b.f;

final class DatabaseInteractor$$Lambda$133 implements f {
    private final Session arg$1;

    private DatabaseInteractor$$Lambda$133(Session session) {
        this.arg$1 = session;
    }

    public static f lambdaFactory$(Session session) {
        return new DatabaseInteractor$$Lambda$133(session);
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$createSessionTitleObservable$103(this.arg$1, (Performer) obj);
    }
}
