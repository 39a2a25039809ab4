/*
 * Holds the News given to lambdaFactory$. Its call casts both arguments to List and returns
 * DatabaseInteractor._lambda$obtainAdditionalNewsData$96 applied to the News and the two lists in
 * argument order.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.News;

import java.util.List;

import rx.b.g;

final class DatabaseInteractor$$Lambda$124 implements g {
    private final News arg$1;

    private DatabaseInteractor$$Lambda$124(News news) {
        this.arg$1 = news;
    }

    public static g lambdaFactory$(News news) {
        return new DatabaseInteractor$$Lambda$124(news);
    }

    public Object call(Object obj, Object obj2) {
        return DatabaseInteractor._lambda$obtainAdditionalNewsData$96(this.arg$1, (List) obj, (List) obj2);
    }
}
