/*
 * Maps each incoming List to the result of DatabaseInteractor._lambda$storeMultievent$12. With
 * nothing captured, every factory call returns the same static instance.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$19 implements f {
    private static final DatabaseInteractor$$Lambda$19 instance = new DatabaseInteractor$$Lambda$19();

    private DatabaseInteractor$$Lambda$19() {
    }

    public static f lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$storeMultievent$12((List) obj);
    }
}
