/*
 * Forwards a List to DatabaseInteractor's static obtainGroupsWithPerformers helper, and one shared
 * instance serves every caller.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$50 implements f {
    private static final DatabaseInteractor$$Lambda$50 instance;

    @Override // rx.b.f
    public Object call(Object obj) {
        return DatabaseInteractor._lambda$obtainGroupsWithPerformers$37((List) obj);
    }

    static {
        // Created once when the class initialises, so lambdaFactory$ returns this same object
        // every time.
        instance = new DatabaseInteractor$$Lambda$50();
    }

    private DatabaseInteractor$$Lambda$50() {
    }

    public static f lambdaFactory$() {
        return instance;
    }
}
