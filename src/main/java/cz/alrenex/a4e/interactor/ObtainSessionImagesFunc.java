/*
 * Func1 that, for each Session, returns obtainSessionImages from the DatabaseInteractor it was
 * created with.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Session;

import rx.functions.Func1;

final class ObtainSessionImagesFunc implements Func1 {

    private final DatabaseInteractor interactor;

    private ObtainSessionImagesFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * No caching: every call allocates a new wrapper around the interactor.
     */
    public static Func1 lambdaFactory$(DatabaseInteractor interactor) {
        return new ObtainSessionImagesFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        return interactor.obtainSessionImages((Session) o);
    }
}
