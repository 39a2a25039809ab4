/*
 * Google Analytics backend. initialize creates the tracker, and every report sends one hit tagged
 * with the same value in custom dimension 1. Reporting before initialize fails because the tracker
 * field is still null.
 */
package cz.alrenex.a4e.service;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GATracker implements IAnalyticsService {
    private Tracker tracker;

    @Override
    public void initialize(Context ctx) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(ctx);
        // Hits are dispatched locally every 1800 seconds, which is 30 minutes. Dry run is off, so
        // hits are really sent.
        analytics.setLocalDispatchPeriod(1800);
        analytics.setDryRun(false);
        // Every later hit goes through this single tracker.
        this.tracker = analytics.newTracker("YOUR_GA_TRACKING_ID");
    }

    @Override
    public void reportEvent(String category, String action, String label) {
        tracker.send(new HitBuilders.EventBuilder(category, action)
                .setCustomDimension(1, "modelica")
                .setLabel(label)
                .build());
    }

    @Override
    public void reportScreen(Activity activity, String name) {
        tracker.setScreenName(name);
        tracker.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(1, "modelica").build());
    }

    @Override
    public void reportNumber(String metric, float number) {
        // A number goes out as an event whose category and action are both the metric name, with
        // the value in custom metric 1.
        tracker.send(new HitBuilders.EventBuilder(metric, metric)
                .setCustomDimension(1, "modelica")
                .setCustomMetric(1, number)
                .build());
    }

    @Override
    public void reportTime(String category, String name, String label, long value) {
        // The timing hit carries only category, name and value. The label parameter is not sent.
        tracker.send(new HitBuilders.TimingBuilder(category, name, value)
                .setCustomDimension(1, "modelica")
                .build());
    }
}
