/*
 * Routes a List to the captured interactor's createStoreTrackInnerObjectsObservable method and
 * returns that method's result unchanged.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$36 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$36(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$36(databaseInteractor);
    }

    @Override // rx.b.f
    public Object call(Object obj) {
        // This is an instance method rather than a static helper, so it is called directly on
        // arg$1.
        return this.arg$1.createStoreTrackInnerObjectsObservable((List) obj);
    }
}
