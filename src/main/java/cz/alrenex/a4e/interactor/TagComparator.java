/*
 * Func2 ordering two Tag values by Tag.compareTo and returning the boxed int; one static instance
 * is reused.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Tag;

import rx.functions.Func2;

final class TagComparator implements Func2 {

    private static final TagComparator instance = new TagComparator();

    private TagComparator() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o, Object o2) {
        return ((Tag) o).compareTo((Tag) o2);
    }
}
