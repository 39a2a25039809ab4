/*
 * Holds a Session and, for each Performer passed to its void call method, invokes
 * DatabaseInteractor._lambda$createSessionTitleObservable$102 with both. Nothing is returned, so
 * any effect lies in that helper.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Performer;
import cz.alrenex.a4e.domain.model.Session;

import rx.b.b_2;

final class DatabaseInteractor$$Lambda$132 implements b_2 {
    private final Session arg$1;

    private DatabaseInteractor$$Lambda$132(Session session) {
        this.arg$1 = session;
    }

    public static b_2 lambdaFactory$(Session session) {
        return new DatabaseInteractor$$Lambda$132(session);
    }

    public void call(Object obj) {
        DatabaseInteractor._lambda$createSessionTitleObservable$102(this.arg$1, (Performer) obj);
    }
}
