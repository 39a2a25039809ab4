/*
 * Binds MapGoogleFragment's nav image and map layout by id and sends clicks on the nav image to
 * myPositionClicked. DebouncingOnClickListener drops a repeat click that arrives before the first
 * one is handled. imgNavView holds the clicked view so unbind can detach its listener. A second
 * unbind throws because target is already null.
 */
package cz.alrenex.a4e.ui.fragment.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class MapGoogleFragment_ViewBinding implements Unbinder {
  private MapGoogleFragment target;

  private View imgNavView;

  @UiThread
  public MapGoogleFragment_ViewBinding(final MapGoogleFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_nav, "field 'imgNav' and method 'myPositionClicked'");
    target.imgNav = Utils.castView(view, R.id.img_nav, "field 'imgNav'", ImageView.class);
    imgNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myPositionClicked();
      }
    });
    target.layoutMap = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'layoutMap'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapGoogleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNav = null;
    target.layoutMap = null;

    // The anonymous listener captures target, so detaching it drops that reference to the
    // fragment.
    imgNavView.setOnClickListener(null);
    imgNavView = null;
  }
}
