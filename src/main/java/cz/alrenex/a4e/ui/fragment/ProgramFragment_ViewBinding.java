/*
 * Binds the six @BindView fields of ProgramFragment: the constructor looks up each view by ID in
 * source and assigns it to the target, using the quoted field name in the error raised when a view
 * is missing or of the wrong type. unbind clears the fields again.
 */
package cz.alrenex.a4e.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import cz.alrenex.a4e.R;

public class ProgramFragment_ViewBinding implements Unbinder {
  private ProgramFragment target;

  @UiThread
  public ProgramFragment_ViewBinding(ProgramFragment target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_program, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.logoBgr = Utils.findRequiredViewAsType(source, R.id.img_logo_background, "field 'logoBgr'", ImageView.class);
    target.logoLayout = Utils.findRequiredViewAsType(source, R.id.layout_logo, "field 'logoLayout'", FrameLayout.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'logoImg'", ImageView.class);
    target.progressView = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progressView'", CircularProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramFragment target = this.target;
    // The target reference is cleared before the fields, so a second unbind call hits this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.swipeLayout = null;
    target.logoBgr = null;
    target.logoLayout = null;
    target.logoImg = null;
    target.progressView = null;
  }
}
