/*
 * Connects HeaderView's title field to the view with the header title id and releases it in
 * unbind, which may run only once. The lookup throws if the view is missing or is not a TextView.
 */
package cz.alrenex.a4e.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class HeaderView_ViewBinding implements Unbinder {
  private HeaderView target;

  @UiThread
  public HeaderView_ViewBinding(HeaderView target) {
    // With one argument, the target's own hierarchy is searched.
    this(target, target);
  }

  @UiThread
  public HeaderView_ViewBinding(HeaderView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.header_view_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
