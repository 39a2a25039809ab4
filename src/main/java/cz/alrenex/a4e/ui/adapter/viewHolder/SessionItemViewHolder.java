/*
 * Shows one program item as a row in a RecyclerView list: title, start day and time, stage name, a
 * progress ring, a round image, a favourite icon and an optional stage colour strip. The
 * constructor binds the views and builds two tinted favourite icons once. bind then refills every
 * view each time the row is reused, and takes all colours from App.getEventManager(). It also
 * shows or hides a one-letter section header by comparing the first letter of the title with that
 * of the next item.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class SessionItemViewHolder extends RecyclerView.ViewHolder {

  public static final String TAG = SessionItemViewHolder.class.getName();
  private final Context ctx;
  @BindView(R.id.img_item_program_session)
  CircleImageView imageSession;
  @BindView(R.id.img_item_program_progress)
  CircularProgressView imageProgress;
  @BindView(R.id.txt_item_program_title)
  TextView txtTitle;
  @BindView(R.id.txt_item_program_time)
  TextView txtTime;
  @BindView(R.id.txt_item_stage)
  TextView txtStageName;
  @BindView(R.id.check_item_program_favorite)
  CheckBox checkFavorite;
  @BindView(R.id.check_item_program_favorite_wrapper)
  RelativeLayout checkWrapper;
  @BindView(R.id.view_stage_line)
  View viewStageLine;
  @BindView(R.id.txt_section)
  TextView sectionText;
  @BindView(R.id.layout_session)
  LinearLayout layoutSession;
  @BindView(R.id.img_stage)
  ImageView imgStage;
  @BindView(R.id.img_time)
  ImageView imgTime;

  /**
   * Built once for each holder, so bind only picks one: likeCancel for favoured items, like
   * otherwise.
   */
  private Drawable likeCancel;
  private Drawable like;
  private IProgramItemListener programItemClickListener;

  public SessionItemViewHolder(final View rootView,
      IProgramItemListener programItemClickListener) {
    super(rootView);
    // Fills the package-private @BindView fields through SessionItemViewHolder_ViewBinding; until
    // this runs they are null.
    ButterKnife.bind(this, rootView);
    this.ctx = rootView.getContext();

    // mutate gives each drawable its own state, so the tint set below does not change other users
    // of the same resource.
    likeCancel = ContextCompat.getDrawable(ctx, R.drawable.ic_like_cancel).mutate();
    like = ContextCompat.getDrawable(ctx, R.drawable.ic_like).mutate();
    ColorEventUtils.setColor(like, App.getEventManager().getColors().getTextColor1(20));
    ColorEventUtils.setColor(likeCancel, App.getEventManager().getColors().getPrimaryColor1());
    this.programItemClickListener = programItemClickListener;
  }

  public void bind(@NonNull ProgramItem programItem, @Nullable ProgramItem nextItem) {
    layoutSession.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());
    txtTitle.setText(programItem.getTitle());

    txtTime.setText(TimeUtils.PERFORMANCE_DAY_TIME.format(programItem.getDateFrom()));
    txtStageName.setText(programItem.getStageName());

    txtTitle.setTextColor(App.getEventManager().getColors().getTextColor1());
    sectionText.setTextColor(App.getEventManager().getColors().getTextColor1());
    txtTime.setTextColor(App.getEventManager().getColors().getTextColor1(60));
    txtStageName.setTextColor(App.getEventManager().getColors().getTextColor1(60));
    imgStage.setColorFilter(App.getEventManager().getColors().getTextColor1());
    imgTime.setColorFilter(App.getEventManager().getColors().getTextColor1());
    // The header is hidden when nextItem starts with the same upper-cased letter. For example,
    // "apple" followed by "Avocado" gives 'A' both times, so the header stays hidden, while a
    // following "Banana" gives 'B' and this row shows "A". With no next item the header is shown.
    // Two blank titles both give '\0' and count as one group.
    if (nextItem != null && getTitleFirstChar(programItem) == getTitleFirstChar(nextItem)) {
      sectionText.setVisibility(View.GONE);
    } else {
      // Adding the char to a string gives one character of text rather than its numeric code.
      sectionText.setText(String.valueOf("") + getTitleFirstChar(programItem));
      sectionText.setVisibility(View.VISIBLE);
    }

    // The fraction is scaled for the progress view, so 0.25 becomes 25.
    float percent =
        (float) (TimeUtils.getSessionPercent(programItem.getDateFrom(), programItem.getLength())
            * 100.0);

    imageProgress.setProgress(percent);

    // img stays null for an empty image name, and Picasso then shows only the placeholder.
    String img = null;
    if (!TextUtils.isEmpty(programItem.getImage())) {
      img = UiUtils.urlFromImageServerIcon(programItem.getImage(), ctx);
    }

    int dimen = (int) ctx.getResources().getDimension(R.dimen.performer_row_height);
    Picasso.with(ctx)
        .load(img)
        .placeholder(ConfFestUtils.getPlaceholder())
        .resize(dimen, dimen)
        .centerCrop()
        .into(imageSession, null);

    checkFavorite.setBackground(programItem.isFavoured() ? likeCancel : like);

    // Stage colours are stored without '#', so "FF8800" becomes "#FF8800"; a value parseColor
    // cannot read throws IllegalArgumentException.
    if (programItem.getStageColor() != null) {
      viewStageLine.setVisibility(View.VISIBLE);

      viewStageLine.setBackgroundColor(Color.parseColor("#" + programItem.getStageColor()));
    } else {
      viewStageLine.setVisibility(View.GONE);
    }

    applyListener(programItem);
  }

  /**
   * Handlers are set again on each bind so that they capture the item shown now; with a null
   * listener no click handler is set.
   */
  private void applyListener(@NonNull ProgramItem programItem) {
    if (programItemClickListener != null) {
      checkWrapper.setOnClickListener(view -> programItemClickListener.onLikeClicked(programItem));

      itemView.setOnClickListener(view -> programItemClickListener.onItemClicked(programItem));
    }
  }

  /**
   * Returns the upper-cased first non-blank character of the title, or '\0' for a null, empty or
   * all-whitespace title, so charAt(0) never runs on an empty string.
   */
  private char getTitleFirstChar(ProgramItem programItem) {
    if (TextUtils.isEmpty(programItem.getTitle()) || programItem.getTitle().trim().isEmpty()) {
      return '\0';
    }
    return programItem.getTitle().trim().toUpperCase().charAt(0);
  }
}
