/*
 * Wraps a DatabaseInteractor as an RxJava Func1 that passes each Questionnaire to
 * obtainAdditionalQuestionnaireData and returns whatever that call produces.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Questionnaire;

import rx.functions.Func1;

final class AdditionalQuestionnaireDataFunc implements Func1 {

    private final DatabaseInteractor interactor;

    private AdditionalQuestionnaireDataFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Builds a new wrapper on each call, bound to the given interactor; the constructor is
     * private, so this is the only way to get one.
     */
    public static Func1 lambdaFactory$(DatabaseInteractor interactor) {
        return new AdditionalQuestionnaireDataFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        return interactor.obtainAdditionalQuestionnaireData((Questionnaire) o);
    }
}
