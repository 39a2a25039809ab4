/*
 * Puts one header row at position 0 and shows each item one position lower than its index in
 * items. getItem undoes that shift, and onBindViewHolder hands each data row both its item and the
 * item shown above it.
 */
package cz.alrenex.a4e.ui.adapter.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseHeaderRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static final String TAG = BaseHeaderRecyclerViewAdapter.class.getCanonicalName();

    public static final int VIEW_HEADER = 0;
    public static final int VIEW_DATA = 1;

    protected List<T> items;

    public BaseHeaderRecyclerViewAdapter(@NonNull List<T> items) {
        this.items = items;
    }

    /**
     * Position 0 is the header and gives null; position p gives items.get(p - 1).
     */
    public T getItem(int position) {
        position--;
        if (position < 0) {
            return null;
        }
        return items.get(position);
    }

    public void setData(List<T> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_HEADER) {
            return createHeaderViewHolder(parent);
        }
        return createDataViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_HEADER) {
            onBindHeaderViewHolder(holder);
        } else {
            // For position 1 this asks getItem(0), which is the header, so the first data row gets
            // null; with items [a, b] the rows are header, then a with null, then b with a.
            T previousItem = position > 0 ? getItem(position - 1) : null;
            onBindDataViewHolder(holder, getItem(position), previousItem);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, not even the header.
        if (items != null) {
            return items.size() + 1;
        } else {
            return 0;
        }
    }

    protected abstract VH createHeaderViewHolder(ViewGroup parent);

    protected abstract VH createDataViewHolder(ViewGroup parent);

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_HEADER;
        }
        return VIEW_DATA;
    }

    protected abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder);

    protected abstract void onBindDataViewHolder(RecyclerView.ViewHolder holder, T item, T previousItem);

}
