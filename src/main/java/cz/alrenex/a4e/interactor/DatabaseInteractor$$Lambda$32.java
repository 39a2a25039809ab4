/*
 * Forwards a List to DatabaseInteractor's static list-taking obtainTrendingPerformers helper. It
 * holds no state, so one shared instance serves all callers.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$32 implements f {
    private static final DatabaseInteractor$$Lambda$32 instance;

    @Override // rx.b.f
    public Object call(Object obj) {
        return DatabaseInteractor._lambda$obtainTrendingPerformers$26((List) obj);
    }

    static {
        instance = new DatabaseInteractor$$Lambda$32();
    }

    private DatabaseInteractor$$Lambda$32() {
    }

    /**
     * Returns the same object each time, because call depends only on its argument.
     */
    public static f lambdaFactory$() {
        return instance;
    }
}
