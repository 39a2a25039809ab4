/*
 * Binds a chat image fragment's root layout, image and progress view from the source view into its
 * fields. unbind nulls the fields and may run only once.
 */
package cz.alrenex.a4e.ui.fragment.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class ChatDetailImageFragment_ViewBinding implements Unbinder {
  private ChatDetailImageFragment target;

  @UiThread
  public ChatDetailImageFragment_ViewBinding(ChatDetailImageFragment target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", FrameLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'imageView'", ImageView.class);
    // progressView is looked up as a plain View under the platform id android.R.id.progress, so
    // its type is not checked.
    target.progressView = Utils.findRequiredView(source, android.R.id.progress, "field 'progressView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDetailImageFragment target = this.target;
    // A repeat unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.imageView = null;
    target.progressView = null;
  }
}
