/*
 * Binds MapImagesFragment's pager, indicator and progress view by id, and fails in the constructor
 * if one is missing or has the wrong type. unbind nulls all three fields. A second unbind throws
 * because target is cleared on the first.
 */
package cz.alrenex.a4e.ui.fragment.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.viewpagerindicator.CirclePageIndicator;

import cz.alrenex.a4e.R;

public class MapImagesFragment_ViewBinding implements Unbinder {
  private MapImagesFragment target;

  @UiThread
  public MapImagesFragment_ViewBinding(MapImagesFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_gallery, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    // The progress view uses the platform id android.R.id.progress, not an app id.
    target.progressView = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progressView'", CircularProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapImagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.progressView = null;
  }
}
