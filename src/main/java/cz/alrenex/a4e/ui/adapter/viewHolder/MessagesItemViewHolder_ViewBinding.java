/*
 * Connects the MessagesItemViewHolder fields to views in the message row layout by id, reads its
 * thumbnail dimension in pixels, and clears the view fields on unbind.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class MessagesItemViewHolder_ViewBinding implements Unbinder {
  private MessagesItemViewHolder target;

  @UiThread
  public MessagesItemViewHolder_ViewBinding(MessagesItemViewHolder target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    // Each lookup fails immediately if the id is missing or the view has another type.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension to whole pixels for the current screen density.
    target.performerThumbHeight = res.getDimensionPixelSize(R.dimen.performer_row_height);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesItemViewHolder target = this.target;
    // Unbinding twice throws; the dimension field is a primitive and is left as is.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtMessage = null;
    target.txtTime = null;
    target.imgUser = null;
  }
}
