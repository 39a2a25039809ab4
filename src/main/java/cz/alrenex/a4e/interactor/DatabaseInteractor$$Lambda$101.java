/*
 * Holds the Session given to lambdaFactory$. Its call casts its single argument to List and passes
 * the Session and that list to DatabaseInteractor._lambda$obtainSessionImages$72, returning
 * nothing.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Session;

import java.util.List;

import rx.b.b_2;

final class DatabaseInteractor$$Lambda$101 implements b_2 {
    private final Session arg$1;

    private DatabaseInteractor$$Lambda$101(Session session) {
        this.arg$1 = session;
    }

    public static b_2 lambdaFactory$(Session session) {
        return new DatabaseInteractor$$Lambda$101(session);
    }

    public void call(Object obj) {
        DatabaseInteractor._lambda$obtainSessionImages$72(this.arg$1, (List) obj);
    }
}
