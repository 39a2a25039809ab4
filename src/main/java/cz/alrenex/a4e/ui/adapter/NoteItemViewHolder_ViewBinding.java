/*
 * Binds a NoteItemViewHolder to its row view with Butter Knife. The constructor looks up three
 * child views by id into the holder's fields and reads one pixel size from resources. unbind then
 * releases the views, and it may be called only once for each binding.
 */
package cz.alrenex.a4e.ui.adapter;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class NoteItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private NoteItemViewHolder target;

  @UiThread
  public NoteItemViewHolder_ViewBinding(NoteItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is not in the layout or the
    // view has a different type.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    Resources res = source.getContext().getResources();
    // Resolved to whole pixels for the current screen density, once per holder rather than on
    // every bind.
    target.performerThumbHeight = res.getDimensionPixelSize(R.dimen.performer_row_height);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteItemViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; performerThumbHeight is a plain number and keeps its
    // value.
    target.txtName = null;
    target.txtMessage = null;
    target.imgUser = null;
  }
}
