/*
 * Looks up the three views of an event list heading in the given source view and stores them in
 * the holder's fields. unbind nulls the fields again and may run only once.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

/**
 * ButterKnife's binding for the event list headings (was missing: ButterKnife.bind found no binding
 * and left the fields null).
 */
public class EventItemHeaderViewHolder_ViewBinding implements Unbinder {
  private EventItemHeaderViewHolder target;

  @UiThread
  public EventItemHeaderViewHolder_ViewBinding(EventItemHeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field if the id is missing
    // from source or the view has a different type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imgOverlay = Utils.findRequiredViewAsType(source, R.id.img_overlay, "field 'imgOverlay'", ImageView.class);
    target.layoutOverlay = Utils.findRequiredViewAsType(source, R.id.layout_overlay, "field 'layoutOverlay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventItemHeaderViewHolder target = this.target;
    // target is cleared before the fields, so any later unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.imgOverlay = null;
    target.layoutOverlay = null;
  }
}
