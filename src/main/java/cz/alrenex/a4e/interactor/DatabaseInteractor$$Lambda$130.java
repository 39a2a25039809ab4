/*
 * Adapts a one-argument call into DatabaseInteractor's static helper
 * _lambda$obtainEventsForMultievent$100. It passes the Multievent captured at construction
 * together with the incoming value cast to List.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Multievent;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$130 implements f {
    private final Multievent arg$1;

    private DatabaseInteractor$$Lambda$130(Multievent multievent) {
        this.arg$1 = multievent;
    }

    public static f lambdaFactory$(Multievent multievent) {
        return new DatabaseInteractor$$Lambda$130(multievent);
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$obtainEventsForMultievent$100(this.arg$1, (List) obj);
    }
}
