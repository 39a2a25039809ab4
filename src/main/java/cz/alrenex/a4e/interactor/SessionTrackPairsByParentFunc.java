package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class SessionTrackPairsByParentFunc implements f {

    private final DatabaseInteractor interactor;

    private SessionTrackPairsByParentFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    public static f lambdaFactory$(DatabaseInteractor interactor) {
        return new SessionTrackPairsByParentFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        // Same List input and bound interactor as SessionTrackPairsForDialogFunc, but routed to
        // mapSessionTrackPairsByParentId.
        return DatabaseInteractor.mapSessionTrackPairsByParentId(interactor, (List) o);
    }
}
