/*
 * Binds the single thumbnail view of InstagramAdapter.ViewHolder and clears it on unbind.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class InstagramAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InstagramAdapter.ViewHolder target;

  @UiThread
  public InstagramAdapter$ViewHolder_ViewBinding(InstagramAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not an ImageView.
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_item_instagram_thumbnail, "field 'imgThumb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstagramAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgThumb = null;
  }
}
