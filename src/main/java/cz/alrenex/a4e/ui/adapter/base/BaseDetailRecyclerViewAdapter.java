/*
 * Lays out a list of data rows plus one detail row and, when discussionAllowed is true, a trailing
 * comments row, in an order chosen by type. getItemViewType maps a position to one of the three
 * row kinds. onCreateViewHolder and onBindViewHolder pass each kind to the matching abstract
 * method, and getItem turns an adapter position into an index into items.
 */
package cz.alrenex.a4e.ui.adapter.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cz.alrenex.a4e.mvp.presenter.detail.ChatDelegate;

import java.util.List;

public abstract class BaseDetailRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static final String TAG = BaseDetailRecyclerViewAdapter.class.getCanonicalName();

    public static final int VIEW_DETAIL = 0;
    public static final int VIEW_DATA = 1;
    public static final int VIEW_COMMENTS = 2;

    /**
     * type and discussionAllowed are never assigned here, so they stay 0 and false unless a
     * subclass sets them; both change the row layout, so the list needs a refresh after either
     * changes.
     */
    protected int type;
    protected boolean discussionAllowed;

    protected List<T> items;
    protected ChatDelegate delegate;

    public BaseDetailRecyclerViewAdapter(@NonNull List<T> items, ChatDelegate delegate) {
        this.items = items;
        this.delegate = delegate;
    }

    /**
     * For types 2 and 3 the position is shifted down by one, so position 0 gives null and position
     * 1 gives items.get(0); other types index items directly.
     */
    public T getItem(int position) {
        switch (type) {
            // For these types the detail row comes first
            case 2:
            case 3:
                position--;
                if (position < 0) {
                    return null;
                }
                return items.get(position);
            default:
                return items.get(position);
        }
    }

    public void setData(List<T> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_DETAIL:
                return createDetailViewHolder(parent);
            case VIEW_DATA:
                return createDataViewHolder(parent);
            case VIEW_COMMENTS:
                return createCommentsViewHolder(parent);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_DETAIL:
                onBindDetailViewHolder(holder);
                break;
            case VIEW_DATA:
                onBindDataViewHolder(holder, getItem(position));
                break;
            // The comments row gets the ChatDelegate instead of an item, since it has no entry in
            // items.
            case VIEW_COMMENTS:
                onBindCommentsViewHolder(holder, delegate);
                break;
        }
    }

    /**
     * Example with three items and discussionAllowed true, count 5: for type 2, position 0 is
     * detail, 1 to 3 are data and 4 is comments; for type 0, positions 0 to 2 are data, 3 is
     * detail and 4 is comments.
     */
    @Override
    public int getItemViewType(int position) {
        switch (type) {
            case 2:
            case 3:
                if (position == 0) {
                    return VIEW_DETAIL;
                } else if (position <= items.size()) {
                    return VIEW_DATA;
                } else {
                    return VIEW_COMMENTS;
                }
            default:
                if (position < items.size()) {
                    return VIEW_DATA;
                } else if (position == items.size()) {
                    return VIEW_DETAIL;
                } else {
                    return VIEW_COMMENTS;
                }
        }
    }

    /**
     * One extra row for the detail view and a second for comments when discussion is allowed; a
     * null list gives no rows at all, not even the detail row.
     */
    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size()
                    + (discussionAllowed ? 2 : 1);
        } else {
            return 0;
        }
    }

    protected abstract VH createDetailViewHolder(ViewGroup parent);

    protected abstract VH createDataViewHolder(ViewGroup parent);

    protected abstract VH createCommentsViewHolder(ViewGroup parent);

    protected abstract void onBindDetailViewHolder(RecyclerView.ViewHolder holder);

    protected abstract void onBindDataViewHolder(RecyclerView.ViewHolder holder, T item);

    protected abstract void onBindCommentsViewHolder(RecyclerView.ViewHolder holder, ChatDelegate delegate);

}
