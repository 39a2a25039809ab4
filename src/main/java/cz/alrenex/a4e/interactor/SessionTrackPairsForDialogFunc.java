package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class SessionTrackPairsForDialogFunc implements f {

    private final DatabaseInteractor interactor;

    private SessionTrackPairsForDialogFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    public static f lambdaFactory$(DatabaseInteractor interactor) {
        return new SessionTrackPairsForDialogFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        // Takes the whole List at once and hands the bound interactor to the static mapper
        // explicitly.
        return DatabaseInteractor.mapSessionTrackPairsByPerformerIdForDialog(interactor, (List) o);
    }
}
