package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class QuestionnairesWithoutForeignIdFunc implements f {

    private static final QuestionnairesWithoutForeignIdFunc instance = new QuestionnairesWithoutForeignIdFunc();

    private QuestionnairesWithoutForeignIdFunc() {
    }

    public static f lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // Pairs with QuestionnairesForForeignIdFunc: same List input, different static mapper, one
        // shared stateless instance.
        return DatabaseInteractor.mapAllQuestionnairesWithoutForeignId((List) o);
    }
}
