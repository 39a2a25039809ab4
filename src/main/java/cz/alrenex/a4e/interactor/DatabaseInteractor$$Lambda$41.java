/*
 * Orders two Groups by delegating to Group.compareTo and is shared as one stateless instance.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Group;

import rx.b.g;

final class DatabaseInteractor$$Lambda$41 implements g {
    private static final DatabaseInteractor$$Lambda$41 instance;

    @Override // rx.b.g
    public Object call(Object obj, Object obj2) {
        // The int result of compareTo is boxed to an Integer, and its sign carries the ordering
        // Group defines.
        return ((Group) obj).compareTo((Group) obj2);
    }

    static {
        instance = new DatabaseInteractor$$Lambda$41();
    }

    private DatabaseInteractor$$Lambda$41() {
    }

    public static g lambdaFactory$() {
        return instance;
    }
}
