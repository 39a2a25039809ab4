/*
 * Func2 ordering two Questionnaire values by Questionnaire.compareTo and returning the boxed int;
 * it keeps no state, so one static instance serves all callers.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Questionnaire;

import rx.functions.Func2;

final class QuestionnaireComparator implements Func2 {

    private static final QuestionnaireComparator instance = new QuestionnaireComparator();

    private QuestionnaireComparator() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o, Object o2) {
        return ((Questionnaire) o).compareTo((Questionnaire) o2);
    }
}
