/*
 * Writes a note on one participant's profile, then opens the notes overview from the networking
 * menu. It checks that the overview lists that participant, leaves out a participant without a
 * note, and opens the right profile on tap.
 */
package cz.alrenex.a4e.networking;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cz.alrenex.a4e.Backend;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.Screen;
import cz.alrenex.a4e.mvp.presenter.networking.ProfilePresenter;
import cz.alrenex.a4e.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 47: the notes overview lists the participants with a note and opens their profile. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    @Test
    public void notesListOpensProfile() throws Exception {
        MainActivity main = (MainActivity) Screen.next(Screen.login(Screen.launch(), "ben.carter@example.org", "garden42"));
        Activity profile = Screen.profile(main, "u-chloe", "Chloe Martin");
        // Tapping the notes area brings up the edit field that takes the text.
        profile.findViewById(R.id.layout_notes).performClick();
        ((EditText) profile.findViewById(R.id.edit_note)).setText("Badge pickup");
        Backend.settle(100);
        profile.findViewById(R.id.img_edit_note_done).performClick();

        Activity notes = Screen.networking(main, main.getString(R.string.menu_notes));
        Backend.settleUntil(() -> Screen.texts(notes).contains("Chloe Martin"), 10000);
        // A participant with no note must not appear in the overview.
        assertFalse(Screen.texts(notes).contains("Anna Novak"));

        Screen.tap(notes.findViewById(android.R.id.list), "Chloe Martin");
        // The opened profile is identified by the USER_ID in the started intent's arguments
        // bundle.
        Intent open = shadowOf(notes).getNextStartedActivity();
        assertEquals("u-chloe", open.getBundleExtra("arguments").getString(ProfilePresenter.USER_ID));
    }
}
