/*
 * Binds CommentsViewHolder's fields to its row views and clears them on unbind. The list, the
 * view-all button and the title must exist in the layout. The progress and empty views may be
 * absent, and are then left null.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class CommentsViewHolder_ViewBinding implements Unbinder {
  private CommentsViewHolder target;

  @UiThread
  public CommentsViewHolder_ViewBinding(CommentsViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.btnViewAllMessages = Utils.findRequiredViewAsType(source, R.id.btn_view_all, "field 'btnViewAllMessages'", TextView.class);
    target.txtCommentsTitle = Utils.findRequiredViewAsType(source, R.id.txt_comments_title, "field 'txtCommentsTitle'", TextView.class);
    // Looked up without a type check, so any view with the progress id is accepted, or null when
    // none exists.
    target.progressView = source.findViewById(android.R.id.progress);
    target.empty = Utils.findOptionalViewAsType(source, android.R.id.empty, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnViewAllMessages = null;
    target.txtCommentsTitle = null;
    target.progressView = null;
    target.empty = null;
  }
}
