/*
 * Covers messaging against the Firebase Realtime Database. Each test starts from an empty messages
 * node for the current event and works with users/<id>/<conversation>, conversations/<id> and
 * last_messages/<id>. The tests drive the chat, the conversations list, the menu tab's unread dot
 * and the notification entry point. chloeWrote seeds both sides of a conversation, with the
 * receiver's side unread. Results are checked on screen with settleUntil and in the database
 * through value.
 */
package cz.alrenex.a4e.networking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.Backend;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.Screen;
import cz.alrenex.a4e.domain.model.Conversation;
import cz.alrenex.a4e.domain.model.Message;
import cz.alrenex.a4e.mvp.presenter.networking.MessagesDetailPresenter;
import cz.alrenex.a4e.ui.activity.MainActivity;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.fragment.networking.MessagesDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 45, 46, 5 and 6: conversations, a conversation with sending, the unread dot, a chat opened from a notification. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Clearing the whole messages node before each test keeps one test's conversations out of the
     * next. Counts such as the single conversation on the sender's side depend on this.
     */
    @Before
    public void noConversations() {
        messages().setValue(null);
    }

    private static DatabaseReference messages() {
        return FirebaseDatabase.getInstance().getReference("event/" + App.getEventManager().getEventId() + "/messages");
    }

    /** Chloe has written to Ben: her conversation c1 and his, unread, with the last message. */
    private static void chloeWrote(String text) {
        // Each participant gets their own entry for c1 pointing at the other. Only the receiver's
        // entry has true as its second argument, which the tests read as unread.
        messages().child("users/u-chloe/c1").setValue(new Conversation("u-ben", false));
        messages().child("users/u-ben/c1").setValue(new Conversation("u-chloe", true));
        // push() stores the message under a newly generated key, so repeated calls add messages
        // instead of replacing one.
        messages().child("conversations/c1").push().setValue(new Message("u-chloe", text));
        messages().child("last_messages/c1").setValue(new Message("u-chloe", text));
    }

    @Test
    public void sendMessageToParticipant() throws Exception {
        MainActivity main = Screen.launch();
        Screen.login(main, "ben.carter@example.org", "garden42");
        Activity chat = chat(main, "u-anna", "Ben Carter");
        assertEquals("u-anna", App.getEventManager().getOpenedConversation());

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so the send below is expected to
        // fail with the no-connection error.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        send(chat, "Hello Anna");
        Backend.settleUntil(() -> Screen.texts(chat).contains(chat.getString(R.string.error_no_connection)), 10000);
        // The typed text stays in the input after the failed send.
        assertEquals("Hello Anna", ((EditText) chat.findViewById(R.id.edit_message)).getText().toString());
        assertNull("nothing sent offline", value("users"));
        // Connectivity is restored with a connected Wi-Fi NetworkInfo before the same text is sent
        // again.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        send(chat, "Hello Anna");
        Backend.settleUntil(() -> Screen.texts(chat).contains("Hello Anna"), 10000);
        send(chat, "Lunch?");
        // Both messages show in one text view joined by a newline, so the wait looks for that
        // combined string.
        Backend.settleUntil(() -> Screen.texts(chat).contains("Hello Anna\nLunch?"), 10000);

        // The sender's side holds exactly one conversation. Its generated key is reused for every
        // path checked below.
        Map<?, ?> mine = (Map<?, ?>) value("users/u-ben");
        assertEquals(1, mine.size());
        String id = (String) mine.keySet().iterator().next();
        assertEquals("u-anna", value("users/u-ben/" + id + "/to"));
        assertEquals(true, value("users/u-anna/" + id + "/unread"));
        assertEquals("Lunch?", value("last_messages/" + id + "/text"));
        // Two sends give two messages in the conversation and two entries under push.
        assertEquals(2, ((Map<?, ?>) value("conversations/" + id)).size());
        assertEquals(2, ((Map<?, ?>) value("push")).size());

        // Anna finds the same conversation from her side, and it is read then
        Screen.login(main, "anna.novak@example.org", "river2027");
        // The second user opens a chat with the sender's id. It must find the existing
        // conversation and clear that user's unread flag.
        Activity hers = chat(main, "u-ben", "Anna Novak");
        Backend.settleUntil(() -> Screen.texts(hers).contains("Hello Anna\nLunch?"), 10000);
        assertEquals(false, value("users/u-anna/" + id + "/unread"));
    }

    @Test
    public void conversationsListOpensConversation() throws Exception {
        // Screen.next takes the activity started after login, which is the menu activity the rest
        // of the test uses.
        MainActivity main = (MainActivity) Screen.next(Screen.login(Screen.launch(), "ben.carter@example.org", "garden42"));
        chloeWrote("See you at the desk");
        // The menu entry is matched by its label, which carries the unread count in parentheses:
        // one unread conversation gives "(1)".
        Activity list = Screen.networking(main, main.getString(R.string.menu_messages) + " (1)");
        Backend.settleUntil(() -> Screen.texts(list).contains("See you at the desk"), 10000);
        assertTrue(Screen.texts(list).contains("Chloe Martin"));

        Screen.tap(list.findViewById(android.R.id.list), "Chloe Martin");
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("c1", open.getBundleExtra("arguments").getString(MessagesDetailPresenter.CONVERSATION_ID));
        assertEquals("u-chloe", open.getBundleExtra("arguments").getString(MessagesDetailPresenter.USER_ID));
    }

    @Test
    public void conversationWithAnUnknownParticipantShowsAnError() throws Exception {
        MainActivity main = (MainActivity) Screen.next(Screen.login(Screen.launch(), "ben.carter@example.org", "garden42"));
        // The conversation points at the participant id u-nobody. Both the list and the chat are
        // expected to end in the unknown error with the progress bar gone.
        messages().child("users/u-ben/c9").setValue(new Conversation("u-nobody", false));
        messages().child("last_messages/c9").setValue(new Message("u-nobody", "Hi"));
        Activity list = Screen.networking(main, main.getString(R.string.menu_messages));
        // The wait requires both the error text and the hidden progress bar, so loading has ended
        // before the asserts repeat the check.
        Backend.settleUntil(() -> Screen.texts(list).contains(list.getString(R.string.error_unknown))
                && list.findViewById(android.R.id.progress).getVisibility() == View.GONE, 10000);
        assertTrue(Screen.texts(list).contains(list.getString(R.string.error_unknown)));
        assertEquals(View.GONE, list.findViewById(android.R.id.progress).getVisibility());

        Activity chat = chat(main, "u-nobody", "Ben Carter");
        Backend.settleUntil(() -> Screen.texts(chat).contains(chat.getString(R.string.error_unknown))
                && chat.findViewById(android.R.id.progress).getVisibility() == View.GONE, 10000);
        assertTrue(Screen.texts(chat).contains(chat.getString(R.string.error_unknown)));
        assertEquals(View.GONE, chat.findViewById(android.R.id.progress).getVisibility());
    }

    @Test
    public void unreadConversationPutsDotOnMenuTab() throws Exception {
        MainActivity main = (MainActivity) Screen.next(Screen.login(Screen.launch(), "ben.carter@example.org", "garden42"));
        // The unread dot shows up as item 4's icon becoming a LayerDrawable, so the test first
        // checks that the icon is not one.
        assertFalse(main.bottomNavigation.getItem(4).getDrawable(main) instanceof LayerDrawable);
        chloeWrote("Are you coming?");
        Backend.settleUntil(() -> main.bottomNavigation.getItem(4).getDrawable(main) instanceof LayerDrawable, 10000);
        assertTrue(main.bottomNavigation.getItem(4).getDrawable(main) instanceof LayerDrawable);

        // Opening the chat marks the conversation read, after which the icon returns to a drawable
        // that is not layered.
        chat(main, "u-chloe", "Ben Carter");
        Backend.settleUntil(() -> !(main.bottomNavigation.getItem(4).getDrawable(main) instanceof LayerDrawable), 10000);
        assertFalse("opened conversation is read", main.bottomNavigation.getItem(4).getDrawable(main) instanceof LayerDrawable);
    }

    @Test
    public void notificationOpensConversationWithSender() throws Exception {
        Screen.next(Screen.login(Screen.launch(), "ben.carter@example.org", "garden42"));
        chloeWrote("Ping");
        // A MainActivity intent with a "sender" extra is what a notification carries. The activity
        // must turn that sender id into the conversation id and open the chat.
        Intent notification = new Intent(App.getAppContext(), MainActivity.class).putExtra("sender", "u-chloe");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, notification).setup();
        assertConversation(controller.get(), "c1", "u-chloe");

        // the app is running: the notification's intent reaches onNewIntent
        messages().child("users/u-anna/c2").setValue(new Conversation("u-ben", false));
        // Only the sender's side of c2 exists, so the lookup has to work from that entry alone.
        // newIntent hands the intent to the activity that already exists.
        controller.newIntent(new Intent(App.getAppContext(), MainActivity.class).putExtra("sender", "u-anna"));
        assertConversation(controller.get(), "c2", "u-anna");
    }

    /**
     * Waits until the activity has started something, then checks that it is the
     * MessagesDetailFragment screen with the expected conversation and user ids in its arguments
     * bundle.
     */
    private static void assertConversation(MainActivity main, String id, String userId) throws InterruptedException {
        Backend.settleUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 10000);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MessagesDetailFragment.class.getName(), open.getStringExtra("fragment"));
        assertEquals(id, open.getBundleExtra("arguments").getString(MessagesDetailPresenter.CONVERSATION_ID));
        assertEquals(userId, open.getBundleExtra("arguments").getString(MessagesDetailPresenter.USER_ID));
    }

    /** The conversation with a participant, with the intent that the profile's message button builds. */
    private static Activity chat(Activity from, String userId, String myName) throws Exception {
        // The intent names MessagesDetailFragment in its extras, and Screen.open opens it as a new
        // activity.
        return Screen.open(BaseFragmentActivity.generateIntent(from,
                MessagesDetailFragment.class.getName(), MessagesDetailPresenter.getMessageBundle(userId, myName)));
    }

    private static void send(Activity chat, String text) throws InterruptedException {
        ((EditText) chat.findViewById(R.id.edit_message)).setText(text);
        chat.findViewById(R.id.layout_send).performClick();
        Backend.settle(200);
    }

    private static Object value(String path) {
        // Returns the raw snapshot value: a Map for a node with children, a String or Boolean for
        // a leaf, or null when nothing is stored there.
        return Screen.snapshot(messages().child(path)).getValue();
    }
}
