/*
 * Stateless adapter: call casts its argument to Boolean and returns whatever
 * DatabaseInteractor._lambda$storeGroupsWithItsObjects$6 produces from it.
 */
package cz.alrenex.a4e.interactor;

import rx.b.f;

final class DatabaseInteractor$$Lambda$10 implements f {
    /**
     * Nothing is captured, so every lambdaFactory$ call returns this one shared instance.
     */
    private static final DatabaseInteractor$$Lambda$10 instance = new DatabaseInteractor$$Lambda$10();

    private DatabaseInteractor$$Lambda$10() {
    }

    public static f lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$storeGroupsWithItsObjects$6((Boolean) obj);
    }
}
