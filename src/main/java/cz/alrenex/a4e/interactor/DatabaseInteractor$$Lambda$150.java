/*
 * Compares two Group values through the first one's compareTo and returns the int boxed as an
 * Object. It uses one shared instance, since nothing is captured.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Group;

import rx.b.g;

final class DatabaseInteractor$$Lambda$150 implements g {
    private static final DatabaseInteractor$$Lambda$150 instance = new DatabaseInteractor$$Lambda$150();

    private DatabaseInteractor$$Lambda$150() {
    }

    public static g lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj, Object other) {
        return ((Group) obj).compareTo((Group) other);
    }
}
