/*
 * Holds a DatabaseInteractor and, for each incoming Group, returns that interactor's
 * obtainAdditionalGroupData result. The call therefore runs against the same instance the factory
 * was given.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Group;

import rx.b.f;

final class DatabaseInteractor$$Lambda$149 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$149(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$149(databaseInteractor);
    }

    public Object call(Object obj) {
        return this.arg$1.obtainAdditionalGroupData((Group) obj);
    }
}
