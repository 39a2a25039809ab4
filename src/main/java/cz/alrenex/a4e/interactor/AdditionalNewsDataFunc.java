/*
 * Wraps a DatabaseInteractor as an RxJava Func1 that forwards each News item to
 * obtainAdditionalNewsData and hands back that call's result unchanged.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.News;

import rx.functions.Func1;

final class AdditionalNewsDataFunc implements Func1 {

    private final DatabaseInteractor interactor;

    private AdditionalNewsDataFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    public static Func1 lambdaFactory$(DatabaseInteractor interactor) {
        return new AdditionalNewsDataFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        // The cast throws ClassCastException for any argument that is not a News, before the
        // interactor is reached.
        return interactor.obtainAdditionalNewsData((News) o);
    }
}
