/*
 * Connects the view fields of TrackItemViewHolder to the views of its row and later disconnects
 * them. The constructor looks up each view by id and assigns it directly to a package-private
 * field of the holder. unbind nulls the same fields and may run only once.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import cz.alrenex.a4e.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TrackItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null to detect a repeated call.
   */
  private TrackItemViewHolder target;

  @UiThread
  public TrackItemViewHolder_ViewBinding(TrackItemViewHolder target, View source) {
    this.target = target;

    // findRequiredView is used where a plain View is enough. Every lookup throws
    // IllegalStateException naming the quoted field when the id is not found.
    target.viewStageLine = Utils.findRequiredView(source, R.id.view_stage_line, "field 'viewStageLine'");
    target.imageSession =
        Utils.findRequiredViewAsType(source, R.id.img_item_program_session, "field 'imageSession'", CircleImageView.class);
    target.imageProgress =
        Utils.findRequiredViewAsType(source, R.id.img_item_program_progress, "field 'imageProgress'", CircularProgressView.class);
    target.txtTitle =
        Utils.findRequiredViewAsType(source, R.id.txt_item_program_title, "field 'txtTitle'", TextView.class);
    target.txtTime =
        Utils.findRequiredViewAsType(source, R.id.txt_item_program_time, "field 'txtTime'", TextView.class);
    target.txtDate =
        Utils.findRequiredViewAsType(source, R.id.txt_item_stage, "field 'txtDate'", TextView.class);
    target.checkFavorite =
        Utils.findRequiredViewAsType(source, R.id.check_item_program_favorite, "field 'checkFavorite'", CheckBox.class);
    target.checkWrapper =
        Utils.findRequiredViewAsType(source, R.id.check_item_program_favorite_wrapper, "field 'checkWrapper'", RelativeLayout.class);
    // The separator is also a plain View; bind only sets its background colour.
    target.viewSeparator =
        Utils.findRequiredView(source, R.id.separator, "field 'viewSeparator'");
    target.imgDate =
        Utils.findRequiredViewAsType(source, R.id.img_date, "field 'imgDate'", ImageView.class);
    target.imgTime =
        Utils.findRequiredViewAsType(source, R.id.img_time, "field 'imgTime'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackItemViewHolder target = this.target;
    // Clearing target before the views makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view so the holder no longer references them.
    target.viewStageLine = null;
    target.imageSession = null;
    target.imageProgress = null;
    target.txtTitle = null;
    target.txtTime = null;
    target.txtDate = null;
    target.checkFavorite = null;
    target.checkWrapper = null;
    target.viewSeparator = null;
    target.imgDate = null;
    target.imgTime = null;
  }
}
