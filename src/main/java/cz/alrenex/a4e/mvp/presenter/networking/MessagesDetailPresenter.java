package cz.alrenex.a4e.mvp.presenter.networking;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.google.firebase.database.c_2;
import com.google.firebase.database.d_2;
import com.google.firebase.database.f;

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

import rx.a.b.a_2;
import rx.e_2;

public class MessagesDetailPresenter extends BaseRxPresenter<IMessagesDetailView> implements IUserMessageItemListener
{
    public static final String TAG = MessagesDetailPresenter.class.getName();
    public static final String USER_ID = "user_id";
    public static final String USERNAME = "user_name";
    public static final String CONVERSATION_ID = "conversation_id";
    String username;
    String userId;
    String myId;
    f database;
    d_2 user1Ref;
    String conversationId;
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
        // Injection must happen before spInteractor is read on the next lines.
        App.getAppComponent().inject(this);
        initProgress(true);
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
     * init reads these keys back. The shorter overload leaves CONVERSATION_ID absent, so init
     * starts with a null id.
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
        view.textChanges()
                .b(a_2.a())
                .a(a_2.a())
                .f(actionId -> {
                    // Only the Done action sends. Other actions emit null so the stream keeps
                    // running, and empty text still hides the keyboard.
                    if (actionId.first.a() == EditorInfo.IME_ACTION_DONE)
                    {
                        if (!TextUtils.isEmpty(actionId.second))
                            sendMessage(actionId.second);
                        return view().a(messagesDetailView -> messagesDetailView.hideKeyboard());
                    }
                    return e_2.b((Object) null);
                }).a(o -> {
                }, Throwable::printStackTrace);
    }

    public void init(Bundle bundle)
    {
        conversationId = bundle.getString(CONVERSATION_ID);
        username = bundle.getString(USERNAME);
        userId = bundle.getString(USER_ID);
        // This is cleared again in onDestroy.
        App.getEventManager().setOpenedConversation(userId);
        database = f.a();
        // This uses myId, so onCreate must have run before init.
        user1Ref = database.a(String.format("event/%s/messages/users/%s", App.getEventManager().getEventId(), myId));
        // If the lookup finds no conversation, the progress indicator is hidden and the chain
        // stops. Otherwise the id found for the two user ids replaces the one from the bundle, and
        // sendMessage reuses it.
        add(firebaseInteractor.checkIfConversationIdExist(myId, userId)
                .i()
                .a(b -> { if (!b) noMessages(); })
                .e(b -> b) // if there is no previous message, skip it
                .b(rx.g.a_2.c())
                .a(a_2.a())
                .f(aBoolean -> firebaseInteractor.listenForConversationIdbyUserIds(myId, userId))
                .a(aString -> conversationId = aString)
                .f(aString -> loadMessagesAndUsers(aString))
                .a(aBoolean -> setUnread(), Throwable::printStackTrace));
    }

    private void setUnread()
    {
        user1Ref.a(conversationId)
                .a(new Conversation(userId, false));
    }

    final e_2<Boolean> loadMessagesAndUsers(String conversationId)
    {
        // onDataDownloaded takes my user first and the other user second, matching the order
        // passed to setMessages.
        return e_2.a(dbInteractor.obtainUserForId(myId),
                dbInteractor.obtainUserForId(userId),
                firebaseInteractor.listenForMessagesByConversationId(conversationId),
                this::onDataDownloaded);
    }

    private void noMessages()
    {
        viewIfExists().b(iMessagesDetailView -> iMessagesDetailView.showProgress(false));
    }

    final Boolean onDataDownloaded(User user1, User user2, List<Message> messagesList)
    {
        // grouping messages from the same sender into one bubble
        for (int i = 1; i < messagesList.size(); )
        {
            String currentSender = messagesList.get(i).getSender();
            String previousSender = messagesList.get(i - 1).getSender();
            // When the sender repeats, the later text is appended to the earlier message with a
            // newline and then removed. The index stays put because the removal shifts the next
            // message into that position. For example, senders A, A, B with texts "hi", "there",
            // "yo" become "hi\nthere" and "yo". The list is changed in place, and a list with
            // fewer than two messages is left as it is.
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
        viewIfExists().a(a_2.a())
                .a(v -> {
                            v.showProgress(false);
                            v.setMessages(messagesList, user1, user2);
                        }
                        , Throwable::printStackTrace);
        return true;
    }

    public boolean sendMessage(String text)
    {
        if (!text.isEmpty())
        {
            App.getAnalytics().reportEvent("Conversation detail","Message sent", null);
            // Without a connection the typed text is kept, because clearMessage runs only on this
            // branch.
            if (NetworkUtils.isConnected(App.getAppContext()))
            {
                viewIfExists().b(iMessagesDetailView -> iMessagesDetailView.clearMessage());
                d_2 user2Ref = database.a(String.format("event/%s/messages/users/%s", App.getEventManager().getEventId(), userId));
                // A null id means no conversation between the two users has been found or created
                // yet.
                if (conversationId != null)
                {
                    d_2 conversationRef = database.a(String.format("event/%s/messages/conversations/%s",App.getEventManager().getEventId(), conversationId));
                    d_2 lastMessagesRef = database.a(String.format("event/%s/messages/last_messages/%s",App.getEventManager().getEventId(), conversationId));
                    d_2 push = database.a(String.format("event/%s/messages/push/",App.getEventManager().getEventId()));

                    conversationRef.a().a(new Message(myId, text));
                    user1Ref.a(conversationId).a(new Conversation(userId, false));
                    // The sender's own entry gets false and the recipient's gets true, the same
                    // pairing that setUnread writes for this user.
                    user2Ref.a(conversationId).a(new Conversation(myId, true));
                    lastMessagesRef.a(new Message(myId, text));
                    // generate push notification
                    push.a().a(new Message(myId, userId, text, username));
                } else
                {
                    // With no conversation yet, the id only becomes known in this write's
                    // completion callback. Every write that needs the id therefore happens inside
                    // the callback, and the message loading starts there as well.
                    user1Ref.a().a(new Conversation(userId, false), (d_2.a_2) (c_2 error, d_2 d1) -> {
                            conversationId = d1.b();
                        d_2 d3 = database.a(String.format("event/%s/messages/conversations/%s",App.getEventManager().getEventId(), conversationId));
                        d_2 d4 = database.a(String.format("event/%s/messages/last_messages/%s", App.getEventManager().getEventId(), conversationId));
                        d_2 push = database.a(String.format("event/%s/messages/push/",App.getEventManager().getEventId()));

                            user2Ref.a(d1.b()).a(new Conversation(myId, true));
                            d3.a(d1.b()).a(new Message(myId, text));
                            d4.a(new Message(myId, text));
                        // generate push notification
                        push.a().a(new Message(myId, userId, text, username));
                        e_2<Boolean> loaded = loadMessagesAndUsers(conversationId).a(a_2.a());
                        // subscribe with empty callbacks
                        add(e_2.a(new rx.c.e.b_2(rx.b.d_2.a(), rx.c.e.d_2.g, rx.b.d_2.a()), loaded));
                    });
                }
            } else
            {
                viewIfExists().b(iMessagesDetailView -> iMessagesDetailView.showNoConnection());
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
        App.getEventManager().closeConversation();
    }
}
