/*
 * Links the fragment's view fields to views in an inflated layout by resource id, through Butter
 * Knife's Unbinder contract. The constructor fills every field at once, using the required-view
 * lookups. unbind nulls the same fields again and can run only once per binding.
 */
package cz.alrenex.a4e.ui.fragment.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class ChatReplyFragment_ViewBinding implements Unbinder {
  private ChatReplyFragment target;

  @UiThread
  public ChatReplyFragment_ViewBinding(ChatReplyFragment target, View source) {
    this.target = target;

    // Each lookup names the field it fills, so a view missing from the layout is reported by field
    // name.
    target.layoutChat = Utils.findRequiredViewAsType(source, R.id.layout_chat, "field 'layoutChat'", LinearLayout.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", ImageView.class);
    target.btnImage = Utils.findRequiredViewAsType(source, R.id.btn_add_img, "field 'btnImage'", ImageView.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.layoutMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'layoutMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatReplyFragment target = this.target;
    // A second unbind fails here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment drop its views once the layout is released.
    target.layoutChat = null;
    target.btnSend = null;
    target.btnImage = null;
    target.editMessage = null;
    target.recyclerView = null;
    target.progress = null;
    target.viewDivider = null;
    target.layoutMessage = null;
  }
}
