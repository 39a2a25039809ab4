/*
 * Connects a chat screen to one Firebase chat channel. Taking a view starts a listener on either
 * the channel's top-level messages or the replies to one message, and each emitted list is handed
 * to the view on the main thread; dropping the view cancels the listener. Reading and sending both
 * use the path event/<event id>/chat/<suffix>, where the suffix comes from the identifier and type
 * given to the constructor. The view reference and the single subscription are the only mutable
 * state, and each load cancels the previous subscription before starting its own.
 */
package cz.alrenex.a4e.mvp.presenter.detail;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.domain.model.ChatMessage;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.interactor.IFirebaseInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.view.IChatReplyView;
import cz.alrenex.a4e.mvp.view.IChatView;
import cz.alrenex.a4e.utils.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class ChatDelegate {

    public static final String TAG = ChatDelegate.class.getName();

    /**
     * Performer or session id; null or empty selects the global chat instead of a per-item
     * discussion.
     */
    private final String identifier;
    /**
     * 0 selects a performer channel, any other value a session channel; ignored when identifier is
     * empty.
     */
    private int type;

    @Inject
    IDatabaseInteractor databaseInteractor;
    @Inject
    ISharedPreferencesInteractor prefInteractor;
    @Inject
    IFirebaseInteractor firebaseInteractor;

    private IChatView view;

    /**
     * The one live listener; replaced by each load and cleared by unsubscribe.
     */
    private Subscription subscription;

    public ChatDelegate(String identifier, int type, Context context) {
        this.identifier = identifier;
        this.type = type;

        // This fills the three interactor fields, so it must run before any send or load touches
        // prefInteractor or firebaseInteractor.
        App.getAppComponent().inject(this);
    }

    public void onTakeChatView(IChatView view) {
        this.view = view;
        loadMessages();
    }

    public void onTakeChatReplyView(IChatReplyView view, ChatMessage comment) {
        // The reply view goes into the IChatView field, so IChatReplyView must be an IChatView,
        // and progress and message callbacks reach it the same way as for the main chat.
        this.view = view;
        loadReplies(comment);
    }

    /**
     * Clearing the reference first makes any result that still arrives hit the null check in
     * onMessagesLoaded or onMessagesFailed instead of a detached view.
     */
    public void onDropView() {
        this.view = null;
        unsubscribe();
    }

    private void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
            // Nulling the field makes a repeated call a no-op.
            subscription = null;
        }
    }

    private void onMessagesFailed(Throwable throwable) {
        throwable.printStackTrace();
        if (view != null) {
            view.showChatProgress(false);
        }
    }

    public boolean sendMessage(String message) {
        // A top-level message has no parent and no reply id.
        return sendMessage(null, message, null);
    }

    public boolean sendMessage(ChatMessage parentComment, String message, String replyId) {

        // While offline nothing is written; the view is told and false is returned.
        if (!NetworkUtils.isConnected(App.getAppContext())) {
            if (view != null) {
                view.showNoConnection();
            }
            return false;
        }

        DatabaseReference reference = FirebaseDatabase.getInstance().getReference(String.format("event/%s/chat/%s", App.getEventManager().getEventId(), getFirebaseSuffix()));
        ChatMessage chatMessage = new ChatMessage(parentComment, message, prefInteractor.getUsername(), prefInteractor.getUserId(), getDate(), replyId);
        // push() adds a child under a new unique key, so concurrent senders never overwrite each
        // other; the write's outcome is not awaited, so true only means the write was issued while
        // connected.
        reference.push().setValue(chatMessage);
        return true;
    }

    private String getDate() {
        // The timestamp is stored as a preformatted string with minute precision, in the device's
        // default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd. MM. yyyy HH:mm");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Examples: empty identifier gives "global-v2"; identifier "42" with type 0 gives
     * "performer-42", with type 3 gives "session-42".
     */
    private String getFirebaseSuffix() {
        if (!isDiscussion()) {
            return "global-v2";
        }

        // type 0 is a performer, anything else a session
        if (type == 0) {
            return "performer-" + identifier;
        } else {
            return "session-" + identifier;
        }
    }

    private boolean isDiscussion() {
        // TextUtils.isEmpty treats both null and "" as empty.
        return !TextUtils.isEmpty(identifier);
    }

    private void loadReplies(ChatMessage parenMessage) {

        // Errors print a stack trace and hide the view's progress indicator.
        unsubscribe();
        // Listening runs on the io scheduler and delivery on the main thread, so every view call
        // happens on the UI thread.
        subscription = getChatReplies(getFirebaseSuffix(), parenMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> onMessagesLoaded(messages), throwable -> onMessagesFailed(throwable));
    }

    private void loadMessages() {

        // Cancelling first keeps only one listener alive when a view is taken again.
        unsubscribe();
        subscription = getChatMessages(getFirebaseSuffix())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> onMessagesLoaded(messages), throwable -> onMessagesFailed(throwable));
    }

    /**
     * Results arriving with no view attached are dropped; otherwise the progress indicator is
     * hidden before the list is shown.
     */
    final void onMessagesLoaded(final List<ChatMessage> messages) {
        if (view != null) {
            view.showChatProgress(false);
            view.setMessages(messages);
        }
    }

    private Observable<List<ChatMessage>> getChatMessages(String firebaseSuffix) {
        return firebaseInteractor.listenForChatMessages(firebaseSuffix);
    }


    private Observable<List<ChatMessage>> getChatReplies(String firebaseSuffix, ChatMessage parentMessage) {
        return firebaseInteractor.listenForChatReplies(firebaseSuffix, parentMessage);
    }
}
