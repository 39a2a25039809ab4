package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Questionnaire;

import rx.b.f;

final class QuestionnaireForForeignIdFunc implements f {

    private final DatabaseInteractor interactor;

    private QuestionnaireForForeignIdFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    public static f lambdaFactory$(DatabaseInteractor interactor) {
        return new QuestionnaireForForeignIdFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        // Single-Questionnaire variant: the static mapper receives the bound interactor
        // explicitly, so a null interactor reaches it unchecked.
        return DatabaseInteractor.mapQuestionnaireForForeignId(interactor, (Questionnaire) o);
    }
}
