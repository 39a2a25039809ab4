/*
 * Holds a Session and passes it, with each incoming List, to DatabaseInteractor._lambda$null$78.
 * The call is void, so whatever the helper does to its arguments is the only effect.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Session;

import java.util.List;

import rx.b.b_2;

final class DatabaseInteractor$$Lambda$138 implements b_2 {
    private final Session arg$1;

    private DatabaseInteractor$$Lambda$138(Session session) {
        this.arg$1 = session;
    }

    public static b_2 lambdaFactory$(Session session) {
        return new DatabaseInteractor$$Lambda$138(session);
    }

    public void call(Object obj) {
        DatabaseInteractor._lambda$null$78(this.arg$1, (List) obj);
    }
}
