/*
 * Stateless Func1 that maps a Session through the static DatabaseInteractor.mapFavouriteSessionId;
 * because it holds no fields, one shared instance serves every caller.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Session;

import rx.functions.Func1;

final class FavouriteSessionIdFunc implements Func1 {

    /**
     * Created when the class loads; lambdaFactory$ always returns this same object.
     */
    private static final FavouriteSessionIdFunc instance = new FavouriteSessionIdFunc();

    private FavouriteSessionIdFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return DatabaseInteractor.mapFavouriteSessionId((Session) o);
    }
}
