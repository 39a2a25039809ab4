package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Performer;

import rx.b.f;

final class PerformerSessionsFunc implements f {

    private final DatabaseInteractor interactor;

    private PerformerSessionsFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    public static f lambdaFactory$(DatabaseInteractor interactor) {
        return new PerformerSessionsFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        // Static mapper given the bound interactor explicitly, unlike PerformerImagesFunc, which
        // calls an instance method.
        return DatabaseInteractor.obtainPerformerSessions(interactor, (Performer) o);
    }
}
