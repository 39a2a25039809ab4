/*
 * Robolectric tests of the Program tab, run in a 2400dp-tall window so many rows are laid out at
 * once. They cover tab switching, the start-up download decision based on the stored download
 * time, pull-to-refresh, hearts sent to BackendServer, Google Analytics reporting, paging to the
 * end, the sub-session dialog, opening a detail screen, and My program. Several tests prepare the
 * SQLite database and the stored download time directly before Screen.launch, so the start-up
 * decides whether to download. heart and heartOf find a row's heart by its text among laid-out
 * children. dialog and awaitDialog look up FavourSessionDialogFragment.
 */
package cz.alrenex.a4e;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.gms.analytics.GoogleAnalytics;

import cz.alrenex.a4e.interactor.SharedPreferencesInteractor;
import cz.alrenex.a4e.ui.activity.DetailActivity;
import cz.alrenex.a4e.ui.activity.MainActivity;
import cz.alrenex.a4e.ui.fragment.MenuFragment;
import cz.alrenex.a4e.ui.fragment.MyProgramFragment;
import cz.alrenex.a4e.ui.fragment.PerformersFragment;
import cz.alrenex.a4e.ui.fragment.ProgramFragment;
import cz.alrenex.a4e.ui.fragment.SessionsFragment;
import cz.alrenex.a4e.ui.fragment.TimelineFragment;
import cz.alrenex.a4e.ui.fragment.dialog.FavourSessionDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

