/*
 * One shared instance whose two-argument call casts both arguments to News, compares the first
 * against the second through News.compareTo and returns that int boxed as Integer.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.News;

import rx.b.g;

final /* synthetic */ class DatabaseInteractor$$Lambda$99 implements g {
    private static final DatabaseInteractor$$Lambda$99 instance = new DatabaseInteractor$$Lambda$99();

    private DatabaseInteractor$$Lambda$99() {
    }

    public static g lambdaFactory$() {
        return instance;
    }

    public Object call(Object news, Object other) {
        return Integer.valueOf(((News) news).compareTo((News) other));
    }
}
