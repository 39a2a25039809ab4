/*
 * Shows Instagram thumbnails in a list and asks its EndlessCallback for more as binding nears the
 * end. setData replaces the whole list, which triggers a full refresh.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.social.inst.InstagramItem;

import java.util.List;

public class InstagramAdapter extends RecyclerView.Adapter<InstagramAdapter.ViewHolder> {
    public static final String TAG = InstagramAdapter.class.getName();
    private List<InstagramItem> data;
    private EndlessCallback callback;

    public InstagramItem getItem(int position) {
        return data.get(position);
    }

    /**
     * Stores the list reference as given; notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<InstagramItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public interface EndlessCallback {
        void loadNext();
    }

    public InstagramAdapter(List<InstagramItem> data, EndlessCallback callback) {
        this.data = data;
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_instagram_thumb, parent, false));
    }

    /**
     * With 20 items, positions 15 to 19 give a gap of 5 down to 1, below 6, so each of those binds
     * calls loadNext; the callback must cope with repeated calls before new data arrives.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // request the next page when nearing the end of the list
        if (getItemCount() - position < 6) {
            callback.loadNext();
        }
        // Each item needs its images, thumbnail and url present; a null link in that chain throws
        // here.
        Picasso.with(holder.imgThumb.getContext())
                .load(data.get(position).getImages().getThumbnail().getUrl())
                .into(holder.imgThumb, null);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_instagram_thumbnail) ImageView imgThumb;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
