package cz.alrenex.a4e.mvp.presenter.networking;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.domain.model.Conversation;
import cz.alrenex.a4e.domain.model.MessageListItem;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IFirebaseInteractor;
import cz.alrenex.a4e.interactor.INetworkingDBInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter;
import cz.alrenex.a4e.mvp.view.networking.IMessagesView;
import cz.alrenex.a4e.ui.adapter.IMessageItemListener;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Presenter for the list of conversations, extends BaseRxPresenter and implements
 * IMessageItemListener (called when item in list of messages was clicked)
 */
public class MessagesPresenter extends BaseRxPresenter<IMessagesView> implements IMessageItemListener {

    /**
     * The fully qualified class name is a literal, so it will not follow a rename or a package
     * move.
     */
    public static final String TAG = "cz.alrenex.a4e.mvp.presenter.networking.MessagesPresenter";

    @Inject
    IApiInteractor apiInteractor;
    @Inject
    INetworkingDBInteractor dbInteractor;
    @Inject
    IFirebaseInteractor firebaseInteractor;
    @Inject
    ISharedPreferencesInteractor spInteractor;

    private Subscription messagesSubscription;

    @Override
     protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The @Inject fields stay null until this call, so nothing before it may use the
        // interactors.
        App.getAppComponent().inject(this);
        // Progress starts shown; it is hidden once a list reaches onMessageLoaded or loading fails.
        initProgress(true);
    }

    @Override
    protected void onDestroy() {
        if (messagesSubscription != null) {
            messagesSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void onMessagesFailed(Throwable throwable) {
        throwable.printStackTrace();
        showProgress(false);
        viewIfExists().subscribe(view -> view.showSnack(cz.alrenex.a4e.R.string.error_unknown), Throwable::printStackTrace);
    }

    /**
     * Errors from the view lookup are only printed, so progress stays visible if the view is gone.
     */
    private void onMessageLoaded(List<MessageListItem> data) {
        viewIfExists().subscribe(
                view -> {
                    view.setDataToView(data);
                    view.showProgress(false);
                },
                Throwable::printStackTrace
        );
    }

    @Override
    protected void onTakeView(IMessagesView messagesView) {
        super.onTakeView(messagesView);

        // Runs on every onTakeView, replacing the previous listener chain; the user id
        // is read once, at this moment.
        if (messagesSubscription != null) {
            messagesSubscription.unsubscribe();
        }
        messagesSubscription = getMessageList(spInteractor.getUserId())
                .subscribeOn(Schedulers.io())
                .first()
                .flatMapIterable(messages -> messages)

                // for each pair (Conversation, conversation id) create a MessageListItem and fill it with data of the last message from Firebase
                .flatMap(pair -> dbInteractor.obtainUserForId(pair.first.to)
                        .flatMap(user -> {
                            MessageListItem mli = new MessageListItem();
                            // The resource string must take two format arguments, name first and
                            // surname second.
                            mli.setUserName(String.format(App.getAppContext().getResources().getString(cz.alrenex.a4e.R.string.networking_username), user.getName(), user.getSurname()));
                            mli.setUserId(user.getId());
                            mli.setImg(user.getImage());
                            mli.setConversationId(pair.second);
                            return Observable.just(mli);
                        }).first()
                        .flatMap(mli -> firebaseInteractor.listenForLastMessage(pair.second)
                                // setting text and time of last message
                                .doOnNext(message -> {
                                    mli.setText(message.getText());
                                    mli.setDate(message.getTime());
                                    // setting if last message from conversation was sent by me or other person
                                    mli.setOutgoing(message.getSender().equals(spInteractor.getUserId()));
                                })
                                // returning mli for every received last message
                                .flatMap(message -> Observable.just(mli))
                                .first()))
                // collecting messages into list
                .toSortedList()
                // deliver results on the UI thread
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onMessageLoaded,
                        this::onMessagesFailed
                );
    }

    /**
     * Listens for conversations of the given user.
     *
     * @param currentUserId id of current user
     * @return an Observable of pairs (Conversation, conversation id)
     */
    private Observable<List<Pair<Conversation, String>>> getMessageList(String currentUserId) {
        // Passes the id through unchanged; a stale id keeps listening to the old user's
        // conversations.
        return firebaseInteractor.listenForListMessages(currentUserId);
    }

    @Override
    public void onItemClicked(@NonNull MessageListItem messageListItem) {
        // The username sent along is the current user's from shared preferences, not the clicked
        // partner's.
        viewIfExists().subscribe(view -> view.showConversation(messageListItem.getConversationId(), messageListItem.getUserId(), spInteractor.getUsername()));
    }
}
