/*
 * Connects the views of a ProgramItemViewHolder for ButterKnife. The constructor finds each view
 * by id in source and writes it into the holder's package-visible field, and unbind sets those
 * fields back to null. A missing id makes Utils throw an exception that names the field. In the
 * typed lookups, a view of another class also makes it throw, so the layout must use
 * CircleImageView and CircularProgressView where the holder expects them.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import cz.alrenex.a4e.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProgramItemViewHolder_ViewBinding implements Unbinder {
  private ProgramItemViewHolder target;

  @UiThread
  public ProgramItemViewHolder_ViewBinding(ProgramItemViewHolder target, View source) {
    // Kept so that unbind can clear the same holder later.
    this.target = target;

    // view_stage_line and separator are fetched without a type check, matching their plain View
    // fields.
    target.viewStageLine = Utils.findRequiredView(source, R.id.view_stage_line, "field 'viewStageLine'");
    target.imageSession = Utils.findRequiredViewAsType(source, R.id.img_item_program_session, "field 'imageSession'", CircleImageView.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.img_item_program_progress, "field 'imageProgress'", CircularProgressView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_item_program_title, "field 'txtTitle'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_item_program_time, "field 'txtTime'", TextView.class);
    target.txtStageName = Utils.findRequiredViewAsType(source, R.id.txt_item_stage, "field 'txtStageName'", TextView.class);
    target.checkFavorite = Utils.findRequiredViewAsType(source, R.id.check_item_program_favorite, "field 'checkFavorite'", CheckBox.class);
    target.checkWrapper = Utils.findRequiredViewAsType(source, R.id.check_item_program_favorite_wrapper, "field 'checkWrapper'", RelativeLayout.class);
    target.layoutPerformer = Utils.findRequiredViewAsType(source, R.id.layout_program_item, "field 'layoutPerformer'", LinearLayout.class);
    target.viewSeparator = Utils.findRequiredView(source, R.id.separator, "field 'viewSeparator'");
    target.imgStage = Utils.findRequiredViewAsType(source, R.id.img_stage, "field 'imgStage'", ImageView.class);
    target.imgTime = Utils.findRequiredViewAsType(source, R.id.img_time, "field 'imgTime'", ImageView.class);
    target.layoutTrending = Utils.findRequiredViewAsType(source, R.id.layout_trending, "field 'layoutTrending'", LinearLayout.class);
    target.txtTrending = Utils.findRequiredViewAsType(source, R.id.txt_trending, "field 'txtTrending'", TextView.class);
    target.imgTrending = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgTrending'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled; a second unbind call finds null and throws
    // IllegalStateException.
    ProgramItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.viewStageLine = null;
    target.imageSession = null;
    target.imageProgress = null;
    target.txtTitle = null;
    target.txtTime = null;
    target.txtStageName = null;
    target.checkFavorite = null;
    target.checkWrapper = null;
    target.layoutPerformer = null;
    target.viewSeparator = null;
    target.imgStage = null;
    target.imgTime = null;
    target.layoutTrending = null;
    target.txtTrending = null;
    target.imgTrending = null;
  }
}
