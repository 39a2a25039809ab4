// Stand-in for Google Analytics' GoogleAnalytics (com.google.android.gms:play-services-analytics, not
// served): makes trackers that send nothing; the hits they are sent are kept here for tests to read.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class GoogleAnalytics {

    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

    /** Every hit sent by any tracker, oldest first (see Tracker.send). */
    public final List<Map<String, String>> hits = new CopyOnWriteArrayList<>();

    private GoogleAnalytics() {
    }

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** Nothing is dispatched, so the period is not kept. */
    public void setLocalDispatchPeriod(int seconds) {
    }

    /** Nothing is ever sent, so the flag is not kept. */
    public void setDryRun(boolean dryRun) {
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }
}
