/*
 * Stateless adapter: call casts its argument to List and returns whatever
 * DatabaseInteractor._lambda$storeSessionsWithItsObjects$7 produces from it.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$12 implements f {
    /**
     * Nothing is captured, so every lambdaFactory$ call returns this one shared instance.
     */
    private static final DatabaseInteractor$$Lambda$12 instance = new DatabaseInteractor$$Lambda$12();

    private DatabaseInteractor$$Lambda$12() {
    }

    public static f lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$storeSessionsWithItsObjects$7((List) obj);
    }
}
