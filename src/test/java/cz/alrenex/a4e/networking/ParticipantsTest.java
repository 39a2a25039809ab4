/*
 * Logs in, opens the participants list from the networking menu and narrows it twice. The first
 * filter is a search query through the toolbar's SearchView; the second is a badge chosen in the
 * tag dialog. The badge choice is kept in TagChooserSingleton under ParticipantsFragment.TAG, so
 * it is cleared at both ends of the test so that no earlier or later choice leaks in. A second
 * test opens the same list without logging in and expects no participants.
 */
package cz.alrenex.a4e.networking;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.SearchView;

import cz.alrenex.a4e.Backend;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.Screen;
import cz.alrenex.a4e.domain.model.singelton.TagChooserSingleton;
import cz.alrenex.a4e.mvp.presenter.networking.ProfilePresenter;
import cz.alrenex.a4e.ui.activity.MainActivity;
import cz.alrenex.a4e.ui.fragment.networking.ParticipantsFragment;
import cz.alrenex.a4e.ui.fragment.networking.ProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 43: the participants list, searched by name and filtered by badge. */
@RunWith(RobolectricTestRunner.class)
public class ParticipantsTest {

    @Test
    public void listSearchAndBadgeFilter() throws Exception {
        TagChooserSingleton.getInstance().removeAll(ParticipantsFragment.TAG);
        MainActivity main = (MainActivity) Screen.next(Screen.login(Screen.launch(), "ben.carter@example.org", "garden42"));
        Activity screen = Screen.networking(main, main.getString(R.string.menu_participants));
        RecyclerView list = (RecyclerView) screen.findViewById(android.R.id.list);

        Backend.settleUntil(() -> Screen.texts(list).contains("Chloe Martin"), 10000);
        List<String> shown = Screen.texts(list);
        assertTrue(shown.toString(), shown.contains("Anna Novak"));
        assertFalse("self is left out", shown.contains("Ben Carter"));

        MenuItem search = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search);
        // The search item is expanded before its action view takes a query. setQuery with false
        // filters without submitting.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("chl", false);
        // The query "chl" matches one name and not the other, so the list is expected to show the
        // first and hide the second.
        Backend.settleUntil(() -> only(list, "Chloe Martin", "Anna Novak"), 10000);
        assertTrue(only(list, "Chloe Martin", "Anna Novak"));
        ((SearchView) search.getActionView()).setQuery("", false);
        Backend.settleUntil(() -> Screen.texts(list).contains("Anna Novak"), 10000);

        screen.findViewById(R.id.btn_filter_by_tags).performClick();
        Backend.settleUntil(() -> ShadowDialog.getLatestDialog() != null, 10000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Tapping the "Press" row checks that badge, and the positive button applies it. The list
        // then keeps the participant who has the badge and drops the one the search matched
        // before.
        Screen.tap(dialog.getListView(), "Press");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settleUntil(() -> only(list, "Anna Novak", "Chloe Martin"), 10000);
        assertTrue(only(list, "Anna Novak", "Chloe Martin"));

        Screen.tap(list, "Anna Novak");
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProfileFragment.class.getName(), profile.getStringExtra("fragment"));
        assertEquals("u-anna", profile.getBundleExtra("arguments").getString(ProfilePresenter.USER_ID));
        // Cleared again so the chosen badge does not carry over into later tests.
        TagChooserSingleton.getInstance().removeAll(ParticipantsFragment.TAG);
    }

    @Test
    public void withoutLoginTheServerRefusesTheList() throws Exception {
        MainActivity main = Screen.launch();
        Activity screen = Screen.networking(main, main.getString(R.string.menu_participants));
        // There is no appearance to wait for here, so a fixed wait is used, and the participant
        // must still be absent afterwards.
        Backend.settle(1500);
        assertFalse(Screen.texts(screen).contains("Anna Novak"));
    }

    /** The list shows the one participant and not the other. */
    private static boolean only(RecyclerView list, String shown, String hidden) {
        return Screen.texts(list).contains(shown) && !Screen.texts(list).contains(hidden);
    }
}
