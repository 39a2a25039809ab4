/*
 * Func1 that carries both a DatabaseInteractor and an array of day strings, and passes them with
 * each List to the static mapSessionsBaseDataForDay.
 */
package cz.alrenex.a4e.interactor;

import java.util.List;

import rx.functions.Func1;

final class SessionsBaseDataForDayFunc implements Func1 {

    private final DatabaseInteractor interactor;
    /**
     * The array reference is kept, not copied, so writes to it after construction are seen by
     * later calls.
     */
    private final String[] days;

    private SessionsBaseDataForDayFunc(DatabaseInteractor interactor, String[] days) {
        this.interactor = interactor;
        this.days = days;
    }

    public static Func1 lambdaFactory$(DatabaseInteractor interactor, String[] days) {
        return new SessionsBaseDataForDayFunc(interactor, days);
    }

    @Override
    public Object call(Object o) {
        return DatabaseInteractor.mapSessionsBaseDataForDay(interactor, days, (List) o);
    }
}
