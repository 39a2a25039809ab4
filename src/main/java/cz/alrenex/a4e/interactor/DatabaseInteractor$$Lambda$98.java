/*
 * Binds a DatabaseInteractor so that call casts its single argument to News and returns what that
 * interactor's obtainAdditionalNewsData gives back; a non-News argument throws ClassCastException.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.News;

import rx.b.f;

final /* synthetic */ class DatabaseInteractor$$Lambda$98 implements f {
    private final DatabaseInteractor arg$1;

    private DatabaseInteractor$$Lambda$98(DatabaseInteractor databaseInteractor) {
        this.arg$1 = databaseInteractor;
    }

    public static f lambdaFactory$(DatabaseInteractor databaseInteractor) {
        return new DatabaseInteractor$$Lambda$98(databaseInteractor);
    }

    public Object call(Object obj) {
        return this.arg$1.obtainAdditionalNewsData((News) obj);
    }
}
