/*
 * Uses a single row type and binds each item together with the item just before it, so subclasses
 * can compare neighbouring items. Positions map directly onto indexes in items.
 */
package cz.alrenex.a4e.ui.adapter.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseSectionRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static final String TAG = BaseSectionRecyclerViewAdapter.class.getCanonicalName();

    protected List<T> items;

    public BaseSectionRecyclerViewAdapter(@NonNull List<T> items) {
        this.items = items;
    }

    /**
     * A negative position gives null rather than an exception; any other position goes straight to
     * items.
     */
    public T getItem(int position) {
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
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Position 0 gets null as its previous item; with items [a, b], row 1 gets b with a.
        T previousItem = position > 0 ? getItem(position - 1) : null;
        onBindViewHolder(holder, getItem(position), previousItem);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            // The count is items.size(), unless a subclass overrides getItemCount,
            // as TracksAdapter does.
            return items.size();
        } else {
            return 0;
        }
    }

    abstract protected VH createViewHolder(ViewGroup parent);

    abstract protected void onBindViewHolder(RecyclerView.ViewHolder holder, T item, T previousItem);
}
