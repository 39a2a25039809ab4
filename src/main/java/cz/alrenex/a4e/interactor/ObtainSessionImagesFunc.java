package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Session;

import rx.b.f;

/**
 * Each factory call makes a new instance bound to that interactor; a non-Session argument throws
 * ClassCastException.
 */
final class ObtainSessionImagesFunc implements f {

    private final DatabaseInteractor interactor;

    private ObtainSessionImagesFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    public static f lambdaFactory$(DatabaseInteractor interactor) {
        return new ObtainSessionImagesFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        return interactor.obtainSessionImages((Session) o);
    }
}
