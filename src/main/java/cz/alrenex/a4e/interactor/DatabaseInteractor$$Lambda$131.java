/*
 * Shares one instance, since nothing is captured. It forwards each incoming value, cast to List,
 * to DatabaseInteractor._lambda$createSessionTitleObservable$101 and returns that helper's result
 * unchanged.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$131 implements f {
    private static final DatabaseInteractor$$Lambda$131 instance = new DatabaseInteractor$$Lambda$131();

    private DatabaseInteractor$$Lambda$131() {
    }

    public static f lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$createSessionTitleObservable$101((List) obj);
    }
}
