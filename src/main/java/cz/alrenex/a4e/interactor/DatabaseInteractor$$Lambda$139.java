/*
 * Maps each Performer through DatabaseInteractor._lambda$null$76 and returns the helper's result.
 * It uses one shared instance created in the static field, as it captures nothing.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Performer;

import rx.b.f;

final class DatabaseInteractor$$Lambda$139 implements f {
    private static final DatabaseInteractor$$Lambda$139 instance = new DatabaseInteractor$$Lambda$139();

    private DatabaseInteractor$$Lambda$139() {
    }

    public static f lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$null$76((Performer) obj);
    }
}
