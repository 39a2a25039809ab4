/*
 * Holds a DatabaseInteractor and maps each incoming News item to the value returned by that
 * interactor's createStoreNewsInnerObjectsObservable, invoked on the instance passed to the
 * factory.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.News;

import rx.b.f;

final class DatabaseInteractor$$Lambda$15 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$15(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$15(databaseInteractor);
    }

    public Object call(Object obj) {
        return this.arg$1.createStoreNewsInnerObjectsObservable((News) obj);
    }
}
