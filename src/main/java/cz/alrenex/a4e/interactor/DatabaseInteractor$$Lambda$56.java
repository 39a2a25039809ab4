/*
 * Forwards a List to DatabaseInteractor's static list-taking obtainPerformersForSession helper,
 * and one shared instance serves every caller.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$56 implements f {
    private static final DatabaseInteractor$$Lambda$56 instance;

    @Override // rx.b.f
    public Object call(Object obj) {
        // A non-List argument fails here with ClassCastException.
        return DatabaseInteractor._lambda$obtainPerformersForSession$40((List) obj);
    }

    static {
        instance = new DatabaseInteractor$$Lambda$56();
    }

    private DatabaseInteractor$$Lambda$56() {
    }

    public static f lambdaFactory$() {
        return instance;
    }
}
