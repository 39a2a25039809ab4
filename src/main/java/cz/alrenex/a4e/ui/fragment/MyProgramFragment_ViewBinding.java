/*
 * Connects MyProgramFragment's two background layouts, its empty-state text and its events button
 * to views in the inflated layout, and clears them again. The empty-state text uses the platform
 * id android.R.id.text1. Each lookup fails if its view is missing or has another type. The
 * constructor is marked to run on the UI thread. unbind nulls all four fields and may run only
 * once; a second call throws IllegalStateException.
 */
package cz.alrenex.a4e.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class MyProgramFragment_ViewBinding implements Unbinder {
  private MyProgramFragment target;

  @UiThread
  public MyProgramFragment_ViewBinding(MyProgramFragment target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    target.secondLayout = Utils.findRequiredViewAsType(source, R.id.second_layout, "field 'secondLayout'", FrameLayout.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'txtEmpty'", TextView.class);
    target.btnEvents = Utils.findRequiredViewAsType(source, R.id.button_events, "field 'btnEvents'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProgramFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.secondLayout = null;
    target.txtEmpty = null;
    target.btnEvents = null;
  }
}
