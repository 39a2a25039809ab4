/*
 * Binds PartnersFragment's layout and WebView from an inflated view, failing if either id is
 * absent or of another type. unbind nulls both fields so the fragment lets go of the views, and it
 * throws if called a second time.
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

public class PartnersFragment_ViewBinding implements Unbinder {
  private PartnersFragment target;

  @UiThread
  public PartnersFragment_ViewBinding(PartnersFragment target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layout'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.view_info, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.webView = null;
  }
}
