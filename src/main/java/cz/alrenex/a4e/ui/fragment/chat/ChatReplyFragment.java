/*
 * Builds the screen for replying to one chat message, which is passed in as the "message" argument
 * by newInstance. The Nucleus presenter owns the data and sending, and the fragment acts as its
 * view. The presenter supplies the adapter, pushes message lists, progress, dialogs and errors
 * back through the IChatReplyView methods, and gets the adapter's list back on pause. Layout
 * chores shared with other chat screens go through ChatFragmentDelegate, and the list is wired up
 * by RecyclerViewHelper through the three getters at the end.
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
import cz.alrenex.a4e.mvp.presenter.ChatReplyPresenter;
import cz.alrenex.a4e.mvp.view.IChatReplyView;
import cz.alrenex.a4e.ui.adapter.ChatAdapter;
import cz.alrenex.a4e.ui.adapter.viewHolder.ChatReplyAdapter;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;
import cz.alrenex.a4e.ui.fragment.helper.RecyclerViewHelper;
import cz.alrenex.a4e.utils.UiUtils;

import java.util.List;

import rx.Observable;
import rx.Subscription;

@RequiresPresenter(ChatReplyPresenter.class)
public class ChatReplyFragment extends BaseNucleusFragment<ChatReplyPresenter>
        implements IChatReplyView,
        RecyclerViewHelper.RecyclerViewHelperInterface {

    public static final String TAG = "cz.alrenex.a4e.ui.fragment.chat.ChatReplyFragment";
    /**
     * Opening an image from the list replaces this screen with a full-image screen, passing true
     * to replaceFragment, unlike the image-attach button, which does not.
     */
    private final ChatAdapter.OnImageSelectedListener imageListener = (imagePath) -> {
        ChatDetailImageFragment detailFragment = ChatDetailImageFragment.newInstance(imagePath);
        getFragmentActivity().replaceFragment(detailFragment, true);
    };
    @BindView(R.id.layout_chat)
    LinearLayout layoutChat;
    @BindView(R.id.btn_send)
    ImageView btnSend;
    @BindView(R.id.btn_add_img)
    ImageView btnImage;
    @BindView(R.id.edit_message)
    EditText editMessage;
    @BindView(android.R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.layout_message)
    LinearLayout layoutMessage;
    /**
     * Comes from the presenter in onViewCreated, and getAdapter returns this same instance to the
     * helper.
     */
    private ChatReplyAdapter adapter;
    private RecyclerViewHelper recyclerViewHelper;
    /**
     * Set in onResume and unsubscribed in onPause, so it only lives while the fragment is resumed.
     */
    Subscription textChangeEvent;
    private ChatFragmentDelegate cfDelegate = new ChatFragmentDelegate();

    public static ChatReplyFragment newInstance(ChatMessage originalMessage) {
        Bundle args = new Bundle();
        args.putParcelable("message", originalMessage);

        ChatReplyFragment fragment = new ChatReplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initAB() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAnalytics().reportScreen(getFragmentActivity(), "Chat reply");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_chat_reply, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be assigned before RecyclerViewHelper.attach, because the helper reads the adapter
        // through getAdapter.
        adapter = getPresenter().getChatAdapter(getContext(),imageListener);

        setupToolbarBackButton();
        cfDelegate.setupBasicView(layoutChat, layoutMessage, viewDivider, editMessage, btnImage, btnSend);

        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);
        // Passes false so the empty state is not shown at first.
        recyclerViewHelper.showEmpty(false);

        recyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // The list's bottom moving up means its height shrank, for example when the keyboard
            // opens, so the last item is brought back into view.
            if(bottom < oldBottom) {
                recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
        });

        btnSend.setOnClickListener(v -> {
            // Sends the raw text as typed; this fragment does no checking of empty input.
            getPresenter().sendReply(editMessage.getText().toString());
        });

        btnImage.setOnClickListener(v -> {
            ChatImageFragment imageFragment = ChatImageFragment.newInstance(editMessage.getText().toString(), getPresenter().getOriginalMsg());
            getFragmentActivity().replaceFragment(imageFragment);
            // The typed text has already gone to the image screen, so clearing the field keeps it
            // from showing up again here.
            editMessage.setText(null);
        });
    }

    @Override
    protected String getTitle() {
        return getString(R.string.chat_reply_title);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-subscribed on every resume, so the send button follows the text again after returning
        // from another screen.
        textChangeEvent = cfDelegate.textChangeEvent(editMessage, btnSend);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribing here pairs with the subscription made in onResume.
        textChangeEvent.unsubscribe();

        editMessage.clearFocus();
        // Hands the adapter's current list back to the presenter as the view is paused.
        getPresenter().setMessages(adapter.getMessages());
    }

    @Override
    public Observable<Pair<TextViewEditorActionEvent, String>> textChanges() {
        return cfDelegate.textChanges(editMessage);
    }

    @Override
    public void setMessages(List<ChatMessage> list) {
        // Checked against the old item count before the list is replaced. Example: with 10 items
        // and the last one visible, a new list of 12 scrolls to position 11. If the user had
        // scrolled up, their position is left alone.
        boolean isUserScroll = cfDelegate.isScrolledToLastItem(recyclerView.getLayoutManager(), adapter.getItemCount());
        if(isUserScroll) {
            adapter.setMessages(list);
            recyclerViewHelper.scrollToPosition(adapter.getItemCount() - 1);
        } else {
            adapter.setMessages(list);
        }
    }

    @Override
    public void showPickUsernameDialog() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pick_username, null);
        final EditText editName = (EditText) v.findViewById(R.id.edit_username);

        // After OK, the name is saved first and then the pending text is sent again, so the reply
        // that triggered the dialog is not lost.
        DialogInterface.OnClickListener okButtonListener = (dialog, which) -> {
            getPresenter().saveUserName(editName.getText().toString());
            getPresenter().sendReply(editMessage.getText().toString());
        };

        cfDelegate.showPickUsernameDialog(getActivity(), v, okButtonListener);
    }

    @Override
    public void showOriginalMessage(ChatMessage originalMsg) {
        adapter.setOriginalMessage(originalMsg);
    }

    @Override
    public void showNoConnection() {
        cfDelegate.showNoConnection(getView());
    }

    @Override
    public void clearMessage() {
        editMessage.setText("");
    }

    @Override
    public void hideKeyboard() {
        UiUtils.hideIme(getView());
        // Also empties the input field, so one call hides the keyboard and clears the text.
        clearMessage();
    }

    @Override
    public void showChatProgress(boolean visible) {
        cfDelegate.showChatProgress(progress, visible);
    }

    @Override
    public void resetMessages() {
        adapter.clearMessages();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Returns a new LinearLayoutManager on each call.
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // showLastDivider adds a divider under the last row as well.
        return new HorizontalDividerItemDecoration.Builder(getActivity()).showLastDivider().build();
    }
}
