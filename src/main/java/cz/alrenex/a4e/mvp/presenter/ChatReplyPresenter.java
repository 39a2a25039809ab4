/*
 * Runs the reply screen for one chat message. On each view attach it reads the original message
 * from the view's arguments, listens for editor actions on the reply input, and hands the view and
 * message to a ChatDelegate that does the actual sending. A "done" action with non-empty text goes
 * through sendReply, which needs a stored username first; without one it asks the view to pick
 * one. onDropView undoes each attach by releasing the delegate's view and the text subscription.
 * The messages list is set from outside and feeds the adapter built by getChatAdapter.
 */
package cz.alrenex.a4e.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import nucleus.presenter.RxPresenter;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.domain.model.ChatMessage;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.detail.ChatDelegate;
import cz.alrenex.a4e.mvp.view.IChatReplyView;
import cz.alrenex.a4e.ui.adapter.ChatAdapter;
import cz.alrenex.a4e.ui.adapter.viewHolder.ChatReplyAdapter;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscription;

public class ChatReplyPresenter extends RxPresenter<IChatReplyView> {

    public static final String TAG = "cz.alrenex.a4e.mvp.presenter.ChatReplyPresenter";
    public static final String MESSAGE_KEY = "message";

    @Inject
    Application application;
    @Inject
    ISharedPreferencesInteractor spInteractor;

    private List<ChatMessage> messages;
    private ChatMessage originalMsg = null;
    private ChatDelegate chatDelegate;
    private Subscription textChangesSubscription;

    public ChatReplyPresenter(){
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onTakeView(IChatReplyView iChatReplyView) {
        super.onTakeView(iChatReplyView);
        // Read again on every attach; getParcelable yields null when the bundle has no MESSAGE_KEY
        // entry.
        this.originalMsg = iChatReplyView.getArguments().getParcelable(MESSAGE_KEY);

        // Each pair carries the editor action in first and the current text in second.
        textChangesSubscription = iChatReplyView.textChanges()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(pair -> {
                    if (pair.first.actionId() == EditorInfo.IME_ACTION_DONE) {
                        if (!TextUtils.isEmpty(pair.second)) {
                            sendReply(pair.second);
                        }
                        // A "done" action always hides the keyboard, whether or not text was sent;
                        // any other action emits a single null so the stream keeps running with no
                        // side effect.
                        return view().doOnNext(IChatReplyView::hideKeyboard);
                    } else {
                        return Observable.just(null);
                    }
                })
                .subscribe(value -> {}, throwable -> throwable.printStackTrace());

        // Created only once and reused across detach and attach cycles, so it outlives any single
        // view.
        if (chatDelegate == null) chatDelegate = new ChatDelegate(null, 0, application);
        iChatReplyView.showOriginalMessage(originalMsg);
        chatDelegate.onTakeChatReplyView(iChatReplyView, originalMsg);
    }

    @Override
    protected void onDropView() {
        super.onDropView();
        // Relies on onTakeView having run first; otherwise chatDelegate is still null here.
        chatDelegate.onDropView();
        if (textChangesSubscription != null) {
            textChangesSubscription.unsubscribe();
            textChangesSubscription = null;
        }
    }

    /**
     * Returns false when no username is stored; otherwise it returns the delegate's result. The
     * input is cleared before that result is known.
     */
    public boolean sendReply(String reply){
        if(checkForUsername()) {
            getView().clearMessage();

            App.getAnalytics().reportEvent("Chat reply", "Message sent", null);

            return chatDelegate.sendMessage(originalMsg, reply, null);
        }
        return false;
    }

    private boolean checkForUsername(){
        // A null or empty username both count as missing.
        if(TextUtils.isEmpty(spInteractor.getUsername())){
            getView().showPickUsernameDialog();
            return false;
        }
        return true;
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<ChatMessage> messages) {
        this.messages = messages;
    }

    /**
     * Wraps whatever messages holds at call time, so setMessages must come first or the adapter
     * gets null.
     */
    public ChatReplyAdapter getChatAdapter(Context context, ChatAdapter.OnImageSelectedListener onImageSelectedListener){
        return new ChatReplyAdapter(context, onImageSelectedListener, messages);
    }

    public void saveUserName(String username){
        spInteractor.setUsername(username);
    }

    public ChatMessage getOriginalMsg() {
        return originalMsg;
    }
}
