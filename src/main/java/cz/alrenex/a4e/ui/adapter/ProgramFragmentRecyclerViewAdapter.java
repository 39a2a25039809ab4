/*
 * Base adapter for a list with three fixed rows above the data: position 0 is a header, 1 a
 * trending row, 2 a program header, and each position from 3 on shows items[position - 3].
 * getItemViewType maps positions to these four types. onCreateViewHolder and onBindViewHolder send
 * each type to the matching abstract hook, so subclasses only build and fill holders.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class ProgramFragmentRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static final String TAG = ProgramFragmentRecyclerViewAdapter.class.getName();

    protected List<T> items;

    public static final int VIEW_HEADER = 0;
    public static final int VIEW_DATA = 1;
    public static final int VIEW_TRENDING = 2;
    /**
     * View type ids returned by getItemViewType; VIEW_DATA covers every item row.
     */
    public static final int VIEW_PROGRAM_HEADER = 3;

    public ProgramFragmentRecyclerViewAdapter(@NonNull List<T> items) {
        this.items = items;
    }

    public T getItem(int position) {
        // Skips the three fixed rows; e.g. position 3 gives items[0], position 5 gives items[2],
        // and positions 0 to 2 give null.
        position = position - 3;
        if (position < 0) {
            return null;
        }
        return items.get(position);
    }

    public void setData(List<T> items){
        // Stores the list by reference and redraws everything, including the fixed rows.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_HEADER) {
            return createHeaderViewHolder(parent);
        } else if (viewType == VIEW_TRENDING) {
            return createTrendingViewHolder(parent);
        } else if (viewType == VIEW_PROGRAM_HEADER) {
            return createProgramHeaderViewHolder(parent);
        } else {
            return createDataViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_HEADER) {
            onBindHeaderViewHolder(holder);
        } else if (getItemViewType(position) == VIEW_TRENDING) {
            onBindTrendingViewHolder(holder);
        } else if (getItemViewType(position) == VIEW_PROGRAM_HEADER) {
            onBindProgramHeaderViewHolder(holder);
        }else {
            // For position 3 the previous item is getItem(2), which is null, so the first data row
            // always gets null as its previous item; position 4 gets items[0].
            onBindDataViewHolder(holder, getItem(position), position > 0 ? getItem(position-1) : null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, not even the fixed rows; an empty list still shows the three
        // fixed rows, and 10 items give 13 rows.
        return items != null ? items.size() + 3 : 0;
    }

    protected abstract VH createDataViewHolder(ViewGroup parent);

    protected abstract VH createHeaderViewHolder(ViewGroup parent);

    protected abstract VH createTrendingViewHolder(ViewGroup parent);

    protected abstract VH createProgramHeaderViewHolder(ViewGroup parent);

    protected abstract void onBindDataViewHolder(RecyclerView.ViewHolder holder, T item, T previousItem);

    protected abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder);

    protected abstract void onBindTrendingViewHolder(RecyclerView.ViewHolder holder);

    protected abstract void onBindProgramHeaderViewHolder(RecyclerView.ViewHolder holder);

    @Override
    public int getItemViewType(int position) {
        // Must stay in step with getItem's offset of 3 and with the +3 in getItemCount.
        return position == 0 ? VIEW_HEADER : position == 1 ? VIEW_TRENDING : position == 2 ? VIEW_PROGRAM_HEADER : VIEW_DATA;
    }

}
