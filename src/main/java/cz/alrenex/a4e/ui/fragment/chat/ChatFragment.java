/*
 * Chat screen for one event. The presenter supplies the adapter and pushes message lists through
 * setMessages. This fragment wires the send and attach-image buttons, plus reply and image-tap
 * listeners that navigate to other fragments. Styling, send-button state, dialogs, snackbars and
 * the scroll-position check are handed to ChatFragmentDelegate. RecyclerViewHelper is attached
 * with this fragment as its RecyclerViewHelperInterface, which supplies the layout manager,
 * adapter and divider below. The reply listener and text subscription are set up in onResume and
 * torn down in onPause. On pause the adapter's messages are handed back to the presenter.
 */
package cz.alrenex.a4e.ui.fragment.chat;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import nucleus.factory.RequiresPresenter;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.ChatMessage;
import cz.alrenex.a4e.mvp.presenter.ChatPresenter;
import cz.alrenex.a4e.mvp.view.IChatGlobalView;
import cz.alrenex.a4e.mvp.view.IChatReplyView;
import cz.alrenex.a4e.ui.adapter.ChatAdapter;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;
import cz.alrenex.a4e.ui.fragment.helper.RecyclerViewHelper;
import cz.alrenex.a4e.utils.UiUtils;

import java.util.List;

import rx.Observable;
import rx.Subscription;

@RequiresPresenter(ChatPresenter.class)
public class ChatFragment extends BaseNucleusFragment<ChatPresenter> implements IChatGlobalView, RecyclerViewHelper.RecyclerViewHelperInterface {

    public static final String TAG = ChatFragment.class.getName();

    /**
     * Argument key under which newInstance stores the event's online key.
     */
    private static final String EVENT_KEY = "event_id";

    @BindView(R.id.layout_chat)
    LinearLayout layoutChat;

    @BindView(R.id.layout_message)
    LinearLayout layoutMessage;

    @BindView(android.R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.edit_message)
    EditText editMessage;

    @BindView(R.id.progress)
    View progress;

    @BindView(R.id.btn_send)
    ImageView btnSend;

    @BindView(R.id.btn_add_img)
    ImageView btnImage;

    @BindView(R.id.view_divider)
    View viewDivider;

    private ChatAdapter adapter;

    private RecyclerViewHelper recyclerViewHelper;

    /**
     * Created anew in each onResume and unsubscribed in onPause/onStop; it keeps the send button's
     * enabled state in step with the text.
     */
    Subscription textChangeEvent;

    /**
     * Opens ChatReplyFragment for the message whose reply action was tapped. It is registered with
     * the adapter in onResume and removed in onPause.
     */
    private IChatReplyView.OnReplyClickedListener replyListener = (message) -> getFragmentActivity().replaceFragment(ChatReplyFragment.newInstance(message), true);

    /**
     * Opens the tapped chat image in ChatDetailImageFragment.
     */
    private ChatAdapter.OnImageSelectedListener imageListener = (image) -> getFragmentActivity().replaceFragment(ChatDetailImageFragment.newInstance(image), true);

    private ChatFragmentDelegate cfDelegate = new ChatFragmentDelegate();

    public static ChatFragment newInstance(int eventOnlineKey) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();

        args.putInt(EVENT_KEY, eventOnlineKey);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAnalytics().reportScreen(getFragmentActivity(), "Chat");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The adapter must be assigned before RecyclerViewHelper is attached, because getAdapter()
        // returns this field.
        adapter = getPresenter().getChatAdapter(getActivity(), this.replyListener, this.imageListener);

        setupToolbarBackButton();

        cfDelegate.setupBasicView(layoutChat, layoutMessage, viewDivider, editMessage, btnImage, btnSend);

        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);
        recyclerViewHelper.setEmptyText(R.string.chat_empty);

        // Sends whatever is in the field at click time. The presenter handles it from there, for
        // example calling showPickUsernameDialog or clearMessage.
        btnSend.setOnClickListener(v -> getPresenter().sendMessage(editMessage.getText().toString()));

        btnImage.setOnClickListener(v -> {

            // Passes the typed text on to the image screen, then empties the field so the text is
            // not left behind here.
            ChatImageFragment imageFragment = ChatImageFragment.newInstance(editMessage.getText().toString(), null);
            getFragmentActivity().replaceFragment(imageFragment);
            editMessage.setText(null);

        });
    }

    @Override
    public String getTitle() {
        return getString(R.string.chat_title);
    }

    @Override
    protected void initAB() {
        // NOP
    }

    @Override
    public void setMessages(List<ChatMessage> messages) {

        recyclerViewHelper.showEmpty(messages.isEmpty());

        // Checked before the adapter is updated, so it compares against the old count. Example:
        // old list of 10 with item 9 visible gives true, and after an update to 12 the list
        // scrolls to 11. If the user has scrolled up, their position is kept.
        boolean isScrolledToLast = cfDelegate.isScrolledToLastItem(recyclerView.getLayoutManager(), adapter.getItemCount());

        if (isScrolledToLast) {
            adapter.setMessages(messages);
            recyclerViewHelper.scrollToPosition(adapter.getItemCount() - 1);
        } else
            adapter.setMessages(messages);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The subscription is recreated on every resume because onPause unsubscribes it.
        textChangeEvent = cfDelegate.textChangeEvent(editMessage, btnSend);
        adapter.setReplyClickListener(replyListener);
    }

    @Override
    public void onStop() {
        super.onStop();

        // onPause has already unsubscribed by this point. Unsubscribing an RxJava Subscription
        // again has no further effect, and the null check covers a fragment that never resumed.
        if (textChangeEvent != null)
            textChangeEvent.unsubscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Relies on onResume, which always precedes onPause, having set the subscription.
        textChangeEvent.unsubscribe();
        editMessage.clearFocus();
        adapter.setReplyClickListener(null);

        // Hands the adapter's current list to the presenter before the view goes away.
        getPresenter().setMessages(adapter.getMessages());
    }

    @Override
    public Observable<Pair<TextViewEditorActionEvent, String>> textChanges() {
        return cfDelegate.textChanges(editMessage);
    }

    @Override
    public void clearMessage() {
        editMessage.setText("");
    }

    @Override
    public void showPickUsernameDialog() {

        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pick_username, null);

        final EditText editText = (EditText) dialogView.findViewById(R.id.edit_username);
        // After the name is saved, the text still in the message field is sent again.
        DialogInterface.OnClickListener clickListener = (dialogInterface, i) -> {
            getPresenter().saveUserName(editText.getText().toString());
            getPresenter().sendMessage(editMessage.getText().toString());
        };

        cfDelegate.showPickUsernameDialog(getActivity(), dialogView, clickListener);
    }

    @Override
    public void showNoConnection() {

        cfDelegate.showNoConnection(getView());
    }

    @Override
    public void showChatProgress(boolean show) {

        cfDelegate.showChatProgress(progress, show);

    }

    @Override
    public void resetMessages() {
        adapter.clearMessages();
    }

    //Interface listener
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Stacks items from the bottom, so a short conversation sits next to the input field.
        layoutManager.setStackFromEnd(true);
        return layoutManager;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(getActivity())
                .showLastDivider()
                .build();
    }

    @Override
    public void hideKeyboard() {
        UiUtils.hideIme(getView());

        // Also empties the input field, not only the keyboard.
        clearMessage();
    }


}
