/*
 * Holds a Session and maps each incoming List through DatabaseInteractor._lambda$null$46. It
 * passes the session first and the list second, and returns whatever that helper yields.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Session;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$147 implements f {
    private final Session arg$1;

    private DatabaseInteractor$$Lambda$147(Session session) {
        this.arg$1 = session;
    }

    public static f lambdaFactory$(Session session) {
        return new DatabaseInteractor$$Lambda$147(session);
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$null$46(this.arg$1, (List) obj);
    }
}
