/*
 * Holds the Performer given to lambdaFactory$. Its call casts its argument to List and returns
 * what DatabaseInteractor._lambda$obtainPerformersUpcomingSessions$92 computes from the Performer
 * and that list.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Performer;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$118 implements f {
    private final Performer arg$1;

    private DatabaseInteractor$$Lambda$118(Performer performer) {
        this.arg$1 = performer;
    }

    public static f lambdaFactory$(Performer performer) {
        return new DatabaseInteractor$$Lambda$118(performer);
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$obtainPerformersUpcomingSessions$92(this.arg$1, (List) obj);
    }
}
