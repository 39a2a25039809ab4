/*
 * Connects GroupItemViewHolder's annotated fields to the tile view. Views are looked up by id and
 * the two dimensions are read as pixel sizes from the view's resources; unbind clears only the
 * view references.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class GroupItemViewHolder_ViewBinding implements Unbinder {
  private GroupItemViewHolder target;

  @UiThread
  public GroupItemViewHolder_ViewBinding(GroupItemViewHolder target, View source) {
    this.target = target;

    target.imgGroup = Utils.findRequiredViewAsType(source, R.id.img_group, "field 'imgGroup'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_group_name, "field 'txtName'", TextView.class);
    target.layoutGroup = Utils.findRequiredViewAsType(source, R.id.layout_group, "field 'layoutGroup'", FrameLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds to whole pixels, e.g. 100.6 px becomes 101.
    target.imageHeight = res.getDimensionPixelSize(R.dimen.group_item_height);
    target.imageWidth = res.getDimensionPixelSize(R.dimen.group_item_width);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupItemViewHolder target = this.target;
    // Throws on a second unbind, because target is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The int dimensions keep their values, since primitives cannot be nulled; only view
    // references are released.
    target.imgGroup = null;
    target.txtName = null;
    target.layoutGroup = null;
  }
}
