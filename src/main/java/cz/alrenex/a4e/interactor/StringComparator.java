package cz.alrenex.a4e.interactor;

import rx.b.g;

final class StringComparator implements g {

    private static final StringComparator instance = new StringComparator();

    private StringComparator() {
    }

    public static g lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o, Object o2) {
        // Case-sensitive code-unit order: "B".compareTo("a") is 66 - 97 = -31, so capitals sort
        // first.
        return ((String) o).compareTo((String) o2);
    }
}
