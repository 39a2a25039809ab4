package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Questionnaire;

import rx.b.g;

final class QuestionnaireNaturalComparator implements g {

    private static final QuestionnaireNaturalComparator instance = new QuestionnaireNaturalComparator();

    private QuestionnaireNaturalComparator() {
    }

    public static g lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o, Object o2) {
        // Identical to QuestionnaireComparator; either can be used, as both order by
        // Questionnaire.compareTo boxed to Integer.
        return ((Questionnaire) o).compareTo((Questionnaire) o2);
    }
}
