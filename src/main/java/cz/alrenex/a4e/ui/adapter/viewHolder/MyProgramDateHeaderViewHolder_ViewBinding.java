/*
 * Connects the date header holder's single text field to its view by id and clears it on unbind.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class MyProgramDateHeaderViewHolder_ViewBinding implements Unbinder {
  private MyProgramDateHeaderViewHolder target;

  @UiThread
  public MyProgramDateHeaderViewHolder_ViewBinding(MyProgramDateHeaderViewHolder target,
      View source) {
    this.target = target;

    // Fails at once if txt_header_date is missing or is not a TextView.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_header_date, "field 'txtDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProgramDateHeaderViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
  }
}