import static cz.alrenex.a4e.Screen.favourites;
import static cz.alrenex.a4e.Screen.find;
import static cz.alrenex.a4e.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2, 9, 10, 11, 12: tabs, paging, pull-to-refresh, favourites, detail and my program from the Program tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ProgramTabTest {

    /**
     * Clicks positions 1, 2, 3, 4 and then 0, because position = (i + 1) % 5. For example, i = 4
     * gives position 0, which must show ProgramFragment.
     */
    @Test
    public void tabsOpenTheirScreens() throws Exception {
        MainActivity activity = Screen.launch();
        AHBottomNavigation tabs = activity.findViewById(R.id.bottom_navigation);
        List<Class<?>> screens = Arrays.asList(TimelineFragment.class, PerformersFragment.class,
                SessionsFragment.class, MenuFragment.class, ProgramFragment.class);
        for (int i = 0; i < screens.size(); i++) {
            int position = (i + 1) % screens.size();
            tabs.getViewAtPosition(position).performClick();
            Class<?> screen = screens.get(i);
            // The class name is the failure message, so a failing tab is named.
            assertTrue(screen.getSimpleName(), Backend.settleUntil(() -> screen.isInstance(activity.getCurrentFragment()), 5000));
        }
    }

    @Test
    public void pullToRefreshStoresTheProgramAgain() throws Exception {
        // 30 minutes is under the hour after which the start downloads again, so the changed title
        // stays visible.
        storeProgramWithStaleTitle(30);
        MainActivity activity = Screen.launch();
        RecyclerView list = activity.findViewById(android.R.id.list);
        // Downloaded half an hour ago: the start shows the stored program and downloads nothing.
        assertTrue(Backend.settleUntil(() -> find(list, "Stale title") != null, 5000));

        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_program);
        // Refreshing must replace the stored program even though it is recent.
        pull(swipe);
        // The test also waits for the spinner to stop, so the refresh has finished before the
        // stale title is checked.
        assertTrue(Backend.settleUntil(() -> find(list, "Secure by Default") != null && !swipe.isRefreshing(), 15000));
        // "Stale title" was written over the title of s-103, which the download restores to
        // "Secure by Default".
        assertEquals(null, find(list, "Stale title"));
    }

    @Test
    public void programOlderThanAnHourIsDownloadedAtStart() throws Exception {
        // 61 minutes is just past the hour, so the start downloads and overwrites the stale title.
        storeProgramWithStaleTitle(61);
        MainActivity activity = Screen.launch();
        RecyclerView list = activity.findViewById(android.R.id.list);
        assertTrue(Backend.settleUntil(() -> find(list, "Secure by Default") != null, 15000));
    }

    @Test
    public void eachHeartTapReachesTheServerAndIsCountedOnce() throws Exception {
        BackendServer backend = Backend.start();
        // Hits are counted from this index on, so reports sent before this test's launch are
        // ignored.
        int hitsBefore = GoogleAnalytics.getInstance(null).hits.size();
        MainActivity activity = Screen.launch();
        RecyclerView list = activity.findViewById(android.R.id.list);

        // Taps alternate: odd taps favour s-103 and even taps remove it. For example, tap 3
        // expects ["s-103"] and tap 4 expects an empty list.
        for (int tap = 1; tap <= 10; tap++) {
            heart(list, "Secure by Default");
            List<String> favoured = tap % 2 == 1 ? Collections.singletonList("s-103") : Collections.emptyList();
            assertTrue("tap " + tap, Backend.settleUntil(() -> favourites(backend).equals(favoured), 10000));
            // A copy of tap is made because the lambda needs an effectively final value.
            int taps = tap;
            assertTrue("tap " + tap, Backend.settleUntil(() -> numberOfFavouritesReports(hitsBefore) >= taps, 5000));
        }
        // This session has no sub-sessions, so no picker dialog may have opened.
        assertEquals(null, dialog(activity));
        Backend.settle(500);
        // After a settle, exactly 10 reports must exist: one per tap, none repeated.
        assertEquals(10, numberOfFavouritesReports(hitsBefore));
    }

    /**
     * Counts only hits after hitsBefore whose category is "Number of favorites".
     */
    private static int numberOfFavouritesReports(int hitsBefore) {
        List<Map<String, String>> hits = GoogleAnalytics.getInstance(null).hits;
        int reports = 0;
        for (Map<String, String> hit : hits.subList(hitsBefore, hits.size())) {
            if ("Number of favorites".equals(hit.get("category"))) reports++;
        }
        return reports;
    }

    @Test
    public void scrollingToTheEndShowsEverySessionOnce() throws Exception {
        // Copies the stored s-103 row and inserts 80 clones, extra-10 to extra-89. Each clone
        // starts 1000 ms after the previous one, because the value put back into session
        // accumulates.
        Screen.storeProgram();
        SQLiteDatabase db = App.getInstance().openOrCreateDatabase(App.DEFAULT_DB_NAME, 0, null);
        ContentValues session = new ContentValues();
        try (Cursor row = db.rawQuery("SELECT * FROM sessions WHERE _id = ?", new String[]{"s-103"})) {
            row.moveToFirst();
            DatabaseUtils.cursorRowToContentValues(row, session);
        }
        List<String> extra = new ArrayList<>();
        for (int i = 10; i < 90; i++) {
            extra.add("Extra session " + i);
            session.put("_id", "extra-" + i);
            session.put("title", "Extra session " + i);
            session.put("time_from_millis", session.getAsLong("time_from_millis") + 1000);
            db.insert("sessions", null, session);
        }
        db.close();
        // A download time of now stops the start from downloading, which would otherwise replace
        // the inserted rows.
        new SharedPreferencesInteractor().setLastProgramDownloadTime(System.currentTimeMillis());

        RecyclerView list = Screen.launch().findViewById(android.R.id.list);
        int shown;
        // Scrolls to the last item and waits up to 3 s for more items. The loop ends after a round
        // in which the count did not change.
        do {
            shown = list.getAdapter().getItemCount();
            list.scrollToPosition(shown - 1);
            int before = shown;
            Backend.settleUntil(() -> list.getAdapter().getItemCount() != before, 3000);
        } while (list.getAdapter().getItemCount() != shown);

        // a heart afterwards changes a row, not the rows
        list.scrollToPosition(60);
        // Row 60 was scrolled into view because heartOf searches only laid-out children.
        heart(list, "Extra session 70");
        // Backend.start() is called here only to obtain the server for reading favourites.
        assertTrue(Backend.settleUntil(() -> favourites(Backend.start()).equals(Collections.singletonList("extra-70")), 10000));
        Backend.settle(1000);

        List<String> titles = new ArrayList<>();
        // The title is the first text of each row. Rows are read from adapter position 3, after
        // the rows above the sessions.
        for (String row : Screen.rows(list, 3)) {
            titles.add(row.split(" \\| ")[0]);
        }
        assertEquals(91, titles.size());
        // 91 rows, all distinct: no page was added twice or lost, and the heart did not add rows.
        assertEquals(91, new HashSet<>(titles).size());
        int secure = titles.indexOf("Secure by Default");
        // The 80 extras start after s-103 in 1000 ms steps, so they follow "Secure by Default"
        // directly, in insertion order.
        assertEquals(extra, titles.subList(secure + 1, secure + 81));
    }

    @Test
    public void sessionWithSubSessionsIsFavouredThroughTheDialog() throws Exception {
        BackendServer backend = Backend.start();
        MainActivity activity = Screen.launch();
        RecyclerView list = activity.findViewById(android.R.id.list);

        heart(list, "Workshop Block: Hands-on Data");
        AlertDialog dialog = awaitDialog(activity);
        RecyclerView subSessions = dialog.findViewById(android.R.id.list);
        // The workshop block has two sub-sessions.
        assertEquals(2, subSessions.getAdapter().getItemCount());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The parent counts as favoured while any of its sub-sessions is.
        List<String> all = Arrays.asList("s-102", "s-102a", "s-102b");
        // Accepting favours both sub-sessions, and the parent counts as favoured too.
        assertTrue(Backend.settleUntil(() -> favourites(backend).equals(all), 10000));

        heart(list, "Workshop Block: Hands-on Data");
        // The negative button removes the parent and both sub-sessions.
        awaitDialog(activity).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(Backend.settleUntil(() -> favourites(backend).isEmpty(), 10000));

        heart(list, "Workshop Block: Hands-on Data");
        dialog = awaitDialog(activity);
        RecyclerView rows = dialog.findViewById(android.R.id.list);
        // Tapping one sub-session favours only s-102b, with its parent s-102.
        Screen.tap(rows, "Visualising Results");
        assertTrue(Backend.settleUntil(() -> favourites(backend).equals(Arrays.asList("s-102", "s-102b")), 10000));
    }

    @Test
    public void rowOpensItsDetail() throws Exception {
        MainActivity activity = Screen.launch();
        RecyclerView list = activity.findViewById(android.R.id.list);
        Screen.tap(list, "Secure by Default");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The session id is passed in the "arguments" bundle of the intent.
        assertEquals("s-103", detail.getBundleExtra("arguments").getString("session_id"));
    }

    @Test
    public void myProgramListsTheFavouritesByDayAndOpensThem() throws Exception {
        BackendServer backend = Backend.start();
        MainActivity activity = Screen.launch();
        RecyclerView list = activity.findViewById(android.R.id.list);
        // The two sessions fall on different days, so My program must group them under two day
        // headers.
        heart(list, "Offline-first Mobile Apps");
        assertTrue(Backend.settleUntil(() -> favourites(backend).equals(Collections.singletonList("s-201")), 10000));
        heart(list, "Opening Keynote: Building for the Next Decade");
        assertTrue(Backend.settleUntil(() -> favourites(backend).equals(Arrays.asList("s-101", "s-201")), 10000));

        // The list rebinds its rows as the favourites change: the header row shown now is clicked.
        assertTrue(Backend.settleUntil(() -> list.getChildAt(0).findViewById(R.id.button_open) != null
                && list.getChildAt(0).findViewById(R.id.button_open).getVisibility() == View.VISIBLE, 5000));
        // A short settle lets rebinding stop before the click, so the button clicked belongs to
        // the final header row.
        Backend.settle(500);
        list.getChildAt(0).findViewById(R.id.button_open).performClick();
        // 4 children are two day headers and two sessions.
        assertTrue(Backend.settleUntil(() -> activity.getCurrentFragment() instanceof MyProgramFragment
                && ((RecyclerView) activity.getCurrentFragment().getView().findViewById(android.R.id.list)).getChildCount() == 4, 10000));
        RecyclerView myProgram = activity.getCurrentFragment().getView().findViewById(android.R.id.list);
        // Grouped by day: the keynote comes first although it was favoured second.
        assertEquals(Arrays.asList("Wednesday, March 17", "Opening Keynote: Building for the Next Decade",
                "Thursday, March 18", "Offline-first Mobile Apps"), Arrays.asList(
                texts(myProgram.getChildAt(0)).get(0), texts(myProgram.getChildAt(1)).get(0),
                texts(myProgram.getChildAt(2)).get(0), texts(myProgram.getChildAt(3)).get(0)));

        // Child 3 is the second day's session row, which opens s-201.
        myProgram.getChildAt(3).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("s-201", detail.getBundleExtra("arguments").getString("session_id"));
    }

    /** The stand-in's program stored, downloaded the given minutes ago, with one title changed locally. */
    private static void storeProgramWithStaleTitle(int minutesAgo) {
        Screen.storeProgram();
        App app = App.getInstance();
        SQLiteDatabase db = app.openOrCreateDatabase(App.DEFAULT_DB_NAME, 0, null);
        // Changing one title lets a test tell the stored program from a freshly downloaded one.
        db.execSQL("UPDATE sessions SET title = ? WHERE _id = ?", new Object[]{"Stale title", "s-103"});
        db.close();
        // The L makes the multiplication long. The result is the stored download time, minutesAgo
        // minutes before now.
        new SharedPreferencesInteractor().setLastProgramDownloadTime(System.currentTimeMillis() - minutesAgo * 60000L);
    }

    /**
     * Drags the list down. Robolectric doesn't run the view animation whose end makes the layout
     * call its listener, so the listener is called as that animation end would.
     */
    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        // Touches down at y = 400 and moves in 10 steps of 60 px to y = 1000 over 120 ms, far
        // enough for the layout to start refreshing.
        int x = swipe.getWidth() / 2;
        long t = android.os.SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 400, 0));
        for (int i = 1; i <= 10; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 400 + i * 60, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 1000, 0));
        assertTrue("the pull starts a refresh", swipe.isRefreshing());
        // The private field is read by its name in the support library; if that name differs,
        // getDeclaredField throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /**
     * Waits up to 5 s for a laid-out row with the title and a heart, then clicks the heart's
     * wrapper.
     */
    private static void heart(RecyclerView list, String title) throws InterruptedException {
        assertTrue(title, Backend.settleUntil(() -> heartOf(list, title) != null, 5000));
        heartOf(list, title).performClick();
    }

    /** The heart of the program row with the given title (the trending strip above has none). */
    private static View heartOf(RecyclerView list, String title) {
        // Only laid-out children are scanned, so rows outside the window are not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View heart = list.getChildAt(i).findViewById(R.id.check_item_program_favorite_wrapper);
            if (heart != null && texts(list.getChildAt(i)).contains(title)) return heart;
        }
        return null;
    }

    /**
     * Returns null while no picker fragment exists; the cast expects the fragment's dialog to be
     * an AlertDialog.
     */
    private static AlertDialog dialog(MainActivity activity) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(FavourSessionDialogFragment.TAG);
        return dialog == null ? null : (AlertDialog) ((DialogFragment) dialog).getDialog();
    }

    private static AlertDialog awaitDialog(MainActivity activity) throws InterruptedException {
        // Waits until the dialog is actually showing, not just until the fragment exists, so its
        // buttons and list can be used.
        assertTrue("sub-session dialog", Backend.settleUntil(() -> dialog(activity) != null && dialog(activity).isShowing(), 10000));
        return dialog(activity);
    }
}
