/*
 * Links DetailHeaderView's three text fields to views found by id, and clears them again on
 * unbind.
 */
package cz.alrenex.a4e.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class DetailHeaderView_ViewBinding implements Unbinder {
  private DetailHeaderView target;

  @UiThread
  public DetailHeaderView_ViewBinding(DetailHeaderView target) {
    // With one argument, the target's own hierarchy is searched.
    this(target, target);
  }

  @UiThread
  public DetailHeaderView_ViewBinding(DetailHeaderView target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type. ButterKnife throws if it is missing,
    // naming the quoted field in the error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_detail_header_title, "field 'txtTitle'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_detail_header_time, "field 'txtTime'", TextView.class);
    target.txtStageName = Utils.findRequiredViewAsType(source, R.id.txt_detail_header_stage_name, "field 'txtStageName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailHeaderView target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtTime = null;
    target.txtStageName = null;
  }
}
