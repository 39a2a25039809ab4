/*
 * Shared stateless Func1 applying DatabaseInteractor.mapAllSections to a List and returning its
 * result.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.functions.Func1;

final class SectionsFunc implements Func1 {

    private static final SectionsFunc instance = new SectionsFunc();

    private SectionsFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return DatabaseInteractor.mapAllSections((List) o);
    }
}
