package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class FavouriteSessionIdsFunc implements f {

    private static final FavouriteSessionIdsFunc instance = new FavouriteSessionIdsFunc();

    private FavouriteSessionIdsFunc() {
    }

    /**
     * Returns the same shared instance every time; it holds no state, so sharing needs no locking.
     */
    public static f lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return DatabaseInteractor.mapFavouriteSessionIds((List) o);
    }
}
