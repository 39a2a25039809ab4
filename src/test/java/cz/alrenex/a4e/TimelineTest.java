/*
 * Robolectric tests drive MainActivity's Timeline tab and read back what TimelineSessionView has
 * laid out. They check which sessions and track labels appear for the chosen day, that the day is
 * kept across tab switches, that tapping a session or track starts an activity carrying its id,
 * and where the "go to now" button lands. The helpers find session views by the id layout_session
 * and track labels by a String tag under timeline_tag_id, and read their text through
 * Screen.texts. openTimeline has to run before the other helpers, because it waits until the view
 * exists and has finished layout.
 */
package cz.alrenex.a4e;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Spinner;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import cz.alrenex.a4e.ui.activity.MainActivity;
import cz.alrenex.a4e.ui.view.timeline.TimelineSessionView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static cz.alrenex.a4e.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13, 14: the Timeline tab: tracks by time for the chosen day, and the details it opens. */
@RunWith(RobolectricTestRunner.class)
public class TimelineTest {

    @After
    public void realTime() {
        // Joda's clock is static, so the fixed time set in goToNowReturnsToTodaysDay could
        // otherwise carry over into later tests in the same JVM.
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void timelineShowsTheChosenDayAndKeepsItWhenComingBack() throws Exception {
        MainActivity activity = Screen.launch();
        TimelineSessionView timeline = openTimeline(activity);
        // With the real clock the spinner starts on its first entry, whose label is "3/17/83";
        // selection 1 and 2 below are the next two days.
        assertEquals("3/17/83", selectedDay(activity));
        assertTrue(sessions(timeline).contains("Opening Keynote: Building for the Next Decade"));

        ((Spinner) activity.findViewById(R.id.spinner_days)).setSelection(1);
        // The new day loads asynchronously, so this polls for up to 10 s until a session of that
        // day appears.
        assertTrue(Backend.settleUntil(() -> sessions(timeline).contains("Offline-first Mobile Apps"), 10000));
        assertFalse(sessions(timeline).contains("Opening Keynote: Building for the Next Decade"));

        AHBottomNavigation tabs = activity.findViewById(R.id.bottom_navigation);
        // Position 0 is the Program tab; the pause lets the fragment switch finish before the
        // Timeline tab is opened again.
        tabs.getViewAtPosition(0).performClick();
        Backend.settle(500);
        TimelineSessionView again = openTimeline(activity);
        assertTrue(sessions(again).contains("Offline-first Mobile Apps"));
        assertEquals("3/18/83", selectedDay(activity));
    }

    @Test
    public void sessionAndTrackOpenTheirDetail() throws Exception {
        MainActivity activity = Screen.launch();
        TimelineSessionView timeline = openTimeline(activity);

        View keynote = sessionView(timeline, "Opening Keynote: Building for the Next Decade");
        int[] at = new int[2];
        keynote.getLocationOnScreen(at);
        // Right of the track column, inside the part of the session that is on screen.
        View label = trackView(timeline, "Main Hall");
        int[] labelAt = new int[2];
        label.getLocationOnScreen(labelAt);
        // The track column can overlap the left of the session, so the tap goes 10 px right of
        // whichever edge lies further right: the session's left edge or the label's right edge.
        int x = Math.max(at[0], labelAt[0] + label.getWidth()) + 10;
        // The point must still lie inside the session's width, or the tap would land beyond it.
        assertTrue(x < at[0] + keynote.getWidth());
        // Vertically, the tap lands at the middle of the session.
        Screen.tap(timeline, x, at[1] + keynote.getHeight() / 2);
        Intent session = shadowOf(activity).getNextStartedActivity();
        // The session id travels inside a Bundle extra named "arguments", not as a top-level
        // extra.
        assertEquals("s-101", session.getBundleExtra("arguments").getString("session_id"));

        trackView(timeline, "Main Hall").performClick();
        Intent track = shadowOf(activity).getNextStartedActivity();
        assertEquals("trk-main", track.getBundleExtra("arguments").getString("track_id"));
    }

    @Test
    public void goToNowReturnsToTodaysDay() throws Exception {
        // 11:00 UTC on the second program day; both Joda's clock and Android's clock are set to it
        // before launch, so the first screen already sees this time.
        DateTime now = new DateTime(2083, 3, 18, 11, 0, DateTimeZone.UTC);
        DateTimeUtils.setCurrentMillisFixed(now.getMillis());
        // Day.isToday reads Android's clock.
        SystemClock.setCurrentTimeMillis(now.getMillis());
        MainActivity activity = Screen.launch();
        TimelineSessionView timeline = openTimeline(activity);
        assertEquals("3/18/83", selectedDay(activity));

        ((Spinner) activity.findViewById(R.id.spinner_days)).setSelection(2);
        // Index 2 is the third day; the test waits both for its label and for one of its sessions.
        assertTrue(Backend.settleUntil(() -> "3/19/83".equals(selectedDay(activity))
                && sessions(timeline).contains("Threat Modelling Workshop"), 10000));
        // (Robolectric reports the selection twice; the second load has to finish first.)
        Backend.settle(1500);

        // From another day, "now" goes to today, at the start of its program ...
        activity.findViewById(R.id.btn_gotonow).performClick();
        // Polls for up to 10 s because the day switch reloads the timeline.
        assertTrue(Backend.settleUntil(() -> "3/18/83".equals(selectedDay(activity))
                && sessions(timeline).contains("Offline-first Mobile Apps"), 10000));
        // ... and on today, to the current time.
        activity.findViewById(R.id.btn_gotonow).performClick();
        // A second press on today scrolls horizontally, so a session that was visible at the start
        // of the day is now outside the screen width.
        assertTrue(Backend.settleUntil(() -> "3/18/83".equals(selectedDay(activity))
                && onScreen(timeline).contains("Designing Calm Interfaces")
                && !onScreen(timeline).contains("Offline-first Mobile Apps"), 10000));
    }

    @Test
    public void unfollowedTrackIsLeftOut() throws Exception {
        MainActivity activity = Screen.launch();
        // The track is marked unfollowed directly in the database after launch but before the
        // timeline is first built, so that build already leaves it out.
        App.getInstance().databaseInteractor.updateTrackUnfollowedState("trk-lab", true);
        TimelineSessionView timeline = openTimeline(activity);
        assertTrue(tracks(timeline).contains("Main Hall"));
        assertFalse(tracks(timeline).contains("Lab Room"));
        // That track's session disappears with its label.
        assertFalse(sessions(timeline).contains("Workshop Block: Hands-on Data"));
    }

    private static TimelineSessionView openTimeline(MainActivity activity) throws InterruptedException {
        AHBottomNavigation tabs = activity.findViewById(R.id.bottom_navigation);
        tabs.getViewAtPosition(1).performClick();
        // Waits up to 15 s for the view to exist with sessions and tracks and with no pending
        // layout, so the positions read later are final.
        assertTrue("timeline shown", Backend.settleUntil(() -> {
            TimelineSessionView view = activity.findViewById(R.id.timeline_view);
            return view != null && !sessions(view).isEmpty() && !tracks(view).isEmpty() && !view.isLayoutRequested();
        }, 15000));
        // The view is looked up again, because the lambda's local copy is not visible here.
        return activity.findViewById(R.id.timeline_view);
    }

    private static String selectedDay(MainActivity activity) {
        Spinner spinner = activity.findViewById(R.id.spinner_days);
        // The first text in the spinner's selected row is the day label, e.g. "3/18/83".
        return texts(spinner.getSelectedView()).get(0);
    }

    /** Titles of the sessions laid out on the timeline (a session with two tags is laid out twice, in one place). */
    private static List<String> sessions(TimelineSessionView timeline) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < timeline.getChildCount(); i++) {
            View child = timeline.getChildAt(i);
            // Views that are not VISIBLE stay children of the timeline but are not counted.
            if (child.getId() == R.id.layout_session && child.getVisibility() == View.VISIBLE) {
                titles.add(texts(child.findViewById(R.id.txt_text)).get(0));
            }
        }
        return titles;
    }

    /** Titles of the sessions at least partly inside the screen's width. */
    private static List<String> onScreen(TimelineSessionView timeline) {
        List<String> titles = new ArrayList<>();
        int[] at = new int[2];
        for (String title : sessions(timeline)) {
            View session = sessionView(timeline, title);
            session.getLocationOnScreen(at);
            // A session counts when it overlaps [0, width): left -50 and width 100 give a right
            // edge of 50 > 0, so it is kept.
            if (at[0] + session.getWidth() > 0 && at[0] < timeline.getWidth()) titles.add(title);
        }
        return titles;
    }

    private static View sessionView(TimelineSessionView timeline, String title) {
        for (int i = 0; i < timeline.getChildCount(); i++) {
            View child = timeline.getChildAt(i);
            // Matches on any text inside the child and returns the first match, or null when
            // nothing matches.
            if (child.getId() == R.id.layout_session && texts(child).contains(title)) return child;
        }
        return null;
    }

    /** Names of the track labels in the timeline's track column. */
    private static List<String> tracks(TimelineSessionView timeline) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < timeline.getChildCount(); i++) {
            View child = timeline.getChildAt(i);
            // Track labels are the only children whose timeline_tag_id tag is a String.
            if (child.getTag(R.id.timeline_tag_id) instanceof String) names.addAll(texts(child));
        }
        return names;
    }

    private static View trackView(TimelineSessionView timeline, String name) {
        for (int i = 0; i < timeline.getChildCount(); i++) {
            View child = timeline.getChildAt(i);
            if (child.getTag(R.id.timeline_tag_id) instanceof String && texts(child).contains(name)) return child;
        }
        return null;
    }
}
