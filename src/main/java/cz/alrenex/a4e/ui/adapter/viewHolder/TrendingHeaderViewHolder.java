/*
 * Header row that hosts a horizontal, nested RecyclerView of trending program items, with a themed
 * title above it. The constructor finds the nested list once and gives it a left-to-right
 * LinearLayoutManager. bind colours the header, shows or hides it according to the list, and
 * attaches the adapter the caller supplies. The items drawn come from that adapter; trendingList
 * only decides whether the header layout is visible.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.ui.adapter.IProgramItemListener;

import java.util.List;

public class TrendingHeaderViewHolder extends RecyclerView.ViewHolder {

    private final RecyclerView trendingProgramRecycler;

    private final Context ctx;
    private final IProgramItemListener programItemClickListener;

    public TrendingHeaderViewHolder(View view, IProgramItemListener programItemClickListener) {
        super(view);
        this.programItemClickListener = programItemClickListener;

        ctx = view.getContext();
        trendingProgramRecycler = (RecyclerView) ButterKnife.findById(view, R.id.recycler_trending_program);
        // The layout manager is set once per holder; reverseLayout false makes items run from left
        // to right.
        trendingProgramRecycler.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
    }

    public void bind(List<ProgramItem> trendingList, RecyclerView.Adapter localProgramAdapter) {

        // The header views are looked up on every bind rather than cached in fields.
        LinearLayout layout = (LinearLayout) ButterKnife.findById(itemView, R.id.layout_header);
        TextView txtHeader = (TextView) ButterKnife.findById(itemView, R.id.header_trending_program);
        txtHeader.setTextColor(App.getEventManager().getColors().getPrimaryColor1());
        layout.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());

        // An empty list sets layout_header to GONE, so it takes no space; trendingList must not be
        // null, or isEmpty throws.
        if (trendingList.isEmpty()) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
        }

        // The caller owns the adapter and its data, and this holder only attaches it to the nested
        // list.
        trendingProgramRecycler.setAdapter(localProgramAdapter);
    }
}
