/*
 * Stateless Func1 forwarding a List to DatabaseInteractor.mapSessionsBaseData; unlike the per-day
 * variant it needs no days, so one instance is shared.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.functions.Func1;

final class SessionsBaseDataFunc implements Func1 {

    private static final SessionsBaseDataFunc instance = new SessionsBaseDataFunc();

    private SessionsBaseDataFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return DatabaseInteractor.mapSessionsBaseData((List) o);
    }
}
