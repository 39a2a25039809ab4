/*
 * Shows a list of Track items, one row per track, each bound by a TrackViewHolder that also
 * receives the track before it, or null for the first row. The click listener is handed to each
 * holder when it is created, so setOnClickListener must be called before rows are created; holders
 * made earlier keep the listener they got.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Track;
import cz.alrenex.a4e.ui.adapter.base.BaseSectionRecyclerViewAdapter;
import cz.alrenex.a4e.ui.adapter.viewHolder.TrackViewHolder;

import java.util.List;

public class TracksAdapter extends BaseSectionRecyclerViewAdapter<Track, RecyclerView.ViewHolder> {
    public static final String TAG = TracksAdapter.class.getCanonicalName();

    private ITrackItemListener onTrackClickListener;

    public TracksAdapter(List<Track> items) {
        super(items);
        this.items = items;
    }

    /**
     * The cast holds because createViewHolder only ever builds TrackViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Track item, Track previousItem) {
        ((TrackViewHolder) holder).bind(item, previousItem);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_track, parent, false);
        return new TrackViewHolder(view, onTrackClickListener);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public void setOnClickListener(ITrackItemListener onTrackClickListener) {
        this.onTrackClickListener = onTrackClickListener;
    }

    public void setItems(List<Track> items) {
        this.setData(items);
    }

    /**
     * Returns the id of the track at that adapter position, since positions map one to one onto
     * indexes in items.
     */
    public String getTrackId(int position) {
        return getItem(position).getId();
    }
}
