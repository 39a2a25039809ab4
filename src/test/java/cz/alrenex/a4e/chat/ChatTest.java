/*
 * Robolectric UI tests that drive the chat screens through the Screen helpers, typing into views
 * and clicking buttons, then check both what appears on screen and what was written under the
 * event's global chat path in the Firebase database. The @Before method clears that path before
 * every test, so stored lists start empty, and indexes such as get(0) or a size of 1 count only
 * the messages a test writes itself. globalChat builds the path that both the clearing step and
 * every Screen.stored lookup use.
 */
package cz.alrenex.a4e.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.Screen;
import cz.alrenex.a4e.domain.model.ChatMessage;
import cz.alrenex.a4e.interactor.SharedPreferencesInteractor;
import cz.alrenex.a4e.ui.fragment.chat.ChatFragment;
import cz.alrenex.a4e.ui.fragment.chat.ChatReplyFragment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Runs before each test; writing null deletes the whole node, so messages from an earlier test
     * cannot shift the indexes and counts checked later.
     */
    @Before
    public void emptyGlobalChat() {
        FirebaseDatabase.getInstance().getReference(globalChat()).setValue(null);
    }

    static String globalChat() {
        // Built from the current event id on each call, so it must run after the app knows its
        // event; a session's discussion uses the same prefix with "session-" plus the session id
        // instead of "global-v2".
        return "event/" + App.getEventManager().getEventId() + "/chat/global-v2";
    }

    /** Job 39: Menu → Chat; the first message asks for a name, then goes to the global chat and shows. */
    @Test
    public void globalChatAsksForNameThenSends() throws Exception {
        Activity chat = Screen.open(Screen.menuRow(Screen.launch(), "Chat"));
        View screen = Screen.screen(chat, ChatFragment.class);

        ((EditText) screen.findViewById(R.id.edit_message)).setText("Hello all");
        // No name is stored yet, so send opens the name dialog; the message is expected to be
        // written and shown only after that dialog's positive button.
        screen.findViewById(R.id.btn_send).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("asks for a name", dialog);
        ((EditText) dialog.findViewById(R.id.edit_username)).setText("Ann");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Both the text and the author name must appear on screen before the stored list is read,
        // so the write has surely landed.
        Screen.waitFor(chat, "Hello all");
        Screen.waitFor(chat, "Ann");
        assertEquals("Ann", Screen.stored(globalChat(), ChatMessage.class).get(0).getAuthorName());
    }

    /** Job 40: reply to a message; the reply is stored with the message as its parent and shown under it. */
    @Test
    public void replyGoesUnderItsParent() throws Exception {
        // A name stored beforehand skips the name dialog, so send writes at once.
        new SharedPreferencesInteractor().setUsername("Bob");
        // The seeded message has a null first field and a null parent; the reply's parent is later
        // compared to this object with equals, so those fields must come back from storage
        // unchanged.
        ChatMessage question = new ChatMessage(null, "Where is room B?", "Ann", "u-ann", "01. 03. 2019 10:00", null);
        FirebaseDatabase.getInstance().getReference(globalChat()).push().setValue(question);
        Activity chat = Screen.open(Screen.menuRow(Screen.launch(), "Chat"));

        // around climbs from the message text to the nearest ancestor holding a reply button,
        // which is that message's row.
        View row = Screen.around(Screen.waitFor(chat, "Where is room B?"), R.id.btn_reply);
        row.findViewById(R.id.btn_reply).performClick();
        View replyScreen = Screen.screen(chat, ChatReplyFragment.class);
        ((EditText) replyScreen.findViewById(R.id.edit_message)).setText("Second floor");
        replyScreen.findViewById(R.id.btn_send).performClick();
        Screen.waitFor(chat, "Second floor");

        List<ChatMessage> stored = Screen.stored(globalChat(), ChatMessage.class);
        // The reply is expected to be the last entry, after the seeded question.
        ChatMessage reply = stored.get(stored.size() - 1);
        assertEquals("Second floor", reply.getMessage());
        assertEquals("Bob", reply.getAuthorName());
        assertEquals(question, reply.getParent());
    }

    /** The keyboard's done key sends and empties the input; offline nothing is written and the user is told. */
    @Test
    public void doneKeySendsAndOfflineSendsNothing() throws Exception {
        new SharedPreferencesInteractor().setUsername("Bob");
        Activity chat = Screen.open(Screen.menuRow(Screen.launch(), "Chat"));
        EditText input = Screen.screen(chat, ChatFragment.class).findViewById(R.id.edit_message);

        input.setText("Coffee is ready");
        // The keyboard's done action is expected to take the same send path as the button and to
        // clear the input afterwards.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screen.waitFor(chat, "Coffee is ready");
        assertEquals("", input.getText().toString());

        ConnectivityManager connectivity = (ConnectivityManager) chat.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection; the following send must write
        // nothing and show the no-connection string instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        input.setText("Anyone there?");
        Screen.screen(chat, ChatFragment.class).findViewById(R.id.btn_send).performClick();
        Screen.waitFor(chat, chat.getString(R.string.error_no_connection));
        // Only the first message counts; the offline attempt must not add a second entry.
        assertEquals("only the first message", 1, Screen.stored(globalChat(), ChatMessage.class).size());
    }
}
