/*
 * Supplies the rows of a detail screen whose positions come from BaseDetailRecyclerViewAdapter:
 * one header bound to the DetailDataContainer, data rows bound to ProgramItem entries, and a
 * comments row bound to the ChatDelegate. The container's type picks the layout and holder class
 * for the header and the data rows. The create and bind methods must branch on it the same way, or
 * the casts in binding fail. The listener from setOnClickListener is handed to holders when they
 * are created, so holders made earlier keep the listener that was set then.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.DetailDataContainer;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.mvp.presenter.detail.ChatDelegate;
import cz.alrenex.a4e.ui.adapter.base.BaseDetailRecyclerViewAdapter;
import cz.alrenex.a4e.ui.adapter.viewHolder.CommentsViewHolder;
import cz.alrenex.a4e.ui.adapter.viewHolder.DetailViewHolder;
import cz.alrenex.a4e.ui.adapter.viewHolder.PerformerProgramItemViewHolder;
import cz.alrenex.a4e.ui.adapter.viewHolder.ProgramItemViewHolder;
import cz.alrenex.a4e.ui.adapter.viewHolder.TrackItemViewHolder;

import java.util.List;

public class DetailAdapter extends BaseDetailRecyclerViewAdapter<ProgramItem, RecyclerView.ViewHolder> {
    public static final String TAG = DetailAdapter.class.getName();

    private IProgramItemListener programItemClickListener;
    /**
     * Source of the type that selects layouts and of the id given to the comments row; setItems
     * replaces it.
     */
    private DetailDataContainer detail;

    public DetailAdapter(@NonNull List<ProgramItem> items, ChatDelegate delegate, @NonNull DetailDataContainer detail) {
        super(items, delegate);

        this.detail = detail;
        // Copied into the base class field; setItems later replaces detail but leaves this copy as
        // set here.
        this.type = detail.type;
        // The comments row shows only where the item allows discussion.
        this.discussionAllowed = detail.discussionAllowed;
    }

    /**
     * Swaps in a new container and delegate, then hands the items to the base class through
     * setData.
     */
    public void setItems(List<ProgramItem> items, DetailDataContainer detail, ChatDelegate delegate){
        this.detail = detail;
        this.delegate = delegate;
        setData(items);
    }

    public void setOnClickListener(IProgramItemListener programItemClickListener) {
        this.programItemClickListener = programItemClickListener;
    }
    /**
     * createDetailViewHolder returns a DetailViewHolder, so a holder from it passes this check;
     * any other holder type throws.
     */
    @Override
    protected void onBindDetailViewHolder(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof DetailViewHolder)) {
            throw new UnsupportedOperationException("ViewHolder is not instance of DetailViewHolder");
        }

        ((DetailViewHolder) holder).bind(detail);
    }

    /**
     * Each cast must match the class createDataViewHolder built for the same type: for type 2 that
     * is TrackItemViewHolder, so any other holder here throws ClassCastException.
     */
    @Override
    protected void onBindDataViewHolder(RecyclerView.ViewHolder holder, ProgramItem item) {
        // type 0: performer detail, type 2: track detail
        if (detail.type == 0) {
            ((PerformerProgramItemViewHolder) holder).bind(item);
        } else if (detail.type == 2) {
            ((TrackItemViewHolder) holder).bind(item);
        } else {
            ((ProgramItemViewHolder) holder).bind(item);
        }
    }

    @Override
    protected void onBindCommentsViewHolder(RecyclerView.ViewHolder holder, ChatDelegate delegate) {
        if (!(holder instanceof CommentsViewHolder)) {
            throw new UnsupportedOperationException("ViewHolder is not instance of DetailViewHolder");
        }

        ((CommentsViewHolder) holder).bind(delegate);
    }

    @Override
    protected DetailViewHolder createDetailViewHolder(ViewGroup parent) {
        View view;
        // type 3: group detail
        if (detail.type == 3) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_detail_group, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_detail, parent, false);
        }

        return new DetailViewHolder(view);
    }

    /**
     * Type 0 gives item_performance with PerformerProgramItemViewHolder, type 2 gives
     * item_performance_track with TrackItemViewHolder, and any other value, 1 or 3 for example,
     * gives item_program with ProgramItemViewHolder.
     */
    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent) {
        if (detail.type == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_performance, parent, false);
            return new PerformerProgramItemViewHolder(view, programItemClickListener);
        } else if (detail.type == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_performance_track, parent, false);
            return new TrackItemViewHolder(view, programItemClickListener);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_program, parent, false);
            return new ProgramItemViewHolder(view, programItemClickListener);
        }
    }

    @Override
    protected CommentsViewHolder createCommentsViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comments, parent, false);
        // The comments holder receives the detail's type and id and the listener as they are at
        // creation time.
        return new CommentsViewHolder(view, detail.type, detail.id, programItemClickListener);
    }
}
