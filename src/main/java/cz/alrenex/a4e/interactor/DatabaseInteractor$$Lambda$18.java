/*
 * Maps each incoming List to the result of DatabaseInteractor._lambda$storeFullProgram$11. It uses
 * one shared instance because no state is captured.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$18 implements f {
    private static final DatabaseInteractor$$Lambda$18 instance = new DatabaseInteractor$$Lambda$18();

    private DatabaseInteractor$$Lambda$18() {
    }

    public static f lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$storeFullProgram$11((List) obj);
    }
}
