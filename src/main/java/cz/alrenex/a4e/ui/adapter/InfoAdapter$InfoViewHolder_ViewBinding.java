/*
 * Binds the text view and layout of InfoAdapter.InfoViewHolder from the item view, and clears both
 * on unbind.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class InfoAdapter$InfoViewHolder_ViewBinding implements Unbinder {
  private InfoAdapter.InfoViewHolder target;

  @UiThread
  public InfoAdapter$InfoViewHolder_ViewBinding(InfoAdapter.InfoViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view has another class.
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
    target.viewHeader = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'viewHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoAdapter.InfoViewHolder target = this.target;
    // Unbinding twice throws; target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInfo = null;
    target.viewHeader = null;
  }
}
