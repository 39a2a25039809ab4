/*
 * Forwards a List to DatabaseInteractor's static obtainAllGroups helper, and one shared instance
 * serves every caller.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$39 implements f {
    private static final DatabaseInteractor$$Lambda$39 instance;

    @Override // rx.b.f
    public Object call(Object obj) {
        // A non-List argument fails here with ClassCastException.
        return DatabaseInteractor._lambda$obtainAllGroups$32((List) obj);
    }

    static {
        instance = new DatabaseInteractor$$Lambda$39();
    }

    private DatabaseInteractor$$Lambda$39() {
    }

    public static f lambdaFactory$() {
        return instance;
    }
}
