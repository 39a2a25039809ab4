package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Multievent;

import rx.b.f;

final class MultieventEventsFunc implements f {

    private final DatabaseInteractor interactor;

    private MultieventEventsFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    public static f lambdaFactory$(DatabaseInteractor interactor) {
        return new MultieventEventsFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        // Bound interactor per instance; the argument must be a Multievent or the cast throws
        // ClassCastException.
        return interactor.obtainEventsForMultievent((Multievent) o);
    }
}
