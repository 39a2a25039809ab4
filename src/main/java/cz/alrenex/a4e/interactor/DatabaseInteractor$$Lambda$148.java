/*
 * Orders two Session objects with the first one's compareTo, boxing the int result as an Object.
 * The single static instance is returned by every factory call.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Session;

import rx.b.g;

final class DatabaseInteractor$$Lambda$148 implements g {
    private static final DatabaseInteractor$$Lambda$148 instance = new DatabaseInteractor$$Lambda$148();

    private DatabaseInteractor$$Lambda$148() {
    }

    public static g lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj, Object other) {
        return ((Session) obj).compareTo((Session) other);
    }
}
