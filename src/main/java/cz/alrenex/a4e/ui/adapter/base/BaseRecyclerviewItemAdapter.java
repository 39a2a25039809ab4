/*
 * Maps each adapter position directly to the same index in items and routes binding to a
 * two-argument onBindViewHolder that receives the item. Besides full replacement through setData,
 * it offers single-row removal and insertion, each sending the matching RecyclerView notification.
 */
package cz.alrenex.a4e.ui.adapter.base;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerviewItemAdapter<D, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static final String TAG = BaseRecyclerviewItemAdapter.class.getCanonicalName();

    protected List<D> items;

    public BaseRecyclerviewItemAdapter(List<D> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        D item = getItem(position);
        onBindViewHolder(holder, item);
    }

    public D getItem(int position) {
        return items.get(position);
    }

    public abstract void onBindViewHolder(VH vh, D item);

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public void setData(List<D> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * Removes in place, so the list must be mutable; notifyItemRemoved lets RecyclerView update
     * just that row instead of rebinding all of them.
     */
    public Object getItemAtPositionAndRemove(int itemPosition) {
        Object item = items.get(itemPosition);

        items.remove(itemPosition);
        notifyItemRemoved(itemPosition);

        return item;
    }

    /**
     * The cast to D is unchecked, so the caller must pass a D.
     */
    public void addObjectAtPosition(Object item, int itemPosition) {
        items.add(itemPosition, (D) item);

        notifyItemInserted(itemPosition);
    }

}
