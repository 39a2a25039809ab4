/*
 * Looks up the conversation screen's five views by id, checks their types and stores them in
 * MessagesDetailFragment's fields. A missing id or a wrong type throws at bind time. unbind nulls
 * the same fields.
 */
package cz.alrenex.a4e.ui.fragment.networking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class MessagesDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so the check below catches a second call.
   */
  private MessagesDetailFragment target;

  @UiThread
  public MessagesDetailFragment_ViewBinding(MessagesDetailFragment target, View source) {
    this.target = target;

    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", ImageView.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.layoutChat = Utils.findRequiredViewAsType(source, R.id.layout_chat, "field 'layoutChat'", LinearLayout.class);
    target.layoutSend = Utils.findRequiredViewAsType(source, R.id.layout_send, "field 'layoutSend'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesDetailFragment target = this.target;
    // Calling unbind twice throws rather than silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSend = null;
    target.editMessage = null;
    target.recyclerView = null;
    target.layoutChat = null;
    target.layoutSend = null;
  }
}
