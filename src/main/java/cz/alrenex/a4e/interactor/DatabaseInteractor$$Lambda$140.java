/*
 * Holds a Questionnaire and, whenever a List arrives, stores it through that questionnaire's
 * setAnswers, so the captured object is changed in place. The call returns nothing.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Questionnaire;

import java.util.List;

import rx.b.b_2;

final class DatabaseInteractor$$Lambda$140 implements b_2 {
    private final Questionnaire arg$1;

    private DatabaseInteractor$$Lambda$140(Questionnaire questionnaire) {
        this.arg$1 = questionnaire;
    }

    public static b_2 lambdaFactory$(Questionnaire questionnaire) {
        return new DatabaseInteractor$$Lambda$140(questionnaire);
    }

    public void call(Object obj) {
        this.arg$1.setAnswers((List) obj);
    }
}
