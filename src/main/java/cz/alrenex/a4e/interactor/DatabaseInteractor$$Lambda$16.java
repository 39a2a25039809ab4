/*
 * Shares one instance, since nothing is captured. It maps each incoming List through
 * DatabaseInteractor._lambda$storeNewsWithItsObjects$9 and returns that helper's result unchanged.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$16 implements f {
    private static final DatabaseInteractor$$Lambda$16 instance = new DatabaseInteractor$$Lambda$16();

    private DatabaseInteractor$$Lambda$16() {
    }

    public static f lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$storeNewsWithItsObjects$9((List) obj);
    }
}
