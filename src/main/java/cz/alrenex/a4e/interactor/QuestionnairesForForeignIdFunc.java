package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class QuestionnairesForForeignIdFunc implements f {

    private static final QuestionnairesForForeignIdFunc instance = new QuestionnairesForForeignIdFunc();

    private QuestionnairesForForeignIdFunc() {
    }

    public static f lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // Counterpart of QuestionnairesWithoutForeignIdFunc: same List input, other mapper; one
        // shared instance, no state.
        return DatabaseInteractor.mapAllQuestionnairesForForeignId((List) o);
    }
}
