package cz.alrenex.a4e.utils;

import android.support.annotation.NonNull;

import rx.a.b.a_2;
import rx.e_2;
import rx.l;

public class RxUtils {

    public static final String TAG = RxUtils.class.getCanonicalName();

    @NonNull
    public static <T> e_2.c_2<T, T> applyIoSchedulers() {
        // Both transformers call b and then a; they differ only in the argument passed to b.
        return observable -> observable
                .b(rx.g.a_2.c())
                .a(a_2.a());
    }

    @NonNull
    public static <T> e_2.c_2<T, T> applyNewThreadSchedulers() {
        return observable -> observable
                .b(rx.g.a_2.a())
                .a(a_2.a());
    }

    public static void safeUnsubscribe(l subscription) {
        // Accepts null, and skips f_ once b() reports true.
        if (subscription != null && !subscription.b()) {
            subscription.f_();
        }
    }
}
