/*
 * Func1 bound to a DatabaseInteractor that casts each input to Multievent and returns
 * obtainEventsForMultievent's result for it.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.model.Multievent;

import rx.functions.Func1;

final class MultieventEventsFunc implements Func1 {

    private final DatabaseInteractor interactor;

    private MultieventEventsFunc(DatabaseInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Each call yields a new instance tied to the given interactor.
     */
    public static Func1 lambdaFactory$(DatabaseInteractor interactor) {
        return new MultieventEventsFunc(interactor);
    }

    @Override
    public Object call(Object o) {
        return interactor.obtainEventsForMultievent((Multievent) o);
    }
}
