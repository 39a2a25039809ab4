/*
 * Redraws a RecyclerView adapter on a fixed period by subscribing to an Rx interval timer.
 * startTimer begins the ticks and stopTimer ends them. The field holds only the most recent
 * subscription.
 */
package cz.alrenex.a4e.ui.adapter.base;

import android.support.v7.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscription;

public class RefreshableAdapterDelegate implements IRefreshableAdapter {
    public static final String TAG = RefreshableAdapterDelegate.class.getCanonicalName();

    private final RecyclerView.Adapter adapter;
    private final int millis;
    private Subscription timerSubscription;

    public RefreshableAdapterDelegate(RecyclerView.Adapter adapter, int millis) {
        this.adapter = adapter;
        this.millis = millis;
    }

    @Override
    public void startTimer() {
        // The first tick arrives after one full period, not at once; observeOn moves each tick to
        // the main thread, where adapter notifications must run, and each tick rebinds every
        // visible row.
        timerSubscription = Observable.interval(millis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> adapter.notifyDataSetChanged());
    }

    @Override
    public void stopTimer() {
        // Calling stopTimer before any start, or twice, does nothing.
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
    }
}
