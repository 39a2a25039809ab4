package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class SectionsFunc implements f {

    private static final SectionsFunc instance = new SectionsFunc();

    private SectionsFunc() {
    }

    public static f lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // Shared stateless instance mapping the whole List through mapAllSections in one call.
        return DatabaseInteractor.mapAllSections((List) o);
    }
}
