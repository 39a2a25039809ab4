/*
 * Binds a list, its pull-to-refresh layout and an empty-state text from the source view into the
 * fragment's fields. unbind nulls the fields and may run only once.
 */
package cz.alrenex.a4e.ui.fragment.social;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class TwitterFragment_ViewBinding implements Unbinder {
  private TwitterFragment target;

  @UiThread
  public TwitterFragment_ViewBinding(TwitterFragment target, View source) {
    this.target = target;

    // The list and the empty text use the platform ids android.R.id.list and android.R.id.empty;
    // the refresh layout uses an app id.
    target.listView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'listView'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwitterFragment target = this.target;
    // After the first unbind target is null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.swipeRefreshLayout = null;
    target.empty = null;
  }
}
