/*
 * Forwards a List to DatabaseInteractor's static storeQuestionnairesWithsItsAnswers helper. It
 * needs no interactor, so one shared instance serves every caller.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$3 implements f {
    private static final DatabaseInteractor$$Lambda$3 instance;

    @Override // rx.b.f
    public Object call(Object obj) {
        return DatabaseInteractor._lambda$storeQuestionnairesWithsItsAnswers$2((List) obj);
    }

    static {
        // Created once when the class initialises, so lambdaFactory$ returns this same object
        // every time.
        instance = new DatabaseInteractor$$Lambda$3();
    }

    private DatabaseInteractor$$Lambda$3() {
    }

    public static f lambdaFactory$() {
        return instance;
    }
}
