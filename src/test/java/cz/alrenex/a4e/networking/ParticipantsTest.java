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
        MainActivity main = (MainActivity) Net.next(Net.login(Net.start(), "ben.carter@example.org", "garden42"));
        Activity screen = Net.networking(main, main.getString(R.string.menu_participants));
        RecyclerView list = (RecyclerView) screen.findViewById(android.R.id.list);

        Net.until(() -> Net.texts(list).contains("Chloe Martin"));
        List<String> shown = Net.texts(list);
        assertTrue(shown.toString(), shown.contains("Anna Novak"));
        assertFalse("self is left out", shown.contains("Ben Carter"));

        MenuItem search = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("chl", false);
        Net.until(() -> only(list, "Chloe Martin", "Anna Novak"));
        assertTrue(only(list, "Chloe Martin", "Anna Novak"));
        ((SearchView) search.getActionView()).setQuery("", false);
        Net.until(() -> Net.texts(list).contains("Anna Novak"));

        screen.findViewById(R.id.btn_filter_by_tags).performClick();
        Net.until(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Net.click(dialog.getListView(), "Press");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Net.until(() -> only(list, "Anna Novak", "Chloe Martin"));
        assertTrue(only(list, "Anna Novak", "Chloe Martin"));

        Net.click(list, "Anna Novak");
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProfileFragment.class.getName(), profile.getStringExtra("fragment"));
        assertEquals("u-anna", profile.getBundleExtra("arguments").getString(ProfilePresenter.USER_ID));
        TagChooserSingleton.getInstance().removeAll(ParticipantsFragment.TAG);
    }

    @Test
    public void withoutLoginTheServerRefusesTheList() throws Exception {
        MainActivity main = Net.start();
        Activity screen = Net.networking(main, main.getString(R.string.menu_participants));
        Backend.settle(1500);
        assertFalse(Net.texts(screen).contains("Anna Novak"));
    }

    /** The list shows the one participant and not the other. */
    private static boolean only(RecyclerView list, String shown, String hidden) {
        return Net.texts(list).contains(shown) && !Net.texts(list).contains(hidden);
    }
}
