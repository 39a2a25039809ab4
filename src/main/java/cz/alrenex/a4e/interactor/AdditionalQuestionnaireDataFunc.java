package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Questionnaire;

import rx.b.f;

final class AdditionalQuestionnaireDataFunc implements f {

    private final DatabaseInteractor interactor;

    private AdditionalQuestionnaireDataFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    public static f lambdaFactory$(DatabaseInteractor interactor) {
        return new AdditionalQuestionnaireDataFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        // Calls the bound interactor's instance method, whereas QuestionnaireForForeignIdFunc goes
        // through a static mapper taking the interactor.
        return interactor.obtainAdditionalQuestionnaireData((Questionnaire) o);
    }
}
