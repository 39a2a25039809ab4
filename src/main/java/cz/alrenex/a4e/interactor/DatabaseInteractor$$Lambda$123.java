/*
 * Holds the Questionnaire given to lambdaFactory$. Its call takes two values, casts both to List
 * and returns DatabaseInteractor._lambda$obtainAdditionalQuestionnaireData$95 applied to the
 * Questionnaire, then the first list, then the second.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Questionnaire;

import java.util.List;

import rx.b.g;

final class DatabaseInteractor$$Lambda$123 implements g {
    private final Questionnaire arg$1;

    private DatabaseInteractor$$Lambda$123(Questionnaire questionnaire) {
        this.arg$1 = questionnaire;
    }

    public static g lambdaFactory$(Questionnaire questionnaire) {
        return new DatabaseInteractor$$Lambda$123(questionnaire);
    }

    public Object call(Object obj, Object obj2) {
        return DatabaseInteractor._lambda$obtainAdditionalQuestionnaireData$95(this.arg$1, (List) obj, (List) obj2);
    }
}
