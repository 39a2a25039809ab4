package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class PerformersFunc implements f {

    private static final PerformersFunc instance = new PerformersFunc();

    private PerformersFunc() {
    }

    public static f lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // Shared stateless instance; the whole List goes to mapPerformersBelongingToSession in one
        // call.
        return DatabaseInteractor.mapPerformersBelongingToSession((List) o);
    }
}
