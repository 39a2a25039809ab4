/*
 * Fills a program list row for one item: title, time text, stage name, a round image loaded with
 * Picasso, a progress ring, a trending badge, a stage colour strip and a favourite icon. All
 * colours come from App.getEventManager(). The constructor binds the views with ButterKnife,
 * builds the two tinted favourite drawables once and stores the listener. bind sets every view for
 * the item and ends with applyListener, which ties clicks to that item. Each condition sets
 * visibility in both branches because RecyclerView rebinds reused holders.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.squareup.picasso.Picasso;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.ui.adapter.IProgramItemListener;
import cz.alrenex.a4e.utils.ColorEventUtils;
import cz.alrenex.a4e.utils.ConfFestUtils;
import cz.alrenex.a4e.utils.TimeUtils;
import cz.alrenex.a4e.utils.UiUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProgramItemViewHolder extends RecyclerView.ViewHolder {

    public static final String TAG = ProgramItemViewHolder.class.getName();

    @BindView(R.id.check_item_program_favorite)
    CheckBox checkFavorite;

    @BindView(R.id.check_item_program_favorite_wrapper)
    RelativeLayout checkWrapper;

    @BindView(R.id.txt_item_program_time)
    TextView txtTime;

    @BindView(R.id.txt_item_program_title)
    TextView txtTitle;

    @BindView(R.id.img_item_program_session)
    CircleImageView imageSession;

    @BindView(R.id.img_item_program_progress)
    CircularProgressView imageProgress;

    @BindView(R.id.txt_item_stage)
    TextView txtStageName;

    @BindView(R.id.view_stage_line)
    View viewStageLine;

    @BindView(R.id.layout_program_item)
    LinearLayout layoutPerformer;

    @BindView(R.id.separator)
    View viewSeparator;

    @BindView(R.id.img_stage)
    ImageView imgStage;

    @BindView(R.id.img_time)
    ImageView imgTime;

    @BindView(R.id.layout_trending)
    LinearLayout layoutTrending;

    @BindView(R.id.txt_trending)
    TextView txtTrending;

    @BindView(R.id.img_icon)
    ImageView imgTrending;

    private IProgramItemListener programItemClickListener;
    private final Context ctx;
    private Drawable likeCancel;
    private Drawable like;

    public ProgramItemViewHolder(View itemView, IProgramItemListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        ctx = itemView.getContext();
        // mutate keeps the tints below from changing other drawables loaded from the same
        // resources.
        likeCancel = ContextCompat.getDrawable(ctx, R.drawable.ic_like_cancel).mutate();
        like = ContextCompat.getDrawable(ctx, R.drawable.ic_like).mutate();
        ColorEventUtils.setColor(like, App.getEventManager().getColors().getTextColor1(60));
        ColorEventUtils.setColor(likeCancel, App.getEventManager().getColors().getPrimaryColor1());

        this.programItemClickListener = listener;
    }

    public void bind(@NonNull ProgramItem item) {
        txtTitle.setText(item.getTitle());
        txtTime.setText(TimeUtils.getProgramDateText(App.getAppContext(), item.getDateFrom()));
        txtStageName.setText(item.getStageName());

        // coloring
        layoutPerformer.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());
        // The title first gets the default colour here, and the trending check below may override
        // it. Resetting it on every bind stops a reused row from keeping the trending colour.
        txtTitle.setTextColor(App.getEventManager().getColors().getTextColor1());
        txtTime.setTextColor(App.getEventManager().getColors().getTextColor1(60));
        txtStageName.setTextColor(App.getEventManager().getColors().getTextColor1(60));
        viewSeparator.setBackgroundColor(App.getEventManager().getColors().getTextColor1(14));
        imgStage.setColorFilter(App.getEventManager().getColors().getTextColor1());
        imgTime.setColorFilter(App.getEventManager().getColors().getTextColor1());

        // The value from getSessionPercent is scaled by 100 before it is passed to the progress
        // view; for example, 0.25 becomes 25.0.
        float progress = (float) (TimeUtils.getSessionPercent(item.getDateFrom(), item.getLength()) * 100.0);
        imageProgress.setProgress(progress);
        imageProgress.setColor(App.getEventManager().getColors().getSecondColor());

        txtTrending.setTextColor(App.getEventManager().getColors().getTextColor2());
        layoutTrending.setBackgroundColor(App.getEventManager().getColors().getPrimaryColor1());
        // The filter is set on the icon's drawable and uses the same colour as the trending text.
        imgTrending.getDrawable().setColorFilter(App.getEventManager().getColors().getTextColor2(), PorterDuff.Mode.SRC_ATOP);


        if (item.isTrending()) {
            layoutTrending.setVisibility(View.VISIBLE);
            txtTitle.setTextColor(App.getEventManager().getColors().getPrimaryColor1());
        } else {
            layoutTrending.setVisibility(View.GONE);
        }


        // With no image the url stays null. Picasso then starts no request and shows the
        // placeholder, which also covers an image left by an earlier item.
        String imageUrl = null;
        if (!TextUtils.isEmpty(item.getImage())) {
            imageUrl = UiUtils.urlFromImageServerIcon(item.getImage(), ctx);
        }
        // The row height dimension, in pixels, sets both sides of the resized image, and
        // centerCrop fills that square.
        int imageSize = (int) ctx.getResources().getDimension(R.dimen.performer_row_height);

        Picasso.with(ctx)
                .load(imageUrl)
                .placeholder(ConfFestUtils.getPlaceholder())
                .resize(imageSize, imageSize)
                .centerCrop()
                .into(imageSession, null);

        checkFavorite.setBackground(item.isFavoured() ? likeCancel : like);

        if (item.getStageColor() != null) {
            viewStageLine.setVisibility(View.VISIBLE);
            // The stage colour is stored without its hash, so "00AAFF" becomes "#00AAFF"; text
            // that cannot be parsed makes Color.parseColor throw IllegalArgumentException.
            viewStageLine.setBackgroundColor(Color.parseColor("#" + item.getStageColor()));
        } else {
            viewStageLine.setVisibility(View.GONE);
        }
        applyListener(item);
    }

    private void applyListener(@NonNull ProgramItem item) {
        if (programItemClickListener != null) {
            // New listeners on each bind capture the current item; with a null listener none are
            // set.
            checkWrapper.setOnClickListener(v -> {
                checkFavorite.setChecked(checkFavorite.isChecked());
                programItemClickListener.onLikeClicked(item);
            });

            itemView.setOnClickListener(v -> programItemClickListener.onItemClicked(item));
        }
    }
}
