/*
 * Captures no state, so one shared instance is built at class load and lambdaFactory$ always
 * returns it; call casts to List and returns _lambda$obtainNews$70's result.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final /* synthetic */ class DatabaseInteractor$$Lambda$97 implements f {
    private static final DatabaseInteractor$$Lambda$97 instance = new DatabaseInteractor$$Lambda$97();

    private DatabaseInteractor$$Lambda$97() {
    }

    public static f lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$obtainNews$70((List) obj);
    }
}
