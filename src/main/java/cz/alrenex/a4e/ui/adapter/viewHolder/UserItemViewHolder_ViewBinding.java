/*
 * Connects the five view fields of UserItemViewHolder to views in the participant row layout and
 * later clears them. Each lookup is required, so ButterKnife throws if an id is missing or has the
 * wrong type. unbind nulls every field it set and may run only once.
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

public class UserItemViewHolder_ViewBinding implements Unbinder {
  private UserItemViewHolder target;

  @UiThread
  public UserItemViewHolder_ViewBinding(UserItemViewHolder target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDetail'", TextView.class);
    target.txtSection = Utils.findRequiredViewAsType(source, R.id.txt_section, "field 'txtSection'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field 'imgUser'", ImageView.class);
    // divider is declared as a plain View, so it uses the lookup without a type cast.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserItemViewHolder target = this.target;
    // Once target has been cleared, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtDetail = null;
    target.txtSection = null;
    target.imgUser = null;
    target.divider = null;
  }
}
