/*
 * Fans out each analytics call to a list of IAnalyticsService implementations, so a caller reports
 * once and each backend in the list receives the call. Delegates are called in list order. The
 * shown trackers build their clients in initialize, so initialize must run before any report.
 */
package cz.alrenex.a4e.service;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public class AnalyticsComposite implements IAnalyticsService {
    /**
     * The list is kept by reference, not copied. An empty list turns every call into a no-op. An
     * exception from one service stops delivery to the services after it.
     */
    private List<IAnalyticsService> analyticsServices;

    public AnalyticsComposite(List<IAnalyticsService> analyticsServices) {
        this.analyticsServices = analyticsServices;
    }

    @Override
    public void initialize(Context ctx) {
        for (IAnalyticsService analyticsService : analyticsServices)
            analyticsService.initialize(ctx);
    }

    @Override
    public void reportEvent(String category, String action, String label) {
        for (IAnalyticsService analyticsService : analyticsServices)
            analyticsService.reportEvent(category, action, label);
    }

    @Override
    public void reportScreen(Activity activity, String name) {
        for (IAnalyticsService analyticsService : analyticsServices)
            analyticsService.reportScreen(activity, name);
    }

    @Override
    public void reportNumber(String metric, float number) {
        for (IAnalyticsService analyticsService : analyticsServices)
            analyticsService.reportNumber(metric, number);
    }

    @Override
    public void reportTime(String category, String name, String label, long value) {
        for (IAnalyticsService analyticsService : analyticsServices)
            analyticsService.reportTime(category, name, label, value);
    }
}
