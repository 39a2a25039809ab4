package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class SessionsBaseDataFunc implements f {

    /**
     * Stateless, so one shared instance serves every caller; the argument must be a List.
     */
    private static final SessionsBaseDataFunc instance = new SessionsBaseDataFunc();

    private SessionsBaseDataFunc() {
    }

    public static f lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return DatabaseInteractor.mapSessionsBaseData((List) o);
    }
}
