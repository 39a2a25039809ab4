/*
 * Tests the Menu tab's list: a row opens its screen even when its holder was last bound as the
 * partner row, the header switches between the menu and networking lists, the Map row depends on
 * the two map flags, and the partner logo in the last row opens the browser. The tall
 * w360dp-h1200dp qualifier lets more rows lay out, so text searches can find them.
 */
package cz.alrenex.a4e.menu;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import cz.alrenex.a4e.Backend;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.Screen;
import cz.alrenex.a4e.interactor.SharedPreferencesInteractor;
import cz.alrenex.a4e.ui.activity.MainActivity;
import cz.alrenex.a4e.ui.fragment.TracksFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 26: the Menu tab lists the event's screens and opens the one tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MenuTest {

    @Test
    public void rowOnceShowingThePartnerLogoOpensItsOwnScreen() throws Exception {
        MainActivity main = Screen.launch();
        RecyclerView menu = Screen.menu(main);
        RecyclerView.Adapter adapter = menu.getAdapter();
        // The partner row is the last adapter position.
        int partner = adapter.getItemCount() - 1;
        // The index of "Tracks" among the row texts is used as its adapter position.
        int tracks = Screen.rows(menu, 0).indexOf("Tracks");
        // a holder recycled from the partner row to the Tracks row
        RecyclerView.ViewHolder holder = adapter.createViewHolder(menu, adapter.getItemViewType(partner));
        adapter.bindViewHolder(holder, partner);
        adapter.bindViewHolder(holder, tracks);
        Screen.tap(holder.itemView, "Tracks");
        assertEquals(TracksFragment.class.getName(), shadowOf(main).getNextStartedActivity().getStringExtra("fragment"));
    }

    @Test
    public void headerSwitchesBetweenMenuAndNetworking() throws Exception {
        MainActivity main = Screen.launch();
        RecyclerView list = Screen.menu(main);
        assertTrue(Screen.texts(list).contains("Info"));

        list.findViewById(R.id.txt_network).performClick();
        // settle lets the list swap its contents before texts are read.
        Backend.settle(300);
        assertTrue(Screen.texts(list).containsAll(Arrays.asList("Participants", "Messages", "Notes")));
        assertFalse(Screen.texts(list).contains("Info"));

        list.findViewById(R.id.txt_menu).performClick();
        Backend.settle(300);
        assertTrue(Screen.texts(list).contains("Info"));
        assertFalse(Screen.texts(list).contains("Participants"));
    }

    @Test
    public void mapRowOnlyWhenTheEventHasAMap() throws Exception {
        MainActivity main = Screen.launch();
        assertTrue(Screen.texts(Screen.menu(main)).contains("Map"));

        // what the start stores when the backend's map list is empty
        SharedPreferencesInteractor sp = new SharedPreferencesInteractor();
        // The list is expected to reflect the flags on the next Screen.menu read.
        sp.setGoogleMap(false);
        sp.setImageMap(false);
        assertFalse(Screen.texts(Screen.menu(main)).contains("Map"));

        // Either flag alone is enough to bring the Map row back.
        sp.setImageMap(true);
        assertTrue(Screen.texts(Screen.menu(main)).contains("Map"));
    }

    @Test
    public void partnerLogoOpensTheBrowser() throws Exception {
        MainActivity main = Screen.launch();
        RecyclerView list = Screen.menu(main);
        // Scrolling to the last row lays out its view; the loop keeps the visible partner image
        // among the laid-out children.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Backend.settle(200);
        View logo = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View candidate = list.getChildAt(i).findViewById(R.id.img_menu_item_partner);
            if (candidate != null && candidate.getVisibility() == View.VISIBLE) {
                logo = candidate;
            }
        }
        logo.performClick();
        Intent browser = shadowOf(main.getApplication()).getNextStartedActivity();
        // The browser is expected as an ACTION_VIEW intent carrying the URL from the alrenex_url
        // string.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(main.getString(R.string.alrenex_url)), browser.getData());
    }
}
