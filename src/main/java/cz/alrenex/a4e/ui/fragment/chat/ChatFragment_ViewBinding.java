/*
 * Binds ChatFragment's view fields to views looked up by id in the given root, and clears them
 * again in unbind. ButterKnife's findRequired lookups throw if a view is missing or has the wrong
 * type, so the layout must contain every id listed. unbind may run only once per binding.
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

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  @UiThread
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    // Kept so unbind can clear the same fragment's fields later.
    this.target = target;

    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", ImageView.class);
    target.btnImage = Utils.findRequiredViewAsType(source, R.id.btn_add_img, "field 'btnImage'", ImageView.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.layoutChat = Utils.findRequiredViewAsType(source, R.id.layout_chat, "field 'layoutChat'", LinearLayout.class);
    target.layoutMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'layoutMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // A second unbind call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeated call fails fast.
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once they are destroyed.
    target.btnSend = null;
    target.btnImage = null;
    target.editMessage = null;
    target.recyclerView = null;
    target.progress = null;
    target.viewDivider = null;
    target.layoutChat = null;
    target.layoutMessage = null;
  }
}
