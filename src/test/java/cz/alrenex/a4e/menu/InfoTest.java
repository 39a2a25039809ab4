/*
 * Tests the Info menu entry: the list shows section headings and page titles that come from the
 * backend, a tapped page loads its HTML into a WebView, and once the server is stopped a reopened
 * list still shows every title, which proves the pages were kept in the database.
 */
package cz.alrenex.a4e.menu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import cz.alrenex.a4e.Backend;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.Screen;
import cz.alrenex.a4e.ui.activity.MainActivity;
import cz.alrenex.a4e.ui.fragment.InfoDetailFragment;
import cz.alrenex.a4e.ui.fragment.InfoFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 28: info pages from the backend, kept in the database. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    /**
     * Upper-case entries are section headings and the rest are page titles; all of them must
     * appear as texts on the list.
     */
    private static final List<String> PAGES = Arrays.asList("VENUE", "Getting there", "Wi-Fi", "PRACTICAL", "Food and drinks");

    @Test
    public void infoItemOpensItsPage() throws Exception {
        MainActivity main = Screen.launch();
        Intent intent = Screen.menuRow(main, "Info");
        // Menu rows open a generic host activity, which is told which fragment to show through the
        // "fragment" extra.
        assertEquals(InfoFragment.class.getName(), intent.getStringExtra("fragment"));
        Activity info = Screen.open(intent);
        assertTrue(Screen.texts(info).containsAll(PAGES));

        View item = Screen.waitFor(info, "Wi-Fi");
        ((View) item.getParent()).performClick();
        Intent detail = shadowOf(info).getNextStartedActivity();
        assertEquals(InfoDetailFragment.class.getName(), detail.getStringExtra("fragment"));
        WebView page = (WebView) Screen.open(detail).findViewById(R.id.view_info);
        // The shadow records the last loadDataWithBaseURL call; its HTML must contain the Wi-Fi
        // page's network name.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Riverside-Guest"));
    }

    @Test
    public void withoutTheServerTheStoredPagesShow() throws Exception {
        MainActivity main = Screen.launch();
        // The first open downloads and stores the pages; the open after Backend.stop must list
        // them all without the server.
        Screen.open(Screen.menuRow(main, "Info"));
        Backend.stop();
        Activity offline = Screen.open(Screen.menuRow(main, "Info"));
        assertTrue(Screen.texts(offline).containsAll(PAGES));
    }
}
