/*
 * Conversation screen with one other user: a message list, a text field and a send area. onCreate
 * hands the fragment arguments to the presenter. The presenter pushes messages through
 * setMessages, which creates the adapter and a refresh delegate on the first non-empty list and
 * only swaps items after that. onResume and onPause start and stop the delegate's timer.
 * RecyclerViewHelper builds the list by calling back into getLayoutManager, getItemDecoration and
 * getAdapter. A text-change subscription enables or disables the send icon, and onDestroyView ends
 * it.
 */
package cz.alrenex.a4e.ui.fragment.networking;

import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import nucleus.factory.RequiresPresenter;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Message;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.mvp.presenter.networking.MessagesDetailPresenter;
import cz.alrenex.a4e.mvp.view.networking.IMessagesDetailView;
import cz.alrenex.a4e.ui.adapter.UserMessagesAdapter;
import cz.alrenex.a4e.ui.adapter.base.RefreshableAdapterDelegate;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;
import cz.alrenex.a4e.ui.fragment.helper.RecyclerViewHelper;
import cz.alrenex.a4e.utils.ArrayUtils;
import cz.alrenex.a4e.utils.UiUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Subscription;

@RequiresPresenter(MessagesDetailPresenter.class)
public class MessagesDetailFragment extends BaseNucleusFragment<MessagesDetailPresenter> implements IMessagesDetailView, RecyclerViewHelper.RecyclerViewHelperInterface {

    /**
     * Null until the first non-empty message list arrives.
     */
    private UserMessagesAdapter adapter;

    private RecyclerViewHelper recyclerViewHelper;

    @BindView(R.id.btn_send) ImageView btnSend;
    @BindView(R.id.edit_message) EditText editMessage;
    @BindView(android.R.id.list) RecyclerView recyclerView;
    @BindView(R.id.layout_chat) LinearLayout layoutChat;
    @BindView(R.id.layout_send) FrameLayout layoutSend;

    /**
     * Created together with the adapter, so it is null while no messages have been shown.
     */
    private RefreshableAdapterDelegate refreshDelegate;
    /**
     * One minute, passed with the adapter to the refresh delegate.
     */
    private static final int REFRESH_MILLIS = 60000;

    public static final String TAG = "cz.alrenex.a4e.ui.fragment.networking.MessagesDetailFragment";

    @Override
    protected void initAB() {

    }

    @Override
    public String getTitle() {
        return getString(R.string.messages_title);
    }

    /**
     * Set in onViewCreated and kept so onDestroyView can act on it; stays null if no view was created.
     */
    Subscription textChangeEvent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.getAnalytics().reportScreen(getFragmentActivity(), "Conversation detail");

        // Runs before any view exists; the presenter receives the arguments as given, which may be
        // null if none were set.
        getPresenter().init(getArguments());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbarBackButton();

