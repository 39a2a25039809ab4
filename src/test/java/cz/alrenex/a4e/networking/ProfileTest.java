/*
 * Logs in and walks one participant's profile through the life of a note and through its contact
 * actions. The note is added, then read back and edited on a newly opened profile, then read back
 * once more. The message, phone and e-mail rows each start an activity, whose intent is checked
 * for the chat fragment, a tel: URI and a mailto: URI. Last, the profile opened from the menu
 * header is the user's own and hides the note and message rows.
 */
package cz.alrenex.a4e.networking;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cz.alrenex.a4e.Backend;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.Screen;
import cz.alrenex.a4e.mvp.presenter.networking.MessagesDetailPresenter;
import cz.alrenex.a4e.ui.activity.MainActivity;
import cz.alrenex.a4e.ui.fragment.networking.MessagesDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 44: a participant's profile; a note added, edited, saved and read again; message, call, e-mail. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void profileNoteMessageCallMail() throws Exception {
        MainActivity main = Screen.launch();
        Screen.login(main, "ben.carter@example.org", "garden42");
        Activity profile = Screen.profile(main, "u-anna", "Anna Novak");
        assertTrue(Screen.texts(profile).toString(), Screen.texts(profile).contains("Engineering Manager, Northwind Labs"));
        assertTrue(Screen.texts(profile).contains("+1 555 0101"));

        profile.findViewById(R.id.layout_notes).performClick();
        ((EditText) profile.findViewById(R.id.edit_note)).setText("Ask about platform teams");
        Backend.settle(100);
        profile.findViewById(R.id.img_edit_note_done).performClick();

        // Opening the profile anew shows that the note comes from storage and not from the old
        // screen's field.
        Activity edit = Screen.profile(main, "u-anna", "Anna Novak");
        assertTrue(Screen.texts(edit).contains("Ask about platform teams"));
        // An existing note is edited through img_edit_note, whereas a new note starts from
        // layout_notes.
        edit.findViewById(R.id.img_edit_note).performClick();
        ((EditText) edit.findViewById(R.id.edit_note)).setText("Ask about team sizes");
        Backend.settle(100);
        edit.findViewById(R.id.img_edit_note_done).performClick();

        Activity again = Screen.profile(main, "u-anna", "Anna Novak");
        assertTrue(Screen.texts(again).contains("Ask about team sizes"));

        again.findViewById(R.id.layout_messages).performClick();
        Intent message = shadowOf(again).getNextStartedActivity();
        assertEquals(MessagesDetailFragment.class.getName(), message.getStringExtra("fragment"));
        assertEquals("u-anna", message.getBundleExtra("arguments").getString(MessagesDetailPresenter.USER_ID));
        Backend.settle(100);
        again.findViewById(R.id.layout_phone).performClick();
        // The phone number goes into the tel: URI exactly as shown on the profile, spaces
        // included.
        assertEquals("tel:+1 555 0101", shadowOf(again).getNextStartedActivity().getDataString());
        Backend.settle(100);
        again.findViewById(R.id.layout_email).performClick();
        assertEquals("mailto:anna@example.org", shadowOf(again).getNextStartedActivity().getDataString());

        // the menu header's profile: one's own, without note and message
        Screen.menu(main).findViewById(R.id.layout_profile).performClick();
        // The header click starts a new activity from main, which Screen.next takes.
        Activity own = Screen.next(main);
        Backend.settleUntil(() -> Screen.texts(own).contains("Ben Carter"), 10000);
        assertEquals(View.GONE, own.findViewById(R.id.layout_notes).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.layout_messages).getVisibility());
    }
}
