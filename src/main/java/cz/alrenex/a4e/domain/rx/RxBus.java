package cz.alrenex.a4e.domain.rx;

import cz.alrenex.a4e.domain.rx.event.BaseEvent;

import rx.c.a.aa;
import rx.c.a.z;
import rx.h.b_2;
import rx.h.d_2;
import rx.h.e_2;

/**
 * post and both observe methods go through the single final mBus. Posters and observers must
 * therefore share the same RxBus instance.
 */
public class RxBus {

    public static final String TAG = RxBus.class.getName();

    private final e_2<BaseEvent, BaseEvent> mBus = new d_2<>(b_2.k());

    public <E extends BaseEvent> void post(E event) {
        mBus.a(event);
    }

    public rx.e_2<? extends BaseEvent> observe() {
        return mBus.a(z.a_2.a);
    }

    public <E extends BaseEvent> rx.e_2<E> observe(final Class<E> eventClass) {
        return mBus.e(rx.c.e.d_2.a(eventClass))
                .a(new aa<>(eventClass));
    }
}
