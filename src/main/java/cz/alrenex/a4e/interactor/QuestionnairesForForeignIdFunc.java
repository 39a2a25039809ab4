/*
 * Stateless Func1 passing a List to DatabaseInteractor.mapAllQuestionnairesForForeignId; every
 * lambdaFactory$ call returns the same instance.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.functions.Func1;

final class QuestionnairesForForeignIdFunc implements Func1 {

    private static final QuestionnairesForForeignIdFunc instance = new QuestionnairesForForeignIdFunc();

    private QuestionnairesForForeignIdFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return DatabaseInteractor.mapAllQuestionnairesForForeignId((List) o);
    }
}
