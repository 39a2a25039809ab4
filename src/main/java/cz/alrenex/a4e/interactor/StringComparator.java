/*
 * Func2 ordering two Strings by String.compareTo, which is case-sensitive and compares UTF-16 code
 * units; returns the int boxed.
 */
package cz.alrenex.a4e.interactor;

import rx.functions.Func2;

final class StringComparator implements Func2 {

    private static final StringComparator instance = new StringComparator();

    private StringComparator() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o, Object o2) {
        // A null first argument throws NullPointerException.
        return ((String) o).compareTo((String) o2);
    }
}
