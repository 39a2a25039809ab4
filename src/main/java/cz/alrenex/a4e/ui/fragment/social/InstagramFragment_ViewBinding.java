/*
 * Looks up the Instagram list fragment's four views in the inflated layout and assigns them to its
 * fields. unbind later clears those fields and the stored target, and a second unbind call throws.
 */
package cz.alrenex.a4e.ui.fragment.social;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class InstagramFragment_ViewBinding implements Unbinder {
  private InstagramFragment target;

  @UiThread
  public InstagramFragment_ViewBinding(InstagramFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Uses the untyped lookup because the progress field is a plain View.
    target.progress = Utils.findRequiredView(source, android.R.id.progress, "field 'progress'");
    target.empty = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstagramFragment target = this.target;
    // A null target means the bindings were already cleared, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.progress = null;
    target.empty = null;
  }
}
