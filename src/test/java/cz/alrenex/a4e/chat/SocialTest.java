/*
 * Tests the social screens: the Social menu entry shows only posts carrying the event's hashtag,
 * and the photo feed grid loads a second page as it is shown, refreshes without appending, and
 * opens a detail for a tapped photo. Backend.settleUntil lets work run until its condition holds
 * or the time limit passes, so loading is waited for rather than assumed.
 */
package cz.alrenex.a4e.chat;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import cz.alrenex.a4e.Backend;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.Screen;
import cz.alrenex.a4e.domain.model.social.inst.InstagramItem;
import cz.alrenex.a4e.ui.adapter.InstagramAdapter;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.fragment.social.InstagramDetailFragment;
import cz.alrenex.a4e.ui.fragment.social.InstagramFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {

    /** Jobs 33, 34: Menu → Social shows the Twitter tab with the tweets under the event's hashtag. */
    @Test
    public void socialShowsTheEventsTweets() throws Exception {
        Activity social = Screen.open(Screen.menuRow(Screen.launch(), "Social"));
        Screen.waitFor(social, social.getString(R.string.social_twitter));
        Screen.waitFor(social, "Great opening keynote at #RiversideTech27 about building for the next decade");
        // A post without the event's tag must be filtered out, not merely lower in the list.
        assertNull("not under the tag", Screen.find(social.getWindow().getDecorView(), "Lunch by the river. #springtime"));
    }

    /** Job 35: the Instagram feed of the event's tag pages on as it is shown, refreshes, and opens a photo. */
    @Test
    public void instagramFeedPagesRefreshesAndOpensAPhoto() throws Exception {
        Activity activity = Screen.open(BaseFragmentActivity.generateIntent(
                Screen.launch(), InstagramFragment.class.getName(), new android.os.Bundle()));
        View feed = Screen.screen(activity, InstagramFragment.class);
        RecyclerView grid = feed.findViewById(android.R.id.list);
        // The grid is expected to request the next page on its own once the first is shown;
        // waiting for at least 5 items covers both pages.
        Backend.settleUntil(() -> grid.getAdapter().getItemCount() >= 5, 5000);
        // Three items from the first page plus two from the second give 5.
        assertEquals("both pages (3 + 2) of the stand-in's photos under the tag", 5, grid.getAdapter().getItemCount());

        SwipeRefreshLayout refresh = feed.findViewById(R.id.layout_refresh);
        // Refreshing is set true first, so the later wait for !isRefreshing only passes once the
        // app ends the refresh; the listener is read by reflection from the field "mListener" and
        // called directly, since no swipe gesture is made.
        refresh.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        Backend.settleUntil(() -> !refresh.isRefreshing(), 5000);
        // An extra settle gives any following page load time to run; the count must still be 5, so
        // refresh replaced the list rather than adding to it.
        Backend.settle(500);
        assertEquals("refreshed, not appended", 5, grid.getAdapter().getItemCount());

        // Item 0 is read before the click, so its caption and username can be compared with the
        // detail screen.
        InstagramItem first = ((InstagramAdapter) grid.getAdapter()).getItem(0);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        View detail = Screen.screen(activity, InstagramDetailFragment.class);
        assertEquals(first.getCaption().getText(), ((TextView) detail.findViewById(R.id.txt_caption)).getText().toString());
        assertEquals(first.getUser().getUsername(), ((TextView) detail.findViewById(R.id.txt_username)).getText().toString());
    }
}
