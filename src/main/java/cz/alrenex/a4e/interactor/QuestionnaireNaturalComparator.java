/*
 * Func2 that orders two Questionnaire values by their compareTo and returns the int boxed; a
 * single static instance is reused by every caller.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Questionnaire;

import rx.functions.Func2;

final class QuestionnaireNaturalComparator implements Func2 {

    private static final QuestionnaireNaturalComparator instance = new QuestionnaireNaturalComparator();

    private QuestionnaireNaturalComparator() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o, Object o2) {
        // Throws ClassCastException if either argument is not a Questionnaire.
        return ((Questionnaire) o).compareTo((Questionnaire) o2);
    }
}
