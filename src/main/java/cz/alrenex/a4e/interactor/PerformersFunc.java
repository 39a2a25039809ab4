/*
 * Shared stateless Func1 applying DatabaseInteractor.mapPerformersBelongingToSession to a List and
 * returning what it produces.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.functions.Func1;

final class PerformersFunc implements Func1 {

    private static final PerformersFunc instance = new PerformersFunc();

    private PerformersFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return DatabaseInteractor.mapPerformersBelongingToSession((List) o);
    }
}
