/*
 * Binds GalleryDetailActivity's image field to the view with id preview and clears it again on
 * unbind. The one-argument constructor searches the activity window's decor view, and unbind may
 * be called only once.
 */
package cz.alrenex.a4e.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class GalleryDetailActivity_ViewBinding implements Unbinder {
  private GalleryDetailActivity target;

  @UiThread
  public GalleryDetailActivity_ViewBinding(GalleryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryDetailActivity_ViewBinding(GalleryDetailActivity target, View source) {
    this.target = target;

    // Throws if the preview view is missing or is not an ImageView; the string names the field in
    // that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.preview, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryDetailActivity target = this.target;
    // A second unbind fails here because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
