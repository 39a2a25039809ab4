/*
 * Robolectric tests that drive MainActivity through the Screen helpers to check the Speakers list
 * (bottom tab 2) and the Sessions list (tab 3). They cover row texts and group strips, search, tag
 * filtering, favourite hearts, and how filtered program items are sorted. Each UI test launches
 * with Screen.launch and picks a list with Screen.tab. It then acts through private helpers:
 * search types into the toolbar SearchView, chooseTag ticks a tag in the TagCheckDialogFragment
 * dialog, dialog waits for a fragment by its tag, and detailArguments reads the intent the
 * activity started last. TagChooserSingleton is state shared between tests, so the @After method
 * clears it.
 */
package cz.alrenex.a4e;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.SearchView;

import cz.alrenex.a4e.domain.factory.ProgramItemListFactory;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.domain.model.Session;
import cz.alrenex.a4e.domain.model.singelton.TagChooserSingleton;
import cz.alrenex.a4e.domain.response.FullProgramResponse;
import cz.alrenex.a4e.ui.activity.MainActivity;
import cz.alrenex.a4e.ui.adapter.PerformersWithGroupsAdapter;
import cz.alrenex.a4e.ui.adapter.SessionsWithGroupsAdapter;
import cz.alrenex.a4e.ui.fragment.PerformersFragment;
import cz.alrenex.a4e.ui.fragment.SessionsFragment;
import cz.alrenex.a4e.ui.fragment.dialog.FavourSessionDialogFragment;
import cz.alrenex.a4e.ui.fragment.dialog.TagCheckDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import stub.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15-19: the Speakers and Sessions tabs with their groups, search, tag filter and hearts. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Runs after each test for both list fragments' keys, so a tag chosen in
     * tagFilterKeepsOnlyTaggedItems cannot narrow the lists of a test that runs later in the same
     * process.
     */
    @After
    public void forgetChosenTags() {
        // The chosen tags live in a process-wide singleton.
        TagChooserSingleton.getInstance().removeAll(PerformersFragment.TAG);
        TagChooserSingleton.getInstance().removeAll(SessionsFragment.TAG);
    }

    /**
     * Adapter position 0 holds the group strip, so speaker rows are read from position 1 on.
     * Clicking a group, and then a speaker row, must each start DetailActivity with the matching
     * id argument.
     */
    @Test
    public void speakersTabListsSpeakersUnderTheirGroups() throws Exception {
        MainActivity activity = Screen.launch();
        // Screen.tab returns only once the list has been replaced and its adapter is a
        // PerformersWithGroupsAdapter.
        RecyclerView list = Screen.tab(activity, 2, PerformersWithGroupsAdapter.class);
        // By name, each one's letter shown where the next name starts with another one.
        assertEquals(Arrays.asList("A | Amara Okafor | Product Designer", "J | Jonas Weber | Mobile Lead, Orchard Apps",
                "L | Lena Kovac | Cloud Architect", "M | Maya Lindqvist | Principal Engineer, Northwind Labs",
                "P | Priya Raman | Security Researcher", "T | Tomas Ferreira | Data Scientist, Bluefield Analytics"),
                Screen.rows(list, 1));
        // Screen.shown scrolls to position 0 and returns the laid-out row, not a detached holder
        // from Screen.row, so the nested groups list fills inside the real view tree.
        RecyclerView groups = Screen.shown(list, 0).findViewById(R.id.recyclerview_groups);
        // The group strip's children arrive later than the row itself, so the test waits for both
        // groups before reading their texts.
        assertTrue(Backend.settleUntil(() -> groups.getChildCount() == 2, 5000));
        assertEquals(Arrays.asList("Keynote Speakers", "Security and Cloud Speakers"), Screen.texts(groups));

        // Clicking the second group must carry its id under "group_id_performers".
        groups.getChildAt(1).performClick();
        assertEquals("grp-security-speakers", detailArguments(activity).getString("group_id_performers"));
        // Adapter position 5 is index 4 of the rows list above (the "P" speaker). Screen.row binds
        // a fresh holder whose listeners are the adapter's, so the click works whether or not that
        // row is laid out.
        Screen.row(list, 5).performClick();
        assertEquals("perf-3", detailArguments(activity).getString("performer_id"));
    }

    @Test
    public void sessionsTabListsSessionsUnderTheirGroups() throws Exception {
        MainActivity activity = Screen.launch();
        // Tab 3 is Sessions; the rows list again starts at adapter position 1, after the group
        // strip.
        RecyclerView list = Screen.tab(activity, 3, SessionsWithGroupsAdapter.class);
        List<String> rows = Screen.rows(list, 1);
        // By title, without the networking-only track's session while logged out; sub-sessions included.
        assertEquals(13, rows.size());
        // The time part of the first row depends on formatting, so only its start and its room
        // ending are checked. The row text is the assertion message, so a failure shows what was
        // actually listed.
        assertTrue(rows.get(0), rows.get(0).startsWith("C | Cleaning Messy Data | March 17 at ") && rows.get(0).endsWith("Lab Room"));
        assertTrue(rows.get(12), rows.get(12).startsWith("W | Workshop Block: Hands-on Data"));
        RecyclerView groups = Screen.shown(list, 0).findViewById(R.id.recyclerview_groups);
        assertTrue(Backend.settleUntil(() -> groups.getChildCount() == 2, 5000));
        assertEquals(Arrays.asList("Keynotes", "Workshops"), Screen.texts(groups));

        // Session groups use the argument key "group_id_sessions", not the speakers' key.
        groups.getChildAt(1).performClick();
        assertEquals("grp-workshops", detailArguments(activity).getString("group_id_sessions"));
    }

    @Test
    public void searchFiltersSpeakersAndSessions() throws Exception {
        MainActivity activity = Screen.launch();
        RecyclerView speakers = Screen.tab(activity, 2, PerformersWithGroupsAdapter.class);
        // The query is typed in upper case while the matching names contain "ra" in mixed case.
        search(activity, "RA");
        // Names only, ignoring case.
        assertTrue(Backend.settleUntil(() -> speakers.getAdapter().getItemCount() == 4, 10000));
        assertEquals(Arrays.asList("A | Amara Okafor | Product Designer", "P | Priya Raman | Security Researcher",
                "T | Tomas Ferreira | Data Scientist, Bluefield Analytics"), Screen.rows(speakers, 1));
        // The query is also shown in the txt_searched_string view.
        assertEquals(Arrays.asList("RA"), Screen.texts(activity.findViewById(R.id.txt_searched_string)));
        // A search that matches no one says so.
        search(activity, "zzqx");
        // Screen.around climbs from the list to the nearest ancestor that holds layoutEmpty,
        // because the empty view is a sibling of the list, not a child of it.
        View empty = Screen.around(speakers, R.id.layoutEmpty).findViewById(R.id.layoutEmpty);
        assertTrue(Backend.settleUntil(() -> empty.getVisibility() == View.VISIBLE, 10000));

        // After the tab switch, the search runs again against the sessions list.
        RecyclerView sessions = Screen.tab(activity, 3, SessionsWithGroupsAdapter.class);
        // Titles, descriptions ("Bring a laptop") and tags.
        search(activity, "laptop");
        // 2 items are the group strip plus the one session whose description mentions a laptop.
        assertTrue(Backend.settleUntil(() -> sessions.getAdapter().getItemCount() == 2, 10000));
        assertTrue(Screen.rows(sessions, 1).get(0).startsWith("W | Workshop Block: Hands-on Data"));
        search(activity, "security");
        // 4 items are the group strip plus the three sessions checked by title; titles(sessions)
        // reads from position 1.
        assertTrue(Backend.settleUntil(() -> sessions.getAdapter().getItemCount() == 4, 10000));
        assertEquals(Arrays.asList("Panel: Privacy and Trust", "Secure by Default", "Threat Modelling Workshop"), titles(sessions));
    }

    @Test
    public void tagFilterKeepsOnlyTaggedItems() throws Exception {
        MainActivity activity = Screen.launch();
        RecyclerView sessions = Screen.tab(activity, 3, SessionsWithGroupsAdapter.class);
        // The tag is chosen while the Sessions tab shows.
        chooseTag(activity, "Security");
        assertTrue(Backend.settleUntil(() -> sessions.getAdapter().getItemCount() == 4, 10000));
        assertEquals(Arrays.asList("Panel: Privacy and Trust", "Secure by Default", "Threat Modelling Workshop"), titles(sessions));
        // The chosen tag appears as a label inside layout_tags_inner.
        assertEquals(Arrays.asList("Security"), Screen.texts(activity.findViewById(R.id.layout_tags_inner)));

        RecyclerView speakers = Screen.tab(activity, 2, PerformersWithGroupsAdapter.class);
        chooseTag(activity, "Cloud");
        // 3 items are the group strip plus the two Cloud-tagged speakers listed below.
        assertTrue(Backend.settleUntil(() -> speakers.getAdapter().getItemCount() == 3, 10000));
        assertEquals(Arrays.asList("L | Lena Kovac | Cloud Architect", "M | Maya Lindqvist | Principal Engineer, Northwind Labs"),
                Screen.rows(speakers, 1));
    }

    @Test
    public void heartsInTheListsReachTheBackend() throws Exception {
        // The returned BackendServer is used to read which sessions this device has sent.
        BackendServer backend = Backend.start();
        MainActivity activity = Screen.launch();
        RecyclerView sessions = Screen.tab(activity, 3, SessionsWithGroupsAdapter.class);
        // "Closing Keynote" has no sub-sessions: favoured at once.
        Screen.row(sessions, 2).findViewById(R.id.check_item_program_favorite_wrapper).performClick();
        // Screen.favourites returns the sorted session ids the backend holds for this device's
        // Firebase token.
        assertTrue(Backend.settleUntil(() -> Screen.favourites(backend).contains("s-303"), 10000));

        RecyclerView speakers = Screen.tab(activity, 2, PerformersWithGroupsAdapter.class);
        // Amara Okafor speaks twice: the picker offers both sessions.
        Screen.row(speakers, 1).findViewById(R.id.check_item_program_favorite_wrapper).performClick();
        // The picker opens because this speaker has two sessions.
        DialogFragment picker = dialog(activity, FavourSessionDialogFragment.TAG);
        RecyclerView offered = picker.getDialog().findViewById(android.R.id.list);
        // The picker's list has no header row, so titles start at position 0.
        assertEquals(Arrays.asList("Visualising Results", "Designing Calm Interfaces"), titles(offered, 0));
        // Position 1 is the second offered session; the click favours it.
        Screen.row(offered, 1).performClick();
        assertTrue(Backend.settleUntil(() -> Screen.favourites(backend).contains("s-202"), 10000));
        // The earlier favourite is kept, so both ids appear, in sorted order.
        assertEquals(Arrays.asList("s-202", "s-303"), Screen.favourites(backend));
    }

    @Test
    public void searchResultsSortByTitleIgnoringAccentsAndCase() {
        Backend.start();
        App app = App.getInstance();
        // toBlocking().first() makes the test wait for the first emitted program.
        FullProgramResponse program = app.apiInteractor.obtainFullProgram().toBlocking().first();
        for (Session session : program.getSessions()) {
            if (session.getId().equals("s-104")) {
                session.setTitle("čtení kódu");
            } else if (session.getId().equals("s-202")) {
                session.setTitle("Écrans calmes");
            }
        }
        // last() blocks until storing has finished, so the query below sees the renamed titles.
        app.databaseInteractor.storeFullProgram(program).toBlocking().last();
        List<String> titles = new java.util.ArrayList<>();
        for (ProgramItem item : new ProgramItemListFactory(Configuration.Environment.createInstance(), app.databaseInteractor)
                .createFilteredProgramItemList("%%", null).toBlocking().first()) {
            titles.add(item.getTitle());
        }
        // Accents and case are ignored. For example, "čtení" sorts as "cteni", after "closing"
        // because 't' > 'l'. "Écrans" sorts as "ecrans", before "machine".
        assertEquals(Arrays.asList("Cleaning Messy Data", "Closing Keynote", "čtení kódu", "Écrans calmes",
                "Machine Learning on Small Devices", "Offline-first Mobile Apps"), titles.subList(0, 6));
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each call reads the next
     * intent. The test fails unless that intent targets DetailActivity.
     */
    private static android.os.Bundle detailArguments(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("cz.alrenex.a4e.ui.activity.DetailActivity", intent.getComponent().getClassName());
        return intent.getBundleExtra("arguments");
    }

    private static void search(MainActivity activity, String query) throws InterruptedException {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The search menu item exists only once the toolbar menu has been inflated, so the test
        // waits for it first.
        assertTrue(Backend.settleUntil(() -> toolbar.getMenu().findItem(R.id.search) != null, 5000));
        // The search view's first (empty) query passes the 600 ms debounce before the user types.
        Backend.settle(1000);
        // The action view is expanded before the query is set. setQuery is called with submit
        // false, so only the query-text change reaches the app.
        toolbar.getMenu().findItem(R.id.search).expandActionView();
        ((SearchView) toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery(query, false);
    }

    /**
     * The filter button becomes visible only after loading. The tag row is found by its label in
     * the dialog list and clicked, and the positive button applies the choice.
     */
    private static void chooseTag(MainActivity activity, String tag) throws InterruptedException {
        View button = activity.findViewById(R.id.btn_filter_by_tags);
        assertTrue(Backend.settleUntil(() -> button.getVisibility() == View.VISIBLE, 5000));
        button.performClick();
        AlertDialog dialog = (AlertDialog) dialog(activity, TagCheckDialogFragment.TAG).getDialog();
        Screen.waitFor(dialog.getListView(), tag).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * After the fragment appears, a short settle lets its dialog be built before getDialog is
     * called.
     */
    private static DialogFragment dialog(MainActivity activity, String tag) throws InterruptedException {
        assertTrue(Backend.settleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null, 10000));
        Backend.settle(300);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static List<String> titles(RecyclerView list) {
        // Starts at position 1 to skip the group strip.
        return titles(list, 1);
    }

    /**
     * Binds each row with Screen.row and reads its title view, so rows that are not laid out are
     * included.
     */
    private static List<String> titles(RecyclerView list, int from) {
        List<String> titles = new java.util.ArrayList<>();
        for (int i = from; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((android.widget.TextView) Screen.row(list, i).findViewById(R.id.txt_item_program_title)).getText().toString());
        }
        return titles;
    }
}
