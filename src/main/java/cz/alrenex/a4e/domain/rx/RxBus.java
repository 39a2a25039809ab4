/*
 * Event bus over one shared subject: post pushes an event to the current subscribers, and observe
 * returns the stream, optionally narrowed to one event class.
 */
package cz.alrenex.a4e.domain.rx;

import cz.alrenex.a4e.domain.rx.event.BaseEvent;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    public static final String TAG = RxBus.class.getName();

    /**
     * The serialized wrapper orders posts from several threads into one sequence, and the publish
     * subject gives late subscribers none of the earlier events.
     */
    private final Subject<BaseEvent, BaseEvent> mBus = new SerializedSubject<>(PublishSubject.create());

    public <E extends BaseEvent> void post(E event) {
        mBus.onNext(event);
    }

    public rx.Observable<? extends BaseEvent> observe() {
        return mBus.asObservable();
    }

    public <E extends BaseEvent> rx.Observable<E> observe(final Class<E> eventClass) {
        return mBus.filter(eventClass::isInstance)
                .cast(eventClass);
    }
}
