/*
 * Lists events mixed with section headers, using each item's getType value, a layout resource id,
 * directly as the RecyclerView view type. onCreateViewHolder inflates that layout and picks the
 * holder class from it, and onBindViewHolder applies the same id test to choose its cast. Only
 * event rows receive the click listener.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.EventListItem;
import cz.alrenex.a4e.ui.adapter.base.BaseRecyclerviewItemAdapter;
import cz.alrenex.a4e.ui.adapter.viewHolder.EventItemHeaderViewHolder;
import cz.alrenex.a4e.ui.adapter.viewHolder.EventItemViewHolder;

import java.util.List;

public class NavigationAdapter extends BaseRecyclerviewItemAdapter<EventListItem, RecyclerView.ViewHolder> {

    public static final String TAG = NavigationAdapter.class.getName();

    private IEventListener publicEventClickListener;

    public NavigationAdapter(List<EventListItem> items) {
        super(items);

        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, EventListItem item) {
        // Any type other than item_event is bound as a header row.
        if (item.getType() == R.layout.item_event) {
            ((EventItemViewHolder) holder).bind(item);
        } else {
            ((EventItemHeaderViewHolder) holder).bind(item);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been supplied.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Read only in onCreateViewHolder, so event rows created before this call keep the listener
     * they were built with.
     */
    public void setOnClickListener(IEventListener publicEventClickListener) {
        this.publicEventClickListener = publicEventClickListener;
    }

    public void setItems(List<EventListItem> items) {
        setData(items);
    }

    /**
     * Because the view type is itself a layout id, onCreateViewHolder can inflate viewType
     * directly.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == R.layout.item_event) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(viewType, parent, false);
            return new EventItemViewHolder(itemView, publicEventClickListener);
        } else if (viewType == R.layout.item_event_header) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(viewType, parent, false);
            return new EventItemHeaderViewHolder(itemView);
        }
        return null;
    }
}
