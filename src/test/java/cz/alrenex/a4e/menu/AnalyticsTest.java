/*
 * Checks that opening the Menu and Tracks screens and hiding a track send screen views and an
 * event to both Google Analytics and Firebase Analytics, while a download timing shows up on the
 * Google side. The recorded hits, screens and events of both instances are cleared first, then the
 * UI is driven and those recorded lists are scanned.
 */
package cz.alrenex.a4e.menu;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.Screen;
import cz.alrenex.a4e.ui.activity.MainActivity;

import static org.junit.Assert.assertTrue;

/** Job 51: screens and events go to both Google Analytics and Firebase Analytics; timings to Google only. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * True when any recorded Google Analytics hit has the given hitType and value under key and
     * also carries the custom dimension cd1 equal to "modelica"; a hit missing that dimension does
     * not count.
     */
    private static boolean hit(String type, String key, String value) {
        for (Map<String, String> hit : GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).hits) {
            if (type.equals(hit.get("hitType")) && value.equals(hit.get(key)) && "modelica".equals(hit.get("cd1"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void screensAndEventsReachBothTrackers() throws Exception {
        // Both instances are obtained per application, so clearing here keeps hits from earlier
        // work out of the checks.
        GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).hits.clear();
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        firebase.screens.clear();
        firebase.events.clear();

        MainActivity main = Screen.launch();
        Activity tracks = Screen.open(Screen.menuRow(main, "Tracks"));
        // The follow button in the "Main Hall" row; the expected "Hide track" action shows the
        // track starts out followed.
        Screen.around(Screen.waitFor(tracks, "Main Hall"), R.id.btn_follow).findViewById(R.id.btn_follow).performClick();

        assertTrue(hit("screenview", "screenName", "Menu"));
        assertTrue(hit("screenview", "screenName", "Tracks"));
        assertTrue(hit("event", "action", "Hide track"));
        // A timing hit recorded while the program downloads; no Firebase counterpart is checked.
        assertTrue(hit("timing", "variable", "Program download time"));
        assertTrue(firebase.screens.contains("Menu"));
        assertTrue(firebase.screens.contains("Tracks"));
        boolean hideTrack = false;
        for (FirebaseAnalytics.Event event : firebase.events) {
            // The event is expected to be named after the Tracks screen, with the action carried
            // in its item_id parameter.
            hideTrack |= "Tracks".equals(event.name) && "Hide track".equals(event.params.getString("item_id"));
        }
        assertTrue(hideTrack);
    }
}
