/*
 * Forwards a List to DatabaseInteractor's static obtainAllPerformers helper, and one shared
 * instance serves every caller.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$46 implements f {
    private static final DatabaseInteractor$$Lambda$46 instance;

    @Override // rx.b.f
    public Object call(Object obj) {
        // A non-List argument fails here with ClassCastException.
        return DatabaseInteractor._lambda$obtainAllPerformers$35((List) obj);
    }

    static {
        instance = new DatabaseInteractor$$Lambda$46();
    }

    private DatabaseInteractor$$Lambda$46() {
    }

    public static f lambdaFactory$() {
        return instance;
    }
}
