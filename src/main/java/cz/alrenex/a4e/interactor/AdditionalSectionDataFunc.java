/*
 * RxJava Func1 bound to one DatabaseInteractor: each call casts its argument to Section and
 * returns obtainAdditionalSectionData's result for it.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Section;

import rx.functions.Func1;

final class AdditionalSectionDataFunc implements Func1 {

    /**
     * Set once at construction and used by every later call.
     */
    private final DatabaseInteractor interactor;

    private AdditionalSectionDataFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    public static Func1 lambdaFactory$(DatabaseInteractor interactor) {
        return new AdditionalSectionDataFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        return interactor.obtainAdditionalSectionData((Section) o);
    }
}
