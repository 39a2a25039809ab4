/*
 * Func1 carrying a DatabaseInteractor; each call casts its input to Performer and returns that
 * interactor's obtainPerformerImages result.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Performer;

import rx.functions.Func1;

final class PerformerImagesFunc implements Func1 {

    private final DatabaseInteractor interactor;

    private PerformerImagesFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    public static Func1 lambdaFactory$(DatabaseInteractor interactor) {
        return new PerformerImagesFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        // A non-Performer input throws ClassCastException here.
        return interactor.obtainPerformerImages((Performer) o);
    }
}
