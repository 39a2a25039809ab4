/*
 * Keeps one shared instance, since nothing is captured, and maps each incoming Performer to
 * whatever DatabaseInteractor._lambda$null$74 returns for it.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Performer;

import rx.b.f;

final class DatabaseInteractor$$Lambda$135 implements f {
    private static final DatabaseInteractor$$Lambda$135 instance = new DatabaseInteractor$$Lambda$135();

    private DatabaseInteractor$$Lambda$135() {
    }

    public static f lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$null$74((Performer) obj);
    }
}
