/*
 * Shows program items in a dialog, using item_performance rows. The base adapter feeds each item
 * to onBindViewHolder. setAll changes the favoured flag on every item in place, and getItems hands
 * back the same list so the caller can read the flags.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.ui.adapter.base.BaseRecyclerviewItemAdapter;
import cz.alrenex.a4e.ui.adapter.viewHolder.PerformerProgramItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProgramItemDialogAdapter extends BaseRecyclerviewItemAdapter<ProgramItem, PerformerProgramItemViewHolder> {

    public static final String TAG = ProgramItemDialogAdapter.class.getName();

    private IProgramItemListener programItemClickListener;

    public ProgramItemDialogAdapter(@NonNull List<ProgramItem> items) {
        super(items);
    }

    public void setOnClickListener(IProgramItemListener listener) {
        this.programItemClickListener = listener;
    }


    @Override
    public PerformerProgramItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_performance, parent, false);

        // The listener is captured when the holder is created, so it must be set before the dialog
        // list is first laid out.
        return new PerformerProgramItemViewHolder(view, programItemClickListener);
    }

    @Override
    public void onBindViewHolder(PerformerProgramItemViewHolder holder, ProgramItem data) {
        holder.bind(data);
    }

    /**
     * Only the model objects change; nothing here notifies the adapter, so rows already drawn show
     * the old state until they are rebound.
     */
    public void setAll(boolean value) {
        for (ProgramItem programItem : items) {
            programItem.setFavoured(value);
        }
    }

    public ArrayList<ProgramItem> getItems() {
        // Works only when the list held in items is an ArrayList; any other List type makes this
        // cast throw ClassCastException. It returns the adapter's own list, not a copy.
        return (ArrayList<ProgramItem>) items;
    }
}
