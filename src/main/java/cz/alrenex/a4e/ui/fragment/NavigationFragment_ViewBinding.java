/*
 * Binds NavigationFragment's view fields to the views of an inflated layout and clears them again.
 * The constructor looks up each field by id in the source view and casts it to the field's type,
 * failing if a view is absent or of another type. unbind sets all six bound fields back to null
 * and may be called only once.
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

public class NavigationFragment_ViewBinding implements Unbinder {
  private NavigationFragment target;

  @UiThread
  public NavigationFragment_ViewBinding(NavigationFragment target, View source) {
    this.target = target;

    // The quoted field name only appears in the error thrown when the id is not found or has the
    // wrong type.
    target.layoutNavigation = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutNavigation'", RelativeLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progressView'", CircularProgressView.class);
    target.logoBgr = Utils.findRequiredViewAsType(source, R.id.img_logo_background, "field 'logoBgr'", ImageView.class);
    target.logoLayout = Utils.findRequiredViewAsType(source, R.id.layout_logo, "field 'logoLayout'", FrameLayout.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'logoImg'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_program, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutNavigation = null;
    target.progressView = null;
    target.logoBgr = null;
    target.logoLayout = null;
    target.logoImg = null;
    target.swipeLayout = null;
  }
}
