package cz.alrenex.a4e.service;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.e_2;
import com.google.android.gms.analytics.f;
import com.google.android.gms.analytics.i;

public class GATracker implements IAnalyticsService {
    /**
     * Null until initialize runs, so reporting earlier throws NullPointerException.
     */
    private i tracker;

    @Override
    public void initialize(Context ctx) {
        e_2 analytics = e_2.a(ctx);
        analytics.b();
        analytics.d();
        this.tracker = analytics.c();
    }

    @Override
    public void reportEvent(String category, String action, String label) {
        // Every hit carries "modelica" as well as its own values.
        tracker.a(new f.a_2(category, action)
                .b("modelica")
                .a(label)
                .a());
    }

    @Override
    public void reportScreen(Activity activity, String name) {
        tracker.a(name);
        tracker.a(new f.d_2()
                .b("modelica").a());
    }

    @Override
    public void reportNumber(String metric, float number) {
        // The metric name fills both of the first two arguments.
        tracker.a(new f.a_2(metric, metric)
                .b("modelica")
                .a(number)
                .a());
    }

    @Override
    public void reportTime(String category, String name, String label, long value) {
        // The label parameter is not sent.
        tracker.a(new f.e_2(category, name, value)
                .b("modelica")
                .a());
    }
}
