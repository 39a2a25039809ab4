/*
 * Passes each Performer it receives to the captured interactor's obtainPerformerImages and returns
 * whatever that method produces.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Performer;

import rx.b.f;

final class DatabaseInteractor$$Lambda$47 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$47(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$47(databaseInteractor);
    }

    @Override // rx.b.f
    public Object call(Object obj) {
        // A non-Performer argument throws ClassCastException here, while null reaches
        // obtainPerformerImages unchanged.
        return this.arg$1.obtainPerformerImages((Performer) obj);
    }
}
