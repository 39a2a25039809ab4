/*
 * Func1 holding one DatabaseInteractor; each call casts the argument to Section and returns that
 * interactor's createStoreSectionInnerObjectsObservable result for it.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Section;

import rx.functions.Func1;

final class InnerSectionObjectsFunc implements Func1 {

    private final DatabaseInteractor interactor;

    private InnerSectionObjectsFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    public static Func1 lambdaFactory$(DatabaseInteractor interactor) {
        return new InnerSectionObjectsFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        // A null argument passes the cast and reaches the interactor as null.
        return interactor.createStoreSectionInnerObjectsObservable((Section) o);
    }
}
