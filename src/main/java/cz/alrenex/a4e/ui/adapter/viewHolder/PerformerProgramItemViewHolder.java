/*
 * Fills one list row for a performance of a program item: title, start time and date, stage name,
 * an optional stage colour strip and a favourite icon, all tinted with the colours from
 * App.getEventManager(). The constructor binds the views through ButterKnife, prepares the two
 * favourite drawables once and keeps the listener. bind fills the row for each item and ends with
 * applyListener, which ties clicks to that item. Because RecyclerView reuses holders, each
 * condition in bind sets the view state in both branches, so no state from an earlier item
 * remains.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.ui.adapter.IProgramItemListener;
import cz.alrenex.a4e.utils.ColorEventUtils;
import cz.alrenex.a4e.utils.TimeUtils;

public class PerformerProgramItemViewHolder extends RecyclerView.ViewHolder {

    public static final String TAG = PerformerProgramItemViewHolder.class.getName();

    @BindView(R.id.layout_performance)
    View layoutPerformence;

    @BindView(R.id.view_stage)
    View viewStageLine;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.txt_performance_time)
    TextView txtTime;

    @BindView(R.id.txt_performance_date)
    TextView txtDate;

    @BindView(R.id.txt_stage_name)
    TextView txtStageName;

    @BindView(R.id.check_item_program_favorite)
    CheckBox checkFavorite;

    @BindView(R.id.check_item_program_favorite_wrapper)
    RelativeLayout checkWrapper;

    @BindView(R.id.img_stage)
    ImageView imgStage;

    @BindView(R.id.img_time)
    ImageView imgTime;

    private IProgramItemListener programItemClickListener;
    private final Context ctx;
    private Drawable likeCancel;
    private Drawable like;
    /**
     * Clickability of the performance layout as inflated, recorded so that bind can restore it
     * after turning clicks off for some items.
     */
    private final boolean layoutClickable;

    public PerformerProgramItemViewHolder(View itemView, IProgramItemListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Read right after binding and before any bind call, since bind may set clickable to
        // false.
        layoutClickable = layoutPerformence.isClickable();

        ctx = itemView.getContext();
        // mutate gives each drawable its own state, so the tints applied below do not reach other
        // drawables loaded from the same resource.
        likeCancel = ContextCompat.getDrawable(ctx, R.drawable.ic_like_cancel).mutate();
        like = ContextCompat.getDrawable(ctx, R.drawable.ic_like).mutate();

        ColorEventUtils.setColor(like, App.getEventManager().getColors().getTextColor1(60));
        ColorEventUtils.setColor(likeCancel, App.getEventManager().getColors().getPrimaryColor1());

        this.programItemClickListener = listener;
    }

    public void bind(@NonNull ProgramItem item) {
        txtTitle.setText(item.getTitle());
        txtTime.setText(TimeUtils.PERFORMANCE_TIME.format(item.getDateFrom()));
        txtDate.setText(TimeUtils.PERFORMANCE_DATE.format(item.getDateFrom()));

        txtStageName.setText(item.getStageName());

        // coloring
        txtTitle.setTextColor(App.getEventManager().getColors().getTextColor1());
        txtDate.setTextColor(App.getEventManager().getColors().getTextColor1());
        txtTime.setTextColor(App.getEventManager().getColors().getTextColor1());
        txtStageName.setTextColor(App.getEventManager().getColors().getTextColor1());
        imgStage.setColorFilter(App.getEventManager().getColors().getTextColor1());
        imgTime.setColorFilter(App.getEventManager().getColors().getTextColor1());

        // Favoured items show likeCancel and others show like; the CheckBox background is swapped
        // rather than its checked state.
        checkFavorite.setBackground(item.isFavoured() ? likeCancel : like);

        if (item.getStageColor() != null) {
            viewStageLine.setVisibility(View.VISIBLE);
            // The stored colour has no leading hash, so "FF8800" becomes "#FF8800";
            // Color.parseColor throws IllegalArgumentException for text it cannot parse.
            viewStageLine.setBackgroundColor(Color.parseColor("#" + item.getStageColor()));
        } else {
            viewStageLine.setVisibility(View.GONE);
        }

        // For event type 1, a row whose item is not a parent is disabled and not clickable;
        // otherwise the layout is enabled again and gets back its inflated clickability.
        if (App.getEventManager().getEventType() == 1 && !item.isParent()) {
            layoutPerformence.setEnabled(false);
            layoutPerformence.setClickable(false);
        } else {
            layoutPerformence.setEnabled(true);
            layoutPerformence.setClickable(layoutClickable);
        }

        applyListener(item);
    }

    private void applyListener(@NonNull ProgramItem item) {
        if (programItemClickListener != null) {
            // The listeners are replaced on every bind so the lambdas capture the item now shown;
            // with a null listener no click handlers are set.
            checkWrapper.setOnClickListener(v -> {
                checkFavorite.setChecked(checkFavorite.isChecked());
                programItemClickListener.onLikeClicked(item);
            });

            itemView.setOnClickListener(v -> programItemClickListener.onItemClicked(item));
        }
    }

}
