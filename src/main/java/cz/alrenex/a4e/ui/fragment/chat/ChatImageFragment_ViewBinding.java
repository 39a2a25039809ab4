/*
 * Connects ChatImageFragment's view fields to the inflated layout. The constructor looks up each
 * required view by id in the source view, casts it to the field's type and assigns it to the
 * target. unbind nulls the same fields and drops the reference to the target.
 */
package cz.alrenex.a4e.ui.fragment.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class ChatImageFragment_ViewBinding implements Unbinder {
  private ChatImageFragment target;

  @UiThread
  public ChatImageFragment_ViewBinding(ChatImageFragment target, View source) {
    this.target = target;

    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layoutImg'", LinearLayout.class);
    target.layoutMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'layoutMessage'", LinearLayout.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", ImageView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.image, "field 'imgPhoto'", ImageView.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    // viewDivider is a plain View, so it is looked up without a type cast.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatImageFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutImg = null;
    target.layoutMessage = null;
    target.btnSend = null;
    target.imgPhoto = null;
    target.editMessage = null;
    target.viewDivider = null;
  }
}
