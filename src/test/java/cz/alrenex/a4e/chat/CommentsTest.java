/*
 * Tests a session's comment section on its detail screen and the full discussion behind "view
 * all", which reuses ChatFragment but reads and writes a per-session chat path instead of the
 * global one. Tests seed and read that path in Firebase directly and check both what is shown and
 * what is stored. The tall h1600dp qualifier keeps the comments row laid out, so text searches and
 * taps can reach it.
 */
package cz.alrenex.a4e.chat;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.Backend;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.Screen;
import cz.alrenex.a4e.domain.model.ChatMessage;
import cz.alrenex.a4e.interactor.SharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.detail.DetailPresenter;
import cz.alrenex.a4e.ui.fragment.chat.ChatFragment;
import cz.alrenex.a4e.ui.fragment.chat.ChatImageFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CommentsTest {

    /** Job 24: a session's detail shows its comments; "view all" opens its discussion, where a comment goes to that session. */
    @Test
    public void sessionCommentsAndDiscussion() throws Exception {
        // Same prefix as the global chat, with "session-" plus the session id the detail is opened
        // with.
        String path = "event/" + App.getEventManager().getEventId() + "/chat/session-s-101";
        // Cleared, then seeded with exactly one comment, so the comment written below lands at
        // index 1.
        FirebaseDatabase.getInstance().getReference(path).setValue(null);
        FirebaseDatabase.getInstance().getReference(path).push()
                .setValue(new ChatMessage(null, "Great opening", "Ann", "u-ann", "17. 03. 2083 10:05", null));
        new SharedPreferencesInteractor().setUsername("Bob");
        Screen.launch();
        // The bundle names session s-101, the same id the chat path ends with.
        Activity detail = Screen.detail(DetailPresenter.createBundleWithSessionId("s-101"));
        Screen.waitFor(detail, "Great opening");
        Screen.tap(detail.getWindow().getDecorView(), detail.getString(R.string.comments_view_all));

        View chat = Screen.screen(detail, ChatFragment.class);
        // The discussion must show the seeded comment too, which proves it reads the same session
        // path as the preview.
        Screen.waitFor(detail, "Great opening");
        ((EditText) chat.findViewById(R.id.edit_message)).setText("Agreed");
        chat.findViewById(R.id.btn_send).performClick();
        Screen.waitFor(detail, "Agreed");

        assertEquals("Agreed", Screen.stored(path, ChatMessage.class).get(1).getMessage());
    }

    /** Cancelling the gallery in a session's discussion closes the attach screen alone. */
    @Test
    public void cancelledGalleryReturnsToTheDiscussion() throws Exception {
        new SharedPreferencesInteractor().setUsername("Bob");
        Screen.launch();
        Activity detail = Screen.detail(DetailPresenter.createBundleWithSessionId("s-101"));
        Screen.tap(detail.getWindow().getDecorView(), detail.getString(R.string.comments_view_all));
        Screen.screen(detail, ChatFragment.class).findViewById(R.id.btn_add_img).performClick();
        Screen.screen(detail, ChatImageFragment.class);
        // The attach screen offers its image sources in a list dialog; item 1 is expected to start
        // an activity for a result.
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(sources.getChildAt(1), 1, 1);
        // Returning RESULT_CANCELED with no data for that started intent acts as backing out of
        // the picker.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Posted work runs during settle; the chat fragment must still be found afterwards, so
        // only the attach screen closed.
        Backend.settle(500);
        Screen.screen(detail, ChatFragment.class);
    }

    /** An item that doesn't allow discussion has no comments row. */
    @Test
    public void noCommentsWhereDiscussionIsNotAllowed() throws Exception {
        Screen.launch();
        // Waiting for the session's title ensures the detail is filled before the absence of the
        // comments title is checked, so an empty screen cannot pass the test.
        Activity detail = Screen.detail(DetailPresenter.createBundleWithSessionId("s-105"));
        Screen.waitFor(detail, "Welcome Reception");
        assertNull(Screen.find(detail.getWindow().getDecorView(), detail.getString(R.string.comments_title)));
    }
}
