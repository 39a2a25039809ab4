package cz.alrenex.a4e.utils;

import android.support.annotation.NonNull;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscription;

public class RxUtils {

    public static final String TAG = RxUtils.class.getCanonicalName();

    @NonNull
    public static <T> Observable.Transformer<T, T> applyIoSchedulers() {
        // Both transformers call subscribeOn and then observeOn; they differ only in the argument passed to subscribeOn.
        return observable -> observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    public static <T> Observable.Transformer<T, T> applyNewThreadSchedulers() {
        return observable -> observable
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static void safeUnsubscribe(Subscription subscription) {
        // Accepts null, and skips unsubscribe once isUnsubscribed() reports true.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
