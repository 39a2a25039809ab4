/*
 * Firebase Analytics backend. Events are logged under the category name, with action and label in
 * a bundle. Screen reports set the current screen, while number and timing reports are ignored.
 */
package cz.alrenex.a4e.service;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FBAnalyticsTracker implements IAnalyticsService {

    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Set in initialize together with the Firebase instance.
     */
    private Context ctx;

    @Override
    public void initialize(Context ctx) {
        this.ctx = ctx;
        firebaseAnalytics = FirebaseAnalytics.getInstance(ctx);
    }

    @Override
    public void reportEvent(String category, String action, String label) {
        Bundle event = new Bundle();
        // The action goes under item_id and the label under item_name in the event parameters.
        event.putString("item_id", action);
        event.putString("item_name", label);
        firebaseAnalytics.logEvent(category, event);
    }

    @Override
    public void reportScreen(Activity activity, String name) {
        // The name is passed as both the screen name and the screen class override.
        firebaseAnalytics.setCurrentScreen(activity, name, name );
    }

    @Override
    public void reportNumber(String metric, float number) {
        // noop
    }

    @Override
    public void reportTime(String category, String name, String label, long value) {
        // noop
    }
}
