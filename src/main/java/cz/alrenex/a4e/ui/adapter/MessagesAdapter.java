/*
 * Shows message list items, one inflated item_messages row per MessageListItem, each bound through
 * MessagesItemViewHolder. The base adapter resolves the item for each position and calls the
 * item-typed onBindViewHolder here.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.MessageListItem;
import cz.alrenex.a4e.ui.adapter.base.BaseRecyclerviewItemAdapter;
import cz.alrenex.a4e.ui.adapter.viewHolder.MessagesItemViewHolder;

import java.util.List;

public class MessagesAdapter extends BaseRecyclerviewItemAdapter<MessageListItem, RecyclerView.ViewHolder> {

    public static final String TAG = MessagesAdapter.class.getName();

    private IMessageItemListener messageItemListener;

    public MessagesAdapter(List<MessageListItem> items) {
        super(items);

        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, MessageListItem item) {
        MessagesItemViewHolder itemsHolder = (MessagesItemViewHolder) holder;
        itemsHolder.bind(item);
    }

    /**
     * The listener is read only in onCreateViewHolder, so holders created before this call keep
     * the listener that was set when they were built. Set it before the list is first laid out.
     */
    public void setOnClickListener(IMessageItemListener messageItemListener) {
        this.messageItemListener = messageItemListener;
    }

    /**
     * Delegates to the base class's setData, which holds the list used for binding.
     */
    public void setItems(List<MessageListItem> items) {
        setData(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_messages, parent, false);
        return new MessagesItemViewHolder(itemView, messageItemListener);
    }
}
