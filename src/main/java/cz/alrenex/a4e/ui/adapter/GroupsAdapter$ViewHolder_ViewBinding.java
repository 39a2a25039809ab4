/*
 * Binds the three views of GroupsAdapter.ViewHolder from the item view and clears them again on
 * unbind.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class GroupsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupsAdapter.ViewHolder target;

  @UiThread
  public GroupsAdapter$ViewHolder_ViewBinding(GroupsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, naming
    // the field in the message.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_group_name, "field 'txtName'", TextView.class);
    target.imgGroup = Utils.findRequiredViewAsType(source, R.id.img_group, "field 'imgGroup'", ImageView.class);
    target.layoutGroup = Utils.findRequiredViewAsType(source, R.id.layout_group, "field 'layoutGroup'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupsAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing twice; target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.imgGroup = null;
    target.layoutGroup = null;
  }
}
