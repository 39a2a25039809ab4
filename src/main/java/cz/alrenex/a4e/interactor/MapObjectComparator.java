/*
 * Stateless RxJava Func2 that orders two MapObject values by MapObject.compareTo, returning the
 * int boxed as an Integer; one static instance is shared.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.MapObject;

import rx.functions.Func2;

final class MapObjectComparator implements Func2 {

    private static final MapObjectComparator instance = new MapObjectComparator();

    private MapObjectComparator() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o, Object o2) {
        return ((MapObject) o).compareTo((MapObject) o2);
    }
}
