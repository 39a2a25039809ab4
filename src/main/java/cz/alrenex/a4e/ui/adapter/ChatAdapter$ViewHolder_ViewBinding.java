/*
 * Connects a chat ViewHolder to its views: the constructor looks up each required view by id in
 * the item layout, checks its type and stores it in the holder's field, and unbind sets those
 * fields to null so the holder no longer references the views.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class ChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, which marks the binding as cleared.
   */
  private ChatAdapter.ViewHolder target;

  @UiThread
  public ChatAdapter$ViewHolder_ViewBinding(ChatAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used in that error message.
    target.layoutReply = Utils.findRequiredViewAsType(source, R.id.layout_chat_reply, "field 'layoutReply'", LinearLayout.class);
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
    target.btnCollapse = Utils.findRequiredViewAsType(source, R.id.btn_collapse, "field 'btnCollapse'", ImageView.class);
    target.btnReply = Utils.findRequiredViewAsType(source, R.id.btn_reply, "field 'btnReply'", ImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtUsername'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMessage'", TextView.class);
    target.txtReplyHeader = Utils.findRequiredViewAsType(source, R.id.txt_reply_header, "field 'txtReplyHeader'", TextView.class);
    target.txtReply = Utils.findRequiredViewAsType(source, R.id.txt_reply, "field 'txtReply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.ViewHolder target = this.target;
    // A second unbind is rejected: target is cleared right after this check, so any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutReply = null;
    target.imgMessage = null;
    target.btnCollapse = null;
    target.btnReply = null;
    target.txtUsername = null;
    target.txtDate = null;
    target.txtMessage = null;
    target.txtReplyHeader = null;
    target.txtReply = null;
  }
}
