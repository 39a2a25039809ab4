/*
 * Stateless Func1 applying DatabaseInteractor.mapAllQuestionnairesWithoutForeignId to a List and
 * returning its result; one instance, created at class load, is shared.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.functions.Func1;

final class QuestionnairesWithoutForeignIdFunc implements Func1 {

    private static final QuestionnairesWithoutForeignIdFunc instance = new QuestionnairesWithoutForeignIdFunc();

    private QuestionnairesWithoutForeignIdFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return DatabaseInteractor.mapAllQuestionnairesWithoutForeignId((List) o);
    }
}
