/*
 * Looks up each view the detail fragment uses in the inflated layout and assigns it to the
 * matching field. Utils.findRequiredViewAsType fails if an id is missing or has the wrong view
 * type. unbind reverses this by nulling the fields and the stored target.
 */
package cz.alrenex.a4e.ui.fragment.social;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class InstagramDetailFragment_ViewBinding implements Unbinder {
  private InstagramDetailFragment target;

  @UiThread
  public InstagramDetailFragment_ViewBinding(InstagramDetailFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_item_instagram_thumbnail, "field 'imgThumb'", ImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.txtCaption = Utils.findRequiredViewAsType(source, R.id.txt_caption, "field 'txtCaption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstagramDetailFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes any later unbind call hit the check above.
    this.target = null;

    target.toolbar = null;
    target.imgThumb = null;
    target.txtUsername = null;
    target.txtCaption = null;
  }
}
