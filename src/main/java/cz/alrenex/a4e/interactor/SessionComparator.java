/*
 * Func2 comparing two Session values with Session.compareTo and returning the boxed int; holds no
 * state, so a single instance is reused.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Session;

import rx.functions.Func2;

final class SessionComparator implements Func2 {

    private static final SessionComparator instance = new SessionComparator();

    private SessionComparator() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o, Object o2) {
        return ((Session) o).compareTo((Session) o2);
    }
}
