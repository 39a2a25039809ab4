package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class StoredSectionsFunc implements f {

    private static final StoredSectionsFunc instance = new StoredSectionsFunc();

    private StoredSectionsFunc() {
    }

    public static f lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // Shared stateless instance; the result of prepareStoredSections is passed on unchanged.
        return DatabaseInteractor.prepareStoredSections((List) o);
    }
}
