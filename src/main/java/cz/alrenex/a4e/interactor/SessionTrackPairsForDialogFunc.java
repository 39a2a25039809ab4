/*
 * Func1 bound to a DatabaseInteractor; each List it receives goes, with that interactor, to the
 * static mapSessionTrackPairsByPerformerIdForDialog, whose result is returned.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.functions.Func1;

final class SessionTrackPairsForDialogFunc implements Func1 {

    private final DatabaseInteractor interactor;

    private SessionTrackPairsForDialogFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    public static Func1 lambdaFactory$(DatabaseInteractor interactor) {
        return new SessionTrackPairsForDialogFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        // Raw List cast: only the container type is checked.
        return DatabaseInteractor.mapSessionTrackPairsByPerformerIdForDialog(interactor, (List) o);
    }
}
