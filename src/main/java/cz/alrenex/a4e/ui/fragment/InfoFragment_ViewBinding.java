/*
 * Connects InfoFragment's layoutInfo and progressView fields to views in the inflated layout, and
 * clears them again. The progress view uses the platform id android.R.id.progress. The lookup
 * fails if either view is missing or has another type. unbind nulls both fields and may run only
 * once; a second call throws IllegalStateException.
 */
package cz.alrenex.a4e.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import cz.alrenex.a4e.R;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  @UiThread
  public InfoFragment_ViewBinding(InfoFragment target, View source) {
    this.target = target;

    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", FrameLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progressView'", CircularProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutInfo = null;
    target.progressView = null;
  }
}
