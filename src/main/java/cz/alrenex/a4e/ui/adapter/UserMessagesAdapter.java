/*
 * Shows a list of Message items, each bound by a UserMessagesItemViewHolder together with the same
 * two users given to the constructor. The listener is passed in when a holder is created, so it
 * must be set before rows appear; holders made earlier keep the listener they got.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Message;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.ui.adapter.base.BaseRecyclerviewItemAdapter;
import cz.alrenex.a4e.ui.adapter.viewHolder.UserMessagesItemViewHolder;

import java.util.List;

public class UserMessagesAdapter extends BaseRecyclerviewItemAdapter<Message, RecyclerView.ViewHolder> {
  public static final String TAG = UserMessagesAdapter.class.getName();
    private IUserMessageItemListener messageItemListener;
    User user1, user2;

    public UserMessagesAdapter(List<Message> items, User user1, User user2) {
        super(items);
        this.items = items;
        this.user1 = user1;
        this.user2 = user2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Message item) {
        ((UserMessagesItemViewHolder) holder).bind(item, user1, user2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserMessagesItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_messages, parent, false),
                messageItemListener);
    }

    public void setOnClickListener(IUserMessageItemListener messageItemListener) {
        this.messageItemListener = messageItemListener;
    }

    /**
     * Replaces the list reference and redraws every row through setData.
     */
    public void setItems(List<Message> items) {
        this.setData(items);
    }

    /**
     * Empties the list in place instead of replacing it, so the list must be mutable, and any
     * other code holding that same list sees it emptied too.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

}
