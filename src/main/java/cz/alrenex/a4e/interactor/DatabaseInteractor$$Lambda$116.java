/*
 * Holds the Performer given to lambdaFactory$. Its call takes five values, casts each to List and
 * returns DatabaseInteractor._lambda$obtainAdditionalPerformerData$91 applied to the Performer
 * followed by the five lists in argument order.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Performer;

import java.util.List;

import rx.b.j;

final class DatabaseInteractor$$Lambda$116 implements j {
    private final Performer arg$1;

    private DatabaseInteractor$$Lambda$116(Performer performer) {
        this.arg$1 = performer;
    }

    public static j lambdaFactory$(Performer performer) {
        return new DatabaseInteractor$$Lambda$116(performer);
    }

    public Object call(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        return DatabaseInteractor._lambda$obtainAdditionalPerformerData$91(this.arg$1, (List) obj, (List) obj2, (List) obj3, (List) obj4, (List) obj5);
    }
}
