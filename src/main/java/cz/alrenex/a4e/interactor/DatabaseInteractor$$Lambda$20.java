/*
 * Holds a DatabaseInteractor and a Multievent. For each Boolean it receives, it calls
 * DatabaseInteractor._lambda$storeMultieventObject$13 with the interactor, the multievent and that
 * Boolean, in that order. The call returns nothing, so the helper's side effects are the whole
 * outcome.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Multievent;

import rx.b.b_2;

final class DatabaseInteractor$$Lambda$20 implements b_2 {
    private final DatabaseInteractor arg$1;
    private final Multievent arg$2;

    private DatabaseInteractor$$Lambda$20(DatabaseInteractor databaseInteractor, Multievent multievent) {
        this.arg$1 = databaseInteractor;
        this.arg$2 = multievent;
    }

    public static b_2 lambdaFactory$(DatabaseInteractor databaseInteractor, Multievent multievent) {
        return new DatabaseInteractor$$Lambda$20(databaseInteractor, multievent);
    }

    public void call(Object obj) {
        DatabaseInteractor._lambda$storeMultieventObject$13(this.arg$1, this.arg$2, (Boolean) obj);
    }
}
