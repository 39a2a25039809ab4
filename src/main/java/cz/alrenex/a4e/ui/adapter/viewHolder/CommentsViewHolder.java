/*
 * A list row that shows the chat comments for one item, identified by the type and id given at
 * construction, inside its own nested RecyclerView. bind registers the holder with a ChatDelegate
 * as its IChatView. The delegate then drives it through setMessages, showChatProgress and
 * resetMessages. Tapping the view-all button passes the stored type and id to the listener.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.ChatMessage;
import cz.alrenex.a4e.mvp.presenter.detail.ChatDelegate;
import cz.alrenex.a4e.mvp.view.IChatView;
import cz.alrenex.a4e.ui.adapter.ChatAdapter;
import cz.alrenex.a4e.ui.adapter.IProgramItemListener;
import cz.alrenex.a4e.ui.adapter.base.RefreshableAdapterDelegate;

import java.util.List;

public class CommentsViewHolder extends RecyclerView.ViewHolder implements IChatView {

    /**
     * One minute: 1 × 60 × 1000 = 60000 ms, handed to the refresh delegate.
     */
    private static final int REFRESH_MILLIS = 1 * 60 * 1000;

    @BindView(android.R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.btn_view_all)
    TextView btnViewAllMessages;

    @BindView(R.id.txt_comments_title)
    TextView txtCommentsTitle;

    @Nullable
    @BindView(android.R.id.progress)
    View progressView;

    @Nullable
    @BindView(android.R.id.empty)
    TextView empty;

    IProgramItemListener listener;

    int type;
    String id;

    private ChatAdapter adapter;
    private RefreshableAdapterDelegate refreshDelegate;
    private final Context ctx;

    public CommentsViewHolder(View itemView, int type, String id, IProgramItemListener listener) {
        super(itemView);
        this.type = type;
        this.id = id;
        this.listener = listener;
        ButterKnife.bind(this, itemView);
        this.ctx = itemView.getContext();
    }


    public void bind(ChatDelegate presenter) {
        // Called on every bind, not only the first, so each presenter the holder is bound to
        // receives this view.
        presenter.onTakeChatView(this);

        txtCommentsTitle.setTextColor(App.getEventManager().getColors().getTextColor1());

        btnViewAllMessages.setTextColor(App.getEventManager().getColors().getTextColor1());
        // The listener is read at tap time, and a null listener makes the tap do nothing.
        btnViewAllMessages.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddCommentClicked(type, id);
            }
        });

        empty.setTextColor(App.getEventManager().getColors().getTextColor1());

        // The first bind builds the adapter and the refresh delegate with its started timer;
        // later binds reuse them.
        if (adapter == null) {
            adapter = new ChatAdapter(ctx, null, null);

            refreshDelegate = new RefreshableAdapterDelegate(adapter, REFRESH_MILLIS);
            refreshDelegate.startTimer();

            initRecyclerView();
        }

    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void setMessages(List<ChatMessage> chatMessages) {
        // chatMessages must not be null, since isEmpty is called on it directly.
        if (chatMessages.isEmpty()) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }

        adapter.setMessages(chatMessages);
    }

    @Override
    public void showChatProgress(boolean show) {
        // The progress view and the list are shown one at a time, never together.
        if (show) {
            progressView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            progressView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNoConnection() {

    }

    @Override
    public void resetMessages() {
        // Clearing goes through the adapter, and the empty label is left as it was.
        adapter.clearMessages();
    }


    private void initRecyclerView() {
        // The size is not fixed, so the list can be re-measured as messages arrive.
        recyclerView.setHasFixedSize(false);

        LinearLayoutManager ll = new LinearLayoutManager(ctx);
        // Stacking from the end fills the list from the bottom, so the last messages are visible
        // first.
        ll.setStackFromEnd(true);
        recyclerView.setLayoutManager(ll);

        recyclerView.setAdapter(adapter);
        // showLastDivider also draws a divider below the final row.
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(ctx)
                        .showLastDivider()
                        .build());
    }
}
