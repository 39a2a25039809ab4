/*
 * Turns an Event into the result of obtainDaysForEventId on the captured DatabaseInteractor,
 * packaged as an RxJava Func1 so a stream step can call it.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Event;

import rx.functions.Func1;

final class EventDaysFunc implements Func1 {

    private final DatabaseInteractor interactor;

    private EventDaysFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Returns a fresh instance on every call.
     */
    public static Func1 lambdaFactory$(DatabaseInteractor interactor) {
        return new EventDaysFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        return interactor.obtainDaysForEventId((Event) o);
    }
}
