/*
 * Stateless Func1 that hands a List to DatabaseInteractor.mapFavouriteSessionIds and returns its
 * result; a single static instance is reused by every lambdaFactory$ call.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.functions.Func1;

final class FavouriteSessionIdsFunc implements Func1 {

    private static final FavouriteSessionIdsFunc instance = new FavouriteSessionIdsFunc();

    private FavouriteSessionIdsFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return DatabaseInteractor.mapFavouriteSessionIds((List) o);
    }
}
