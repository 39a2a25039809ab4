/*
 * Covers the tracks list opened from a menu row. Tapping a track row starts DetailActivity for
 * that track, and the row's follow button hides or shows the track on the timeline. timelineTracks
 * reads the visible tracks straight from the database, so each toggle is checked against stored
 * state, while ShadowDialog shows whether the confirmation dialog appeared. The second test
 * depends on its steps running in order. Once the dialog's negative button is pressed, a later
 * hide shows no dialog, and pressing follow again on a hidden track brings it back.
 */
package cz.alrenex.a4e.menu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cz.alrenex.a4e.Backend;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.Screen;
import cz.alrenex.a4e.domain.model.Track;
import cz.alrenex.a4e.interactor.DatabaseInteractor;
import cz.alrenex.a4e.ui.activity.DetailActivity;
import cz.alrenex.a4e.ui.fragment.TracksFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 36: the tracks list; hiding a track from the timeline, with its "don't show again" dialog. */
@RunWith(RobolectricTestRunner.class)
public class TracksTest {

    private static Activity openTracks() throws Exception {
        Intent intent = Screen.menuRow(Screen.launch(), "Tracks");
        assertEquals(TracksFragment.class.getName(), intent.getStringExtra("fragment"));
        return Screen.open(intent);
    }

    /**
     * Finds the row by its visible name and returns the view around that text that holds
     * R.id.btn_follow. The tests click either that view or its follow button.
     */
    private static View row(Activity tracks, String name) throws InterruptedException {
        return Screen.around(Screen.waitFor(tracks, name), R.id.btn_follow);
    }

    private static List<String> timelineTracks() {
        List<String> names = new ArrayList<>();
        // toBlocking().first() waits for the observable's first emitted list, so the names reflect
        // what is stored at the moment of the call.
        for (Track track : new DatabaseInteractor().obtainAllVisibleTracks().toBlocking().first()) {
            names.add(track.getName());
        }
        return names;
    }

    @Test
    public void trackOpensItsDetail() throws Exception {
        Activity tracks = openTracks();
        List<String> texts = Screen.texts(tracks);
        assertTrue(texts.containsAll(Arrays.asList("Main Hall", "Lab Room", "Garden Stage")));
        assertFalse(texts.contains("Networking Lounge")); // networking only, nobody logged in
        row(tracks, "Lab Room").performClick();
        Intent detail = shadowOf(tracks).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("trk-lab", detail.getBundleExtra("arguments").getString("track_id"));
    }

    @Test
    public void hiddenTrackLeavesTheTimelineAndTheDialogCanBeSilenced() throws Exception {
        Activity tracks = openTracks();
        row(tracks, "Garden Stage").findViewById(R.id.btn_follow).performClick();
        Backend.settle(300);
        assertFalse(timelineTracks().contains("Garden Stage"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // don't show again
        Backend.settle(300);

        // Clearing the recorded dialogs lets the null check below prove that no new dialog was
        // shown for the second hide.
        ShadowDialog.reset();
        row(tracks, "Lab Room").findViewById(R.id.btn_follow).performClick();
        Backend.settle(300);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(timelineTracks().contains("Lab Room"));

        row(tracks, "Garden Stage").findViewById(R.id.btn_follow).performClick();
        Backend.settle(300);
        assertTrue(timelineTracks().contains("Garden Stage"));
    }
}
