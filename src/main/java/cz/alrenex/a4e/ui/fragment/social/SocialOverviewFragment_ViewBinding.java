/*
 * Finds the social overview's tab bar, pager and container in the inflated layout and assigns them
 * to the fragment's fields, failing on a missing id or wrong view type. unbind clears them again.
 */
package cz.alrenex.a4e.ui.fragment.social;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class SocialOverviewFragment_ViewBinding implements Unbinder {
  private SocialOverviewFragment target;

  @UiThread
  public SocialOverviewFragment_ViewBinding(SocialOverviewFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.layoutSocial = Utils.findRequiredViewAsType(source, R.id.layout_social, "field 'layoutSocial'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialOverviewFragment target = this.target;
    // Once the target is cleared, any further unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.layoutSocial = null;
  }
}
