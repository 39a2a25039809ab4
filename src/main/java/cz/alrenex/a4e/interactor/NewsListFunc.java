/*
 * Stateless Func1 that applies DatabaseInteractor.mapAllNews to a List; lambdaFactory$ returns one
 * shared instance.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.functions.Func1;

final class NewsListFunc implements Func1 {

    private static final NewsListFunc instance = new NewsListFunc();

    private NewsListFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return DatabaseInteractor.mapAllNews((List) o);
    }
}
