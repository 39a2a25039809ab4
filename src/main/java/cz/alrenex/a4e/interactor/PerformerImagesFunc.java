package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Performer;

import rx.b.f;

final class PerformerImagesFunc implements f {

    private final DatabaseInteractor interactor;

    private PerformerImagesFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    public static f lambdaFactory$(DatabaseInteractor interactor) {
        return new PerformerImagesFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        // Bound to the interactor given at factory time; a non-Performer argument throws
        // ClassCastException.
        return interactor.obtainPerformerImages((Performer) o);
    }
}
