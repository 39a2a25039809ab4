/*
 * Forwards a List to DatabaseInteractor's static obtainAllSessions helper, and one shared instance
 * serves every caller.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$58 implements f {
    private static final DatabaseInteractor$$Lambda$58 instance;

    @Override // rx.b.f
    public Object call(Object obj) {
        // A non-List argument fails here with ClassCastException.
        return DatabaseInteractor._lambda$obtainAllSessions$44((List) obj);
    }

    static {
        instance = new DatabaseInteractor$$Lambda$58();
    }

    private DatabaseInteractor$$Lambda$58() {
    }

    public static f lambdaFactory$() {
        return instance;
    }
}
