/*
 * Forwards a Boolean to DatabaseInteractor's static storeTracksWithItsObjects helper. Having no
 * state, it is shared as one instance.
 */
package cz.alrenex.a4e.interactor;

import rx.b.f;

final class DatabaseInteractor$$Lambda$37 implements f {
    private static final DatabaseInteractor$$Lambda$37 instance;

    @Override // rx.b.f
    public Object call(Object obj) {
        // The cast lets null through, but any other non-Boolean argument throws
        // ClassCastException.
        return DatabaseInteractor._lambda$storeTracksWithItsObjects$30((Boolean) obj);
    }

    static {
        instance = new DatabaseInteractor$$Lambda$37();
    }

    private DatabaseInteractor$$Lambda$37() {
    }

    public static f lambdaFactory$() {
        return instance;
    }
}
