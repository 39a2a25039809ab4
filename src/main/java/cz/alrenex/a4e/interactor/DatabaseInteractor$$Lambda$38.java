/*
 * Forwards a List to DatabaseInteractor's static list-taking storeTracksWithItsObjects helper, and
 * one shared instance serves every caller.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$38 implements f {
    private static final DatabaseInteractor$$Lambda$38 instance;

    @Override // rx.b.f
    public Object call(Object obj) {
        return DatabaseInteractor._lambda$storeTracksWithItsObjects$31((List) obj);
    }

    static {
        // Created once when the class initialises, so lambdaFactory$ never allocates.
        instance = new DatabaseInteractor$$Lambda$38();
    }

    private DatabaseInteractor$$Lambda$38() {
    }

    public static f lambdaFactory$() {
        return instance;
    }
}
