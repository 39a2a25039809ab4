/*
 * Binds the five view fields of ChatReplyAdapter.ViewHolder to the views of an inflated
 * item_chat_message row, and clears them on unbind. ButterKnife.bind in the holder's constructor
 * runs this constructor. unbind may be called only once.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class ChatReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatReplyAdapter.ViewHolder target;

  @UiThread
  public ChatReplyAdapter$ViewHolder_ViewBinding(ChatReplyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type. The
    // quoted field name goes into that error message.
    target.layoutMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'layoutMessage'", LinearLayout.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtUsername'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatReplyAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMessage = null;
    target.txtUsername = null;
    target.txtDate = null;
    target.txtMessage = null;
    target.imgMessage = null;
  }
}
