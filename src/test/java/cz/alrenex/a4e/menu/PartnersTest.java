/*
 * Checks that the Partners menu row names PartnersFragment and that the opened screen loads the
 * event's partners HTML into its WebView, matched as an exact substring of the loaded data.
 */
package cz.alrenex.a4e.menu;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.Screen;
import cz.alrenex.a4e.ui.fragment.PartnersFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 37: the partners page, the event's HTML. */
@RunWith(RobolectricTestRunner.class)
public class PartnersTest {

    @Test
    public void partnersPageShowsTheEventsPartners() throws Exception {
        Intent intent = Screen.menuRow(Screen.launch(), "Partners");
        assertEquals(PartnersFragment.class.getName(), intent.getStringExtra("fragment"));
        WebView page = (WebView) Screen.open(intent).findViewById(R.id.view_info);
        // The whole body is matched as one string, so any change to its markup fails the test.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data
                .contains("<body><h3>Partners</h3><p>Northwind Labs, Bluefield Analytics, Orchard Apps</p></body>"));
    }
}
