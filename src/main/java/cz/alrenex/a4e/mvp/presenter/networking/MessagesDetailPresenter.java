/*
 * Runs a one-to-one chat screen on Firebase Realtime Database paths under
 * event/<eventId>/messages. onCreate injects the interactors and reads the local user id. init
 * must then run with a bundle from getMessageBundle, because it builds the database handle and
 * user1Ref that sendMessage and setUnread rely on. init checks whether the two users already share
 * a conversation and, if so, combines both users with the live message list and hands them to the
 * view. Sending writes the message, both users' conversation entries, a last-message record and a
 * push request; when no conversation id is known yet, it first creates one and then starts
 * loading.
 */
package cz.alrenex.a4e.mvp.presenter.networking;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.domain.model.Conversation;
import cz.alrenex.a4e.domain.model.Message;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IFirebaseInteractor;
import cz.alrenex.a4e.interactor.INetworkingDBInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter;
import cz.alrenex.a4e.mvp.view.networking.IMessagesDetailView;
import cz.alrenex.a4e.ui.adapter.IUserMessageItemListener;
import cz.alrenex.a4e.utils.NetworkUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class MessagesDetailPresenter extends BaseRxPresenter<IMessagesDetailView> implements IUserMessageItemListener
{
    public static final String TAG = MessagesDetailPresenter.class.getName();
    /**
     * Bundle keys written by getMessageBundle and read back in init.
     */
    public static final String USER_ID = "user_id";
    public static final String USERNAME = "user_name";
    public static final String CONVERSATION_ID = "conversation_id";
    String username;
    String userId;
    String myId;
    FirebaseDatabase database;
    /**
     * Points at event/<eventId>/messages/users/<myId>, the local user's conversation list; it is
     * set in init and stays null until then.
     */
    DatabaseReference user1Ref;
    /**
     * Null until it arrives in the bundle, is found in Firebase or is created by the first send;
     * sendMessage chooses its branch on whether it is null.
     */
    String conversationId;
    /**
     * Kept apart from add(...) so that onDropView can end it, since each onTakeView call
     * subscribes to a fresh view's text changes.
     */
    private Subscription textChangesSubscription;
    @Inject
    IFirebaseInteractor firebaseInteractor;
    @Inject
    INetworkingDBInteractor dbInteractor;
    @Inject
    IApiInteractor apiInteractor;
    @Inject
    ISharedPreferencesInteractor spInteractor;

    @Override
    protected void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
        initProgress(true);
        // Read only after inject, because spInteractor is null until then.
        myId = spInteractor.getUserId();
    }

    public static Bundle getMessageBundle(String id, String name)
    {
        Bundle b = new Bundle();
        b.putString(USER_ID, id);
        b.putString(USERNAME, name);
        return b;
    }

    /**
     * Also carries the conversation id, so init starts with it set and a first send does not
     * create a new conversation.
     */
    public static Bundle getMessageBundle(String id, String name, String conversationId)
    {
        Bundle b = new Bundle();
        b.putString(CONVERSATION_ID, conversationId);
        b.putString(USER_ID, id);
        b.putString(USERNAME, name);
        return b;
    }

    @Override
    protected void onTakeView(final IMessagesDetailView view)
    {
        super.onTakeView(view);
        view.resetMessages();
        textChangesSubscription = view.textChanges()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(actionId -> {
                    // Only the Done action sends, and only when the text is non-empty; any other
                    // action maps to a single null item so the stream keeps running.
                    if (actionId.first.actionId() == EditorInfo.IME_ACTION_DONE)
                    {
                        if (!TextUtils.isEmpty(actionId.second))
                            sendMessage(actionId.second);
                        // After a Done action the keyboard is hidden even when the text was empty.
                        return view().doOnNext(messagesDetailView -> messagesDetailView.hideKeyboard());
                    }
                    return Observable.just((Object) null);
                }).subscribe(o -> {
                }, Throwable::printStackTrace);
    }

    @Override
    protected void onDropView()
    {
        super.onDropView();
        if (textChangesSubscription != null) {
            textChangesSubscription.unsubscribe();
            textChangesSubscription = null;
        }
    }

    public void init(Bundle bundle)
    {
        conversationId = bundle.getString(CONVERSATION_ID);
        username = bundle.getString(USERNAME);
        userId = bundle.getString(USER_ID);
        // Paired with closeConversation in onDestroy.
        App.getEventManager().setOpenedConversation(userId);
        database = FirebaseDatabase.getInstance();
        user1Ref = database.getReference(String.format("event/%s/messages/users/%s", App.getEventManager().getEventId(), myId));
        // take(1) uses only the first existence answer. When it is false, noMessages hides the
        // progress and the filter ends the chain, so loading starts only after the first send
        // creates a conversation. When it is true, the found id is stored for sendMessage, and
        // each emission of the combined stream calls setUnread.
        add(firebaseInteractor.checkIfConversationIdExist(myId, userId)
                .take(1)
                .doOnNext(b -> { if (!b) noMessages(); })
                .filter(b -> b) // if there is no previous message, skip it
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(aBoolean -> firebaseInteractor.listenForConversationIdbyUserIds(myId, userId))
                .doOnNext(aString -> conversationId = aString)
                .flatMap(aString -> loadMessagesAndUsers(aString))
                .subscribe(aBoolean -> setUnread(), throwable -> {
                    // On any failure the spinner is hidden and a generic error snack is shown.
                    throwable.printStackTrace();
                    showProgress(false);
                    viewIfExists().observeOn(AndroidSchedulers.mainThread())
                            .subscribe(view -> view.showSnack(cz.alrenex.a4e.R.string.error_unknown));
                }));
    }

    private void setUnread()
    {
        // Writes the same flag value (false) that sendMessage writes on the sender's own entry;
        // the other user's entry gets true.
        user1Ref.child(conversationId)
                .setValue(new Conversation(userId, false));
    }

    final Observable<Boolean> loadMessagesAndUsers(String conversationId)
    {
        // combineLatest emits only after both users and the message list have each emitted once,
        // then again on every change, so each new message list reruns onDataDownloaded with the
        // latest users.
        return Observable.combineLatest(dbInteractor.obtainUserForId(myId),
                dbInteractor.obtainUserForId(userId),
                firebaseInteractor.listenForMessagesByConversationId(conversationId),
                this::onDataDownloaded);
    }

    private void noMessages()
    {
        viewIfExists().subscribe(iMessagesDetailView -> iMessagesDetailView.showProgress(false));
    }

    /**
     * Merges consecutive messages from the same sender in place. With senders A, A, B, A and texts
     * "hi", "there", "yo", "ok", the list becomes A "hi\nthere", B "yo", A "ok". i stays put after
     * a removal, so a third message in a row from A is also folded into the first. Lists with zero
     * or one item pass through unchanged.
     */
    final Boolean onDataDownloaded(User user1, User user2, List<Message> messagesList)
    {
        // grouping messages from the same sender into one bubble
        for (int i = 1; i < messagesList.size(); )
        {
            String currentSender = messagesList.get(i).getSender();
            String previousSender = messagesList.get(i - 1).getSender();
            if (currentSender.equals(previousSender))
            {
                String joinedMessage = messagesList.get(i - 1).getText() + "\n" + messagesList.get(i).getText();
                messagesList.get(i - 1).setText(joinedMessage);
                messagesList.remove(i);
            } else
            {
                i++;
            }
        }
        // The view is updated on the main thread, because this method can be called from the
        // thread of any of the combined sources.
        viewIfExists().observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                            v.showProgress(false);
                            v.setMessages(messagesList, user1, user2);
                        }
                        , Throwable::printStackTrace);
        // The value only signals the combined stream; init reacts to it by calling setUnread.
        return true;
    }

    public boolean sendMessage(String text)
    {
        // Empty text does nothing, yet the method still returns true. The analytics event is
        // reported before the connectivity check, so offline attempts are counted too.
        if (!text.isEmpty())
        {
            App.getAnalytics().reportEvent("Conversation detail","Message sent", null);
            if (NetworkUtils.isConnected(App.getAppContext()))
            {
                // The input is cleared only on the connected path, so the text stays in the field
                // when offline.
                viewIfExists().subscribe(iMessagesDetailView -> iMessagesDetailView.clearMessage());
                // Conversation list of the other user.
                DatabaseReference user2Ref = database.getReference(String.format("event/%s/messages/users/%s", App.getEventManager().getEventId(), userId));
                if (conversationId != null)
                {
                    DatabaseReference conversationRef = database.getReference(String.format("event/%s/messages/conversations/%s",App.getEventManager().getEventId(), conversationId));
                    DatabaseReference lastMessagesRef = database.getReference(String.format("event/%s/messages/last_messages/%s",App.getEventManager().getEventId(), conversationId));
                    DatabaseReference push = database.getReference(String.format("event/%s/messages/push/",App.getEventManager().getEventId()));

                    // The message goes under a generated push key. Both users' entries are then
                    // refreshed (false for the sender, true for the recipient), the last message
                    // is overwritten, and a push request carrying the recipient and the username
                    // is queued.
                    conversationRef.push().setValue(new Message(myId, text));
                    user1Ref.child(conversationId).setValue(new Conversation(userId, false));
                    user2Ref.child(conversationId).setValue(new Conversation(myId, true));
                    lastMessagesRef.setValue(new Message(myId, text));
                    // generate push notification
                    push.push().setValue(new Message(myId, userId, text, username));
                } else
                {
                    // The generated push key becomes the conversation id. Everything else waits in
                    // the completion listener because it needs that key. On error conversationId
                    // stays null, so the next send tries to create the conversation again.
                    user1Ref.push().setValue(new Conversation(userId, false), (DatabaseReference.CompletionListener) (DatabaseError error, DatabaseReference d1) -> {
                            if (error != null)
                            {
                                error.toException().printStackTrace();
                                return;
                            }
                            conversationId = d1.getKey();
                        DatabaseReference d3 = database.getReference(String.format("event/%s/messages/conversations/%s",App.getEventManager().getEventId(), conversationId));
                        DatabaseReference d4 = database.getReference(String.format("event/%s/messages/last_messages/%s", App.getEventManager().getEventId(), conversationId));
                        DatabaseReference push = database.getReference(String.format("event/%s/messages/push/",App.getEventManager().getEventId()));

                            user2Ref.child(d1.getKey()).setValue(new Conversation(myId, true));
                            d3.child(d1.getKey()).setValue(new Message(myId, text));
                            d4.setValue(new Message(myId, text));
                        // generate push notification
                        push.push().setValue(new Message(myId, userId, text, username));
                        // Loading starts here because init's chain stopped at its filter when no
                        // conversation existed; the subscription is added so it is released with
                        // the presenter.
                        Observable<Boolean> loaded = loadMessagesAndUsers(conversationId).observeOn(AndroidSchedulers.mainThread());
                        // subscribe with an empty success callback
                        add(loaded.subscribe(aBoolean -> {
                        }, Throwable::printStackTrace));
                    });
                }
            } else
            {
                // Offline: only the no-connection notice is shown and nothing is written.
                viewIfExists().subscribe(iMessagesDetailView -> iMessagesDetailView.showNoConnection());
            }
        }
        return true;
    }

    @Override
    public void onItemClicked(@NonNull Message item)
    {

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Clears the opened conversation set in init.
        App.getEventManager().closeConversation();
    }
}
