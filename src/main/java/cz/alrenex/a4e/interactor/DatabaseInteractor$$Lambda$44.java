/*
 * Forwards a List to DatabaseInteractor's static obtainAllTracksWithoutDescription helper, and one
 * shared instance serves every caller.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class DatabaseInteractor$$Lambda$44 implements f {
    private static final DatabaseInteractor$$Lambda$44 instance;

    @Override // rx.b.f
    public Object call(Object obj) {
        return DatabaseInteractor._lambda$obtainAllTracksWithoutDescription$34((List) obj);
    }

    static {
        // Created once when the class initialises, so lambdaFactory$ returns this same object
        // every time.
        instance = new DatabaseInteractor$$Lambda$44();
    }

    private DatabaseInteractor$$Lambda$44() {
    }

    public static f lambdaFactory$() {
        return instance;
    }
}
