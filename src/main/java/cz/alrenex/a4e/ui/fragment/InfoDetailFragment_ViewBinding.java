/*
 * Connects InfoDetailFragment's layoutInfo and webView fields to views in the inflated layout, and
 * clears them again. The constructor finds each view by id and expected type, and the lookup fails
 * if one is missing. unbind nulls both fields and may run only once; a second call throws
 * IllegalStateException.
 */
package cz.alrenex.a4e.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class InfoDetailFragment_ViewBinding implements Unbinder {
  private InfoDetailFragment target;

  @UiThread
  public InfoDetailFragment_ViewBinding(InfoDetailFragment target, View source) {
    this.target = target;

    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.view_info, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutInfo = null;
    target.webView = null;
  }
}
