/*
 * Func1 that forwards each Performer, together with the captured interactor, to the static
 * DatabaseInteractor.obtainPerformerSessions and returns its result.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Performer;

import rx.functions.Func1;

final class PerformerSessionsFunc implements Func1 {

    private final DatabaseInteractor interactor;

    private PerformerSessionsFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    public static Func1 lambdaFactory$(DatabaseInteractor interactor) {
        return new PerformerSessionsFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        // The interactor goes in as an explicit first argument because the target method is
        // static.
        return DatabaseInteractor.obtainPerformerSessions(interactor, (Performer) o);
    }
}
