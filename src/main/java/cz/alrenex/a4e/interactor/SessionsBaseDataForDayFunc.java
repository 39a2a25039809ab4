package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.b.f;

final class SessionsBaseDataForDayFunc implements f {

    private final DatabaseInteractor interactor;
    private final String[] days;

    private SessionsBaseDataForDayFunc(DatabaseInteractor interactor, String[] days) {
        this.interactor = interactor;
        // Stores the caller's array itself, so later writes to that array are seen by every call.
        this.days = days;
    }

    public static f lambdaFactory$(DatabaseInteractor interactor, String[] days) {
        return new SessionsBaseDataForDayFunc(interactor, days);
    }

    @Override
    public Object call(Object o) {
        return DatabaseInteractor.mapSessionsBaseDataForDay(interactor, days, (List) o);
    }
}
