/*
 * Shared stateless Func1 that passes a List to DatabaseInteractor.mapAllMapObjects and returns its
 * result; lambdaFactory$ never allocates.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.functions.Func1;

final class MapObjectsFunc implements Func1 {

    private static final MapObjectsFunc instance = new MapObjectsFunc();

    private MapObjectsFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return DatabaseInteractor.mapAllMapObjects((List) o);
    }
}
