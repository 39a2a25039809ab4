/*
 * Shows one program item as a track list row: title, start date and time, a progress ring, a round
 * image, a favourite icon and an optional stage colour strip, with no letter header. The
 * constructor binds the views through ButterKnife and builds two tinted favourite icons once. bind
 * refills every view on each reuse, using colours from App.getEventManager(). Clicks on the
 * favourite area and on the whole row go to the listener together with the item that is bound at
 * that moment.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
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

public class TrackItemViewHolder extends RecyclerView.ViewHolder {

  public static final String TAG = TrackItemViewHolder.class.getName();
  private final Context ctx;
  @BindView(R.id.img_item_program_session)
  CircleImageView imageSession;
  @BindView(R.id.img_item_program_progress)
  CircularProgressView imageProgress;
  @BindView(R.id.txt_item_program_title)
  TextView txtTitle;
  @BindView(R.id.txt_item_program_time)
  TextView txtTime;
  /**
   * Bound to the txt_item_stage view, but bind fills it with the start time.
   */
  @BindView(R.id.txt_item_stage)
  TextView txtDate;
  @BindView(R.id.check_item_program_favorite)
  CheckBox checkFavorite;
  @BindView(R.id.check_item_program_favorite_wrapper)
  RelativeLayout checkWrapper;
  @BindView(R.id.view_stage_line)
  View viewStageLine;
  @BindView(R.id.separator)
  View viewSeparator;
  @BindView(R.id.img_date)
  ImageView imgDate;
  @BindView(R.id.img_time)
  ImageView imgTime;

  /**
   * Built once per holder; bind shows likeCancel for favoured items and like for all others.
   */
  private Drawable likeCancel;
  private Drawable like;
  private IProgramItemListener programItemClickListener;

  public TrackItemViewHolder(final View rootView, IProgramItemListener programItemClickListener) {
    super(rootView);
    ButterKnife.bind(this, rootView);
    this.ctx = rootView.getContext();

    // Mutated copies, so tinting them leaves other users of the same drawable resource unchanged.
    likeCancel = ContextCompat.getDrawable(ctx, R.drawable.ic_like_cancel).mutate().mutate();
    like = ContextCompat.getDrawable(ctx, R.drawable.ic_like).mutate();
    ColorEventUtils.setColor(like, App.getEventManager().getColors().getTextColor1(80));
    ColorEventUtils.setColor(likeCancel, App.getEventManager().getColors().getPrimaryColor1());
    this.programItemClickListener = programItemClickListener;
  }

  public void bind(@NonNull ProgramItem programItem) {
    txtTitle.setText(programItem.getTitle());

    // txtTime gets the SESSION_DATE text and txtDate gets the PERFORMANCE_TIME text, both
    // formatted from dateFrom.
    txtTime.setText(TimeUtils.SESSION_DATE.format(programItem.getDateFrom()));
    txtDate.setText(TimeUtils.PERFORMANCE_TIME.format(programItem.getDateFrom()));

    txtTitle.setTextColor(App.getEventManager().getColors().getTextColor1());
    txtTime.setTextColor(App.getEventManager().getColors().getTextColor1(60));
    txtDate.setTextColor(App.getEventManager().getColors().getTextColor1(60));
    viewSeparator.setBackgroundColor(App.getEventManager().getColors().getTextColor1(60));
    imgDate.setColorFilter(App.getEventManager().getColors().getTextColor1());
    imgTime.setColorFilter(App.getEventManager().getColors().getTextColor1());

    // The session fraction is multiplied by 100, so 0.5 becomes progress 50.
    float percent =
        (float) (TimeUtils.getSessionPercent(programItem.getDateFrom(), programItem.getLength())
            * 100.0);

    imageProgress.setProgress(percent);

    // With an empty image name img stays null and Picasso shows only the placeholder.
    String img = null;
    if (!TextUtils.isEmpty(programItem.getImage())) {
      img = UiUtils.urlFromImageServerIcon(programItem.getImage(), ctx);
    }

    // The pixel size is truncated to an int, and the image is resized and centre-cropped to that
    // square.
    int dimen = (int) ctx.getResources().getDimension(R.dimen.performer_row_height);
    Picasso.with(ctx)
        .load(img)
        .placeholder(ConfFestUtils.getPlaceholder())
        .resize(dimen, dimen)
        .centerCrop()
        .into(imageSession, null);

    // Set on every bind because a reused holder may still show the icon of the previous item.
    checkFavorite.setBackground(programItem.isFavoured() ? likeCancel : like);

    // A colour such as "00AAFF" gets a leading '#' before parsing; a value parseColor cannot read
    // throws, and a null colour removes the strip with GONE.
    if (programItem.getStageColor() != null) {
      viewStageLine.setVisibility(View.VISIBLE);

      viewStageLine.setBackgroundColor(Color.parseColor("#" + programItem.getStageColor()));
    } else {
      viewStageLine.setVisibility(View.GONE);
    }

    applyListener(programItem);
  }

  /**
   * Both handlers are replaced on every bind so they refer to the current item; with a null
   * listener none is set.
   */
  private void applyListener(@NonNull ProgramItem programItem) {
    if (programItemClickListener != null) {
      checkWrapper.setOnClickListener(view -> {
        checkFavorite.setChecked(checkFavorite.isChecked());
        programItemClickListener.onLikeClicked(programItem);
      });

      itemView.setOnClickListener(view -> programItemClickListener.onItemClicked(programItem));
    }
  }
}
