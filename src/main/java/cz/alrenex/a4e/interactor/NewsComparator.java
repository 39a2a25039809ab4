/*
 * Func2 that compares two News by their own compareTo and returns the int boxed; stateless, so a
 * single instance is reused.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.News;

import rx.functions.Func2;

final class NewsComparator implements Func2 {

    private static final NewsComparator instance = new NewsComparator();

    private NewsComparator() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o, Object o2) {
        // The sign follows News.compareTo: negative when o orders before o2.
        return ((News) o).compareTo((News) o2);
    }
}
