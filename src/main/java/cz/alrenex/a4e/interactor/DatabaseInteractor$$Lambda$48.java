/*
 * Orders two Performers by delegating to Performer.compareTo and is shared as one stateless
 * instance.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Performer;

import rx.b.g;

final class DatabaseInteractor$$Lambda$48 implements g {
    private static final DatabaseInteractor$$Lambda$48 instance;

    @Override // rx.b.g
    public Object call(Object obj, Object obj2) {
        // The int result of compareTo is boxed to an Integer, and its sign carries the ordering
        // Performer defines.
        return ((Performer) obj).compareTo((Performer) obj2);
    }

    static {
        instance = new DatabaseInteractor$$Lambda$48();
    }

    private DatabaseInteractor$$Lambda$48() {
    }

    public static g lambdaFactory$() {
        return instance;
    }
}
