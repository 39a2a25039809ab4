/*
 * Holds the Session given to lambdaFactory$. Its call casts its argument to List and returns what
 * DatabaseInteractor._lambda$obtainSessionImages$73 computes from the Session and that list.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Session;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$102 implements f {
    private final Session arg$1;

    private DatabaseInteractor$$Lambda$102(Session session) {
        this.arg$1 = session;
    }

    public static f lambdaFactory$(Session session) {
        return new DatabaseInteractor$$Lambda$102(session);
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$obtainSessionImages$73(this.arg$1, (List) obj);
    }
}
