/*
 * Holds the Performer given to lambdaFactory$. Its call casts its argument to List and hands it to
 * that Performer's setSessions, returning nothing.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Performer;

import java.util.List;

import rx.b.b_2;

final class DatabaseInteractor$$Lambda$117 implements b_2 {
    private final Performer arg$1;

    private DatabaseInteractor$$Lambda$117(Performer performer) {
        this.arg$1 = performer;
    }

    public static b_2 lambdaFactory$(Performer performer) {
        return new DatabaseInteractor$$Lambda$117(performer);
    }

    public void call(Object obj) {
        this.arg$1.setSessions((List) obj);
    }
}
