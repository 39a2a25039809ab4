/*
 * Func1 bound to a DatabaseInteractor that sends each Questionnaire, with that interactor, to the
 * static mapQuestionnaireForForeignId and returns its result.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Questionnaire;

import rx.functions.Func1;

final class QuestionnaireForForeignIdFunc implements Func1 {

    private final DatabaseInteractor interactor;

    private QuestionnaireForForeignIdFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Unlike the stateless functions, this allocates per call because each instance keeps its own
     * interactor.
     */
    public static Func1 lambdaFactory$(DatabaseInteractor interactor) {
        return new QuestionnaireForForeignIdFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        return DatabaseInteractor.mapQuestionnaireForForeignId(interactor, (Questionnaire) o);
    }
}
