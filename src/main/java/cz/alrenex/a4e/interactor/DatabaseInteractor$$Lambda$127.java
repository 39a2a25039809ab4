/*
 * Stateless adapter: call casts its argument to List and returns whatever
 * DatabaseInteractor._lambda$obtainEventsForMultievent$99 produces from it.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$127 implements f {
    /**
     * Nothing is captured, so every lambdaFactory$ call returns this one shared instance.
     */
    private static final DatabaseInteractor$$Lambda$127 instance = new DatabaseInteractor$$Lambda$127();

    private DatabaseInteractor$$Lambda$127() {
    }

    public static f lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$obtainEventsForMultievent$99((List) obj);
    }
}
