/*
 * Shared stateless Func1 that returns DatabaseInteractor.prepareStoredSections applied to the
 * given List.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.functions.Func1;

final class StoredSectionsFunc implements Func1 {

    private static final StoredSectionsFunc instance = new StoredSectionsFunc();

    private StoredSectionsFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return DatabaseInteractor.prepareStoredSections((List) o);
    }
}