        layoutChat.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());

        editMessage.setTextColor(App.getEventManager().getColors().getTextColor1(80));
        editMessage.setHintTextColor(App.getEventManager().getColors().getTextColor1(30));

        // The drawable is cast to GradientDrawable so a 1 px stroke in a text colour variant can
        // be drawn around the input field.
        GradientDrawable gradientDrawable = (GradientDrawable)ContextCompat.getDrawable(App.getAppContext(), R.drawable.message_send_background);
        gradientDrawable.setStroke(1, App.getEventManager().getColors().getTextColor1(30));
        editMessage.setBackground(gradientDrawable);

        layoutSend.getBackground().setColorFilter(App.getEventManager().getColors().getContrastColor(), PorterDuff.Mode.SRC_IN);

        // The helper queries this fragment for its adapter etc.; at this point the adapter is
        // still null.
        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);
        recyclerViewHelper.setEmptyText(R.string.chat_empty);

        textChangeEvent = RxTextView.afterTextChangeEvents(editMessage).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<TextViewAfterTextChangeEvent>() {
            @Override
            public void call(TextViewAfterTextChangeEvent textViewTextChangeEvent) {
                // Whitespace-only input counts as empty: "   " trims to length 0, so the icon is
                // disabled and drawn with colour variant 50, while "hi " trims to "hi" and enables
                // it.
                if(textViewTextChangeEvent.editable().toString().trim().length() > 0) {
                    btnSend.setEnabled(true);
                    btnSend.getDrawable().setColorFilter(App.getEventManager().getColors().getSecondColor(), PorterDuff.Mode.SRC_IN);
                } else {
                    btnSend.setEnabled(false);
                    btnSend.getDrawable().setColorFilter(App.getEventManager().getColors().getSecondColor(50), PorterDuff.Mode.SRC_IN);
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors are only printed, and the subscription does not recover from them.
                throwable.printStackTrace();
            }
        });

        layoutSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks on the send area pass the full, untrimmed text to the presenter.
                getPresenter().sendMessage(editMessage.getText().toString());
            }
        });

        // With a single line and the Done action, the keyboard shows Done instead of inserting new
        // lines; that action is what textChanges emits.
        editMessage.setSingleLine(true);
        editMessage.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messages_detail, container, false);
        return view;
    }

    @Override
    public rx.Observable<Pair<TextViewEditorActionEvent, String>> textChanges() {
        // Emits on editor actions such as Done, not on each keystroke, pairing every event with
        // the field's text at that moment.
        return RxTextView.editorActionEvents(editMessage).map(new Func1<TextViewEditorActionEvent, Pair<TextViewEditorActionEvent, String>>() {
            @Override
            public Pair<TextViewEditorActionEvent, String> call(TextViewEditorActionEvent textViewTextChangeEvent) {
                return new Pair<>(textViewTextChangeEvent, editMessage.getText().toString());
            }
        });
    }

    @Override
    public void setMessages(List<Message> messages, User currentUser, User otherUser) {
        // The title is filled in from the other user's name and surname, in that order, using the
        // format string.
        setTitle(String.format(App.getAppContext().getResources().getString(R.string.networking_username), otherUser.getName(), otherUser.getSurname()));

        if(!ArrayUtils.isEmpty(messages)) {

            // First non-empty list: the adapter is created and attached, the presenter is set as
            // its click listener and the refresh timer starts. Later lists only replace the items.
            if(adapter == null) {
                adapter = new UserMessagesAdapter(messages, currentUser, otherUser);
                recyclerViewHelper.getRecyclerView().setAdapter(adapter);
                adapter.setOnClickListener(getPresenter());
                refreshDelegate = new RefreshableAdapterDelegate(adapter, REFRESH_MILLIS);
                refreshDelegate.startTimer();
            } else {
                adapter.setItems(messages);
            }
            // Jumps to the last item; with 12 items that is position 11.
            recyclerView.scrollToPosition(adapter.getItemCount()-1);
            recyclerViewHelper.showEmpty(false);
        } else {
            recyclerViewHelper.showEmpty(true);
        }

    }

    @Override
    public void resetMessages() {
        // Does nothing until an adapter exists.
        if(adapter != null) {
            adapter.clearItems();
        }
    }

    @Override
    public void clearMessage() {
        editMessage.setText("");
    }

    @Override
    public void hideKeyboard() {
        UiUtils.hideIme(getView());
        // Hiding the keyboard also empties the input field.
        clearMessage();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Stacking from the end keeps the newest messages at the bottom and pushes short lists
        // down to it.
        linearLayoutManager.setStackFromEnd(true);

        return linearLayoutManager;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // No item decoration for this list.
        return null;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // May be null while the helper sets up the list; setMessages attaches it later.
        return adapter;
    }

    @Override
    public void showProgress(boolean show) {
        recyclerViewHelper.showProgress(show);
    }

    @Override
    public void showNoConnection() {
        showSnack(R.string.error_no_connection);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the timer only after messages have created the delegate.
        if(refreshDelegate != null) {
            refreshDelegate.startTimer();
        }
    }

    @Override
    public void onPause() {
        if(refreshDelegate != null) {
            // Stopped before super.onPause, so no refresh runs while the fragment is paused.
            refreshDelegate.stopTimer();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when onViewCreated never ran; otherwise the subscription is ended here so it stops
        // updating the send icon.
        if (textChangeEvent != null) {
            textChangeEvent.unsubscribe();
        }
    }
}
