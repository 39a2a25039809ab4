/*
 * Holds the Session given to lambdaFactory$. Its call takes five values, casts each to List and
 * returns DatabaseInteractor._lambda$obtainAdditionalSessionData$83 applied to the Session
 * followed by the five lists in argument order.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Session;

import java.util.List;

import rx.b.j;

final class DatabaseInteractor$$Lambda$106 implements j {
    private final Session arg$1;

    private DatabaseInteractor$$Lambda$106(Session session) {
        this.arg$1 = session;
    }

    public static j lambdaFactory$(Session session) {
        return new DatabaseInteractor$$Lambda$106(session);
    }

    public Object call(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        return DatabaseInteractor._lambda$obtainAdditionalSessionData$83(this.arg$1, (List) obj, (List) obj2, (List) obj3, (List) obj4, (List) obj5);
    }
}
