/*
 * Binds the header text and layout of InfoAdapter.SectionViewHolder from the item view, and clears
 * both on unbind.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class InfoAdapter$SectionViewHolder_ViewBinding implements Unbinder {
  private InfoAdapter.SectionViewHolder target;

  @UiThread
  public InfoAdapter$SectionViewHolder_ViewBinding(InfoAdapter.SectionViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the given
    // class.
    target.txtInfoHeader = Utils.findRequiredViewAsType(source, R.id.txt_section_header, "field 'txtInfoHeader'", TextView.class);
    target.layoutInfoHeader = Utils.findRequiredViewAsType(source, R.id.layout_section_header, "field 'layoutInfoHeader'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoAdapter.SectionViewHolder target = this.target;
    // A second unbind throws; target is nulled first so that state is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInfoHeader = null;
    target.layoutInfoHeader = null;
  }
}
