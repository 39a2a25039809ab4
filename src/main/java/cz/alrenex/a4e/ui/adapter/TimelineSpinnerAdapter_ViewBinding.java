/*
 * Looks up the txt_event_day TextView in the given row view and stores it in the adapter's
 * txtEventDay field; unbind clears that field and the stored target.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class TimelineSpinnerAdapter_ViewBinding implements Unbinder {
  private TimelineSpinnerAdapter target;

  @UiThread
  public TimelineSpinnerAdapter_ViewBinding(TimelineSpinnerAdapter target, View source) {
    this.target = target;

    target.txtEventDay = Utils.findRequiredViewAsType(source, R.id.txt_event_day, "field 'txtEventDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimelineSpinnerAdapter target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEventDay = null;
  }
}
