/*
 * Connects the four view fields of TrackViewHolder to views in the row layout and later clears
 * them. The constructor looks up each id in source, and ButterKnife's required lookup throws if a
 * view is missing or has the wrong type. unbind nulls the same fields and works only once per
 * binding.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class TrackViewHolder_ViewBinding implements Unbinder {
  private TrackViewHolder target;

  @UiThread
  public TrackViewHolder_ViewBinding(TrackViewHolder target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    // The plain findRequiredView is used because the field is declared as a View, so no cast is
    // needed.
    target.viewStageColor = Utils.findRequiredView(source, R.id.view_stage_color, "field 'viewStageColor'");
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", ImageView.class);
    target.sectionText = Utils.findRequiredViewAsType(source, R.id.txt_section, "field 'sectionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackViewHolder target = this.target;
    // The target reference is cleared after the first unbind, so a second call fails here instead
    // of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.viewStageColor = null;
    target.btnFollow = null;
    target.sectionText = null;
  }
}
