/*
 * Connects the views of a PerformerProgramItemViewHolder for ButterKnife: the constructor looks up
 * each view by id in source and stores it in the matching holder field, and unbind clears those
 * fields again. Utils.findRequiredView and findRequiredViewAsType throw when the id is missing
 * from source, and the message names the field. The typed form also throws when the view is not of
 * the given class.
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

import cz.alrenex.a4e.R;

public class PerformerProgramItemViewHolder_ViewBinding implements Unbinder {
  private PerformerProgramItemViewHolder target;

  @UiThread
  public PerformerProgramItemViewHolder_ViewBinding(PerformerProgramItemViewHolder target,
      View source) {
    // Kept so that unbind can later reach the same holder.
    this.target = target;

    // layout_performance and view_stage are fetched without a type check because their fields are
    // plain View.
    target.layoutPerformence = Utils.findRequiredView(source, R.id.layout_performance, "field 'layoutPerformence'");
    target.viewStageLine = Utils.findRequiredView(source, R.id.view_stage, "field 'viewStageLine'");
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_performance_time, "field 'txtTime'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_performance_date, "field 'txtDate'", TextView.class);
    target.txtStageName = Utils.findRequiredViewAsType(source, R.id.txt_stage_name, "field 'txtStageName'", TextView.class);
    target.checkFavorite = Utils.findRequiredViewAsType(source, R.id.check_item_program_favorite, "field 'checkFavorite'", CheckBox.class);
    target.checkWrapper = Utils.findRequiredViewAsType(source, R.id.check_item_program_favorite_wrapper, "field 'checkWrapper'", RelativeLayout.class);
    target.imgStage = Utils.findRequiredViewAsType(source, R.id.img_stage, "field 'imgStage'", ImageView.class);
    target.imgTime = Utils.findRequiredViewAsType(source, R.id.img_time, "field 'imgTime'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first because the field is nulled straight after; a second unbind finds
    // null and throws.
    PerformerProgramItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row's views.
    target.layoutPerformence = null;
    target.viewStageLine = null;
    target.txtTitle = null;
    target.txtTime = null;
    target.txtDate = null;
    target.txtStageName = null;
    target.checkFavorite = null;
    target.checkWrapper = null;
    target.imgStage = null;
    target.imgTime = null;
  }
}
