/*
 * Stateless adapter: call casts its argument to Questionnaire and passes it to
 * DatabaseInteractor._lambda$storeQuestionnairesWithsItsAnswers$0, returning nothing.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Questionnaire;

import rx.b.b_2;

final class DatabaseInteractor$$Lambda$1 implements b_2 {
    /**
     * Nothing is captured, so every lambdaFactory$ call hands out this one shared instance.
     */
    private static final DatabaseInteractor$$Lambda$1 instance = new DatabaseInteractor$$Lambda$1();

    private DatabaseInteractor$$Lambda$1() {
    }

    public static b_2 lambdaFactory$() {
        return instance;
    }

    public void call(Object obj) {
        DatabaseInteractor._lambda$storeQuestionnairesWithsItsAnswers$0((Questionnaire) obj);
    }
}
