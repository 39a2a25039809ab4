/*
 * Lists info entries mixed with section headers, both held by BaseRecyclerviewItemAdapter.
 * getItemViewType turns each item's isSection flag into view type 1 for headers and 0 for entries.
 * onCreateViewHolder inflates item_section or item_info to match, and onBindViewHolder casts by
 * the same flag. Headers get an upper-cased title on the event's primary color, and entries a
 * plain title in the event's text color.
 */
package cz.alrenex.a4e.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.InfoListItem;
import cz.alrenex.a4e.ui.adapter.base.BaseRecyclerviewItemAdapter;

public class InfoAdapter extends BaseRecyclerviewItemAdapter<InfoListItem, RecyclerView.ViewHolder> {
    LayoutInflater inflater;

    public InfoAdapter(Context context) {
        super(null);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any value other than 1 yields an info row, so 0 and unexpected types both land here.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_section, parent, false);
            return new SectionViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_info, parent, false);
            return new InfoViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, InfoListItem item) {
        // The casts hold because getItemViewType picked the holder from this same isSection flag.
        if (!item.isSection()) {
            InfoViewHolder infoHolder = (InfoViewHolder) holder;
            infoHolder.txtInfo.setText(item.getTitle());
            infoHolder.txtInfo.setTextColor(App.getEventManager().getColors().getTextColor1(50));
        } else {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            // toUpperCase uses the default locale and needs a non-null title.
            sectionViewHolder.txtInfoHeader.setText(item.getTitle().toUpperCase());
            sectionViewHolder.layoutInfoHeader.setBackgroundColor(App.getEventManager().getColors().getPrimaryColor2());
            sectionViewHolder.txtInfoHeader.setTextColor(App.getEventManager().getColors().getTextColor2());
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position).isSection()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Header row; its fields are filled by ButterKnife.bind through the generated binding class.
     */
    static class SectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_section_header) RelativeLayout layoutInfoHeader;
        @BindView(R.id.txt_section_header) TextView txtInfoHeader;

        public SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Entry row, its fields filled by ButterKnife.bind.
     */
    static class InfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_info) LinearLayout viewHeader;
        @BindView(R.id.txt_info) TextView txtInfo;

        public InfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
