package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class MapObjectsFunc implements f {

    private static final MapObjectsFunc instance = new MapObjectsFunc();

    private MapObjectsFunc() {
    }

    public static f lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // One shared stateless instance; the argument must be a List, otherwise
        // ClassCastException.
        return DatabaseInteractor.mapAllMapObjects((List) o);
    }
}
