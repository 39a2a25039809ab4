/*
 * Fills RecyclerViewHelper's view fields from a root view and clears them on unbind. The list and
 * text views are required and ButterKnife's required lookup throws if either is missing, while the
 * progress view and empty layout may be absent and stay null. unbind works once: it clears target,
 * so a second call throws IllegalStateException.
 */
package cz.alrenex.a4e.ui.fragment.helper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecyclerViewHelper_ViewBinding implements Unbinder {
  private RecyclerViewHelper target;

  @UiThread
  public RecyclerViewHelper_ViewBinding(RecyclerViewHelper target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    // findViewById returns null when the view is absent, matching the @Nullable field.
    target.mProgressView = source.findViewById(android.R.id.progress);
    target.layoutEmpty = Utils.findOptionalViewAsType(source, cz.alrenex.a4e.R.id.layoutEmpty, "field 'layoutEmpty'", FrameLayout.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'txtEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressView = null;
    target.layoutEmpty = null;
    target.txtEmpty = null;
  }
}
