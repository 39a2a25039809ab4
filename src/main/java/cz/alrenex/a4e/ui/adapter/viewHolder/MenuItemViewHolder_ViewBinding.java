/*
 * Connects each annotated field of MenuItemViewHolder to its view in the row layout by id, and
 * clears those fields again on unbind.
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

public class MenuItemViewHolder_ViewBinding implements Unbinder {
  private MenuItemViewHolder target;

  @UiThread
  public MenuItemViewHolder_ViewBinding(MenuItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent from the layout or the view is not
    // an ImageView, rather than leaving the field null.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_menu_item_bg, "field 'imgBg'", ImageView.class);
    target.imgPartner = Utils.findRequiredViewAsType(source, R.id.img_menu_item_partner, "field 'imgPartner'", ImageView.class);
    target.txtItem = Utils.findRequiredViewAsType(source, R.id.txt_menu_item, "field 'txtItem'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_menu_item_icon, "field 'imgIcon'", ImageView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.img_menu_message_indicator, "field 'indicator'", ImageView.class);
    // The two layout fields are plain Views, so only presence is checked, with no type check.
    target.layoutItem = Utils.findRequiredView(source, R.id.layout_menu_item, "field 'layoutItem'");
    target.layoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuItemViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what lets a later call detect that unbinding
    // already happened.
    this.target = null;

    target.imgBg = null;
    target.imgPartner = null;
    target.txtItem = null;
    target.imgIcon = null;
    target.indicator = null;
    target.layoutItem = null;
    target.layoutContent = null;
  }
}
