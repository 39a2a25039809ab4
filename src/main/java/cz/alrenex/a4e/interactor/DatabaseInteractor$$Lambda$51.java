/*
 * Passes each Group it receives to the captured interactor's obtainAdditionalGroupData and returns
 * whatever that method produces.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Group;

import rx.b.f;

final class DatabaseInteractor$$Lambda$51 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$51(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$51(databaseInteractor);
    }

    @Override // rx.b.f
    public Object call(Object obj) {
        // A non-Group argument throws ClassCastException here, while null reaches
        // obtainAdditionalGroupData unchanged.
        return this.arg$1.obtainAdditionalGroupData((Group) obj);
    }
}
