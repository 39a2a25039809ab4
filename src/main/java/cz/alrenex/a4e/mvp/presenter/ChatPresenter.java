/*
 * Runs a chat screen bound to one item, identified by an id and a type that getArguments packs
 * into a Bundle and onTakeView reads back from the view. Pressing the keyboard's done action sends
 * non-empty text through sendMessage, which requires a stored username, and then hides the
 * keyboard. Sending goes through a ChatDelegate that is created on the first onTakeView and is
 * attached and detached along with the view. A message list set from outside is passed to each
 * ChatAdapter that getChatAdapter builds.
 */
package cz.alrenex.a4e.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import nucleus.presenter.RxPresenter;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.detail.ChatDelegate;
import cz.alrenex.a4e.mvp.view.IChatGlobalView;
import cz.alrenex.a4e.mvp.view.IChatReplyView;
import cz.alrenex.a4e.ui.adapter.ChatAdapter;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscription;

public class ChatPresenter extends RxPresenter<IChatGlobalView> {

    private static final String ID_KEY      = "id";
    private static final String TYPE_KEY    = "type";

    public static final String TAG = "cz.alrenex.a4e.mvp.presenter.ChatPresenter";

    @Inject Application application;
    @Inject ISharedPreferencesInteractor sharedPrefs;

    private List<ChatAdapter.ChatMessageItem> messages;

    private String itemId;
    private int type;
    private ChatDelegate chatDetailDelegate;
    private Subscription textChangesSubscription;

    /**
     * The view must return a Bundle built here from its getArguments, since onTakeView reads both
     * keys from it.
     */
    public static Bundle getArguments(int type, String itemId) {
        Bundle arguments = new Bundle();
        arguments.putString(ID_KEY, itemId);
        arguments.putInt(TYPE_KEY, type);
        return arguments;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onTakeView(IChatGlobalView view) {
        super.onTakeView(view);

        Bundle arguments = view.getArguments();
        // These are re-read on every attach, but only the values seen on the first attach reach
        // the delegate below.
        itemId = arguments.getString(ID_KEY);
        type = arguments.getInt(TYPE_KEY);

        textChangesSubscription = view.textChanges().subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(o -> {
                    Pair<TextViewEditorActionEvent, String> pair = o;
                    if (pair.first.actionId() == 6) { //6 = done button in keyboard
                        if (!TextUtils.isEmpty(pair.second)) {
                            sendMessage(pair.second);
                        }
                        // The keyboard is hidden after every done press, even when empty text
                        // skipped the send.
                        return view().doOnNext(IChatGlobalView::hideKeyboard);
                    } else {
                        return Observable.just(null);
                    }
                })
                .subscribe(o -> {}, o -> o.printStackTrace());

        if (chatDetailDelegate == null) {
            chatDetailDelegate = new ChatDelegate(itemId, type, application);
        }
        chatDetailDelegate.onTakeChatView(view);
    }

    @Override
    protected void onDropView() {
        super.onDropView();
        if (textChangesSubscription != null) {
            textChangesSubscription.unsubscribe();
            textChangesSubscription = null;
        }
        // Relies on onTakeView having run first, since that is where the delegate is created.
        chatDetailDelegate.onDropView();
    }

    public void saveUserName(String name) {
        sharedPrefs.setUsername(name);
    }

    public boolean sendMessage(String msg) {
        if (checkForUsername()) {
            // The input is cleared before the delegate sends. The result is the delegate's
            // boolean, or false when no username is stored and the pick dialog is shown instead.
            getView().clearMessage();
            App.getAnalytics().reportEvent("Chat", "Message sent", null);
            return chatDetailDelegate.sendMessage(msg);
        }

        return false;
    }

    private boolean checkForUsername() {
        if (TextUtils.isEmpty(sharedPrefs.getUsername())) {
            getView().showPickUsernameDialog();
            return false;
        }
        return true;
    }

    public void setMessages(List<ChatAdapter.ChatMessageItem> messages) {
        this.messages = messages;
    }

    /**
     * The adapter gets whatever list setMessages last stored, which is null if it was never
     * called.
     */
    public ChatAdapter getChatAdapter(Context context, IChatReplyView.OnReplyClickedListener replyClickedListener, ChatAdapter.OnImageSelectedListener imageSelectedListener) {
        return new ChatAdapter(context, replyClickedListener, imageSelectedListener, messages);
    }
}
