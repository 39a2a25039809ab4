/*
 * Connects TrendingItemViewHolder's title and image fields to views in the card layout and later
 * clears them. Each lookup is a required one, so ButterKnife throws if an id is missing or the
 * view has the wrong type. unbind nulls both fields and may be called only once.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class TrendingItemViewHolder_ViewBinding implements Unbinder {
  private TrendingItemViewHolder target;

  @UiThread
  public TrendingItemViewHolder_ViewBinding(TrendingItemViewHolder target, View source) {
    this.target = target;

    target.imageSession = Utils.findRequiredViewAsType(source, R.id.img_item_program_session, "field 'imageSession'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_item_program_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendingItemViewHolder target = this.target;
    // Calling unbind a second time fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSession = null;
    target.txtTitle = null;
  }
}
