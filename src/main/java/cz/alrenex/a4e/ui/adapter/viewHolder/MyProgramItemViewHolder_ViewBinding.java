/*
 * Wires a MyProgramItemViewHolder's eight child views to the row layout. The constructor finds
 * each view by id under the row root, checks it against the expected widget class and assigns it
 * to the holder's matching field. unbind drops the holder reference first and then nulls every
 * field. The ids used here are the same as those in the holder's @BindView annotations.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class MyProgramItemViewHolder_ViewBinding implements Unbinder {
  private MyProgramItemViewHolder target;

  @UiThread
  public MyProgramItemViewHolder_ViewBinding(MyProgramItemViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here, with an error naming the quoted field,
    // rather than later as a null or cast error inside bind.
    target.layoutDesc = Utils.findRequiredViewAsType(source, R.id.layout_item_my_program_description, "field 'layoutDesc'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.img_item_my_program, "field 'image'", ImageView.class);
    target.imgStage = Utils.findRequiredViewAsType(source, R.id.img_item_my_program_stage, "field 'imgStage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_my_program, "field 'progressBar'", ProgressBar.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_item_my_program_name, "field 'txtName'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_item_my_program_time, "field 'txtTime'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_item_my_program_date, "field 'txtDate'", TextView.class);
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txt_item_my_program_stage, "field 'txtPlace'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    MyProgramItemViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDesc = null;
    target.image = null;
    target.imgStage = null;
    target.progressBar = null;
    target.txtName = null;
    target.txtTime = null;
    target.txtDate = null;
    target.txtPlace = null;
  }
}
