/*
 * Holds the Event given to lambdaFactory$. Its call casts its argument to Colors and returns what
 * DatabaseInteractor._lambda$obtainColorsForEventId$98 computes from the Event and those colors.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Colors;
import cz.alrenex.a4e.domain.model.Event;

import rx.b.f;

final class DatabaseInteractor$$Lambda$126 implements f {
    private final Event arg$1;

    private DatabaseInteractor$$Lambda$126(Event event) {
        this.arg$1 = event;
    }

    public static f lambdaFactory$(Event event) {
        return new DatabaseInteractor$$Lambda$126(event);
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$obtainColorsForEventId$98(this.arg$1, (Colors) obj);
    }
}
