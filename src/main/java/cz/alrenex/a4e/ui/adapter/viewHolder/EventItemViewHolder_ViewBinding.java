/*
 * Connects EventItemViewHolder to its row view and releases it again. The constructor looks up
 * each id in the row view and stores the result in the holder's package-private fields, and unbind
 * sets them back to null. The string arguments appear only in the error raised when a view cannot
 * be bound.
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

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import cz.alrenex.a4e.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EventItemViewHolder_ViewBinding implements Unbinder {
  private EventItemViewHolder target;

  @UiThread
  public EventItemViewHolder_ViewBinding(EventItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view has another type, so every one of these ids must exist in the row layout.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_item_date, "field 'txtDate'", TextView.class);
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txt_item_place, "field 'txtPlace'", TextView.class);
    target.layoutEventItem = Utils.findRequiredViewAsType(source, R.id.layout_event_item, "field 'layoutEventItem'", LinearLayout.class);
    // Uses plain findRequiredView, since viewSeparator is typed as View and needs no cast.
    target.viewSeparator = Utils.findRequiredView(source, R.id.separator, "field 'viewSeparator'");
    target.imageEvent = Utils.findRequiredViewAsType(source, R.id.img_item_event, "field 'imageEvent'", CircleImageView.class);
    target.imageProgress = Utils.findRequiredViewAsType(source, R.id.img_item_program_progress, "field 'imageProgress'", CircularProgressView.class);
    target.imgPlace = Utils.findRequiredViewAsType(source, R.id.img_place, "field 'imgPlace'", ImageView.class);
    target.imgDate = Utils.findRequiredViewAsType(source, R.id.img_date, "field 'imgDate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventItemViewHolder target = this.target;
    // A second unbind throws, because target is cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtDate = null;
    target.txtPlace = null;
    target.layoutEventItem = null;
    target.viewSeparator = null;
    target.imageEvent = null;
    target.imageProgress = null;
    target.imgPlace = null;
    target.imgDate = null;
  }
}
