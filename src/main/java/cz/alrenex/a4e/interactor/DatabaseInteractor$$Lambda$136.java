/*
 * Holds a Session and hands each List it receives, together with that session, to
 * DatabaseInteractor._lambda$null$75. The call returns nothing, so the helper's effects are its
 * only outcome.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Session;

import java.util.List;

import rx.b.b_2;

final class DatabaseInteractor$$Lambda$136 implements b_2 {
    private final Session arg$1;

    private DatabaseInteractor$$Lambda$136(Session session) {
        this.arg$1 = session;
    }

    public static b_2 lambdaFactory$(Session session) {
        return new DatabaseInteractor$$Lambda$136(session);
    }

    public void call(Object obj) {
        DatabaseInteractor._lambda$null$75(this.arg$1, (List) obj);
    }
}
