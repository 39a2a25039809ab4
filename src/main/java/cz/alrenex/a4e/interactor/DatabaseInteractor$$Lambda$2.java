/*
 * Holds a DatabaseInteractor and maps each incoming Questionnaire through
 * DatabaseInteractor._lambda$storeQuestionnairesWithsItsAnswers$1, passing the held interactor
 * first, and returns the helper's result. An argument that is not a Questionnaire fails with
 * ClassCastException.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Questionnaire;

import rx.b.f;

final class DatabaseInteractor$$Lambda$2 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$2(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$2(databaseInteractor);
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$storeQuestionnairesWithsItsAnswers$1(this.arg$1, (Questionnaire) obj);
    }
}
