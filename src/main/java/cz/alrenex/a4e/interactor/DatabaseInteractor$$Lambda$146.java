/*
 * Compares two Session values by delegating to Session.compareTo on the first, returning its int
 * boxed as an Object. One shared instance serves all callers.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Session;

import rx.b.g;

final class DatabaseInteractor$$Lambda$146 implements g {
    private static final DatabaseInteractor$$Lambda$146 instance = new DatabaseInteractor$$Lambda$146();

    private DatabaseInteractor$$Lambda$146() {
    }

    public static g lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj, Object other) {
        return ((Session) obj).compareTo((Session) other);
    }
}
