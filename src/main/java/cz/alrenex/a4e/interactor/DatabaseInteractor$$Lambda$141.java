/*
 * Holds a Questionnaire and maps each incoming List through DatabaseInteractor._lambda$null$61. It
 * passes the questionnaire first and the list second, and returns whatever that helper produces.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Questionnaire;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$141 implements f {
    private final Questionnaire arg$1;

    private DatabaseInteractor$$Lambda$141(Questionnaire questionnaire) {
        this.arg$1 = questionnaire;
    }

    public static f lambdaFactory$(Questionnaire questionnaire) {
        return new DatabaseInteractor$$Lambda$141(questionnaire);
    }

    public Object call(Object obj) {
        return DatabaseInteractor._lambda$null$61(this.arg$1, (List) obj);
    }
}
