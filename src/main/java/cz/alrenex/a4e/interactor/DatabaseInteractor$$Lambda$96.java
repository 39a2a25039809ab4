/*
 * Binds a DatabaseInteractor so that call casts its single argument to Group and returns what that
 * interactor's obtainAdditionalGroupData gives back; a non-Group argument throws
 * ClassCastException.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Group;

import rx.b.f;

final /* synthetic */ class DatabaseInteractor$$Lambda$96 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$96(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$96(databaseInteractor);
    }

    public Object call(Object obj) {
        return this.arg$1.obtainAdditionalGroupData((Group) obj);
    }
}
