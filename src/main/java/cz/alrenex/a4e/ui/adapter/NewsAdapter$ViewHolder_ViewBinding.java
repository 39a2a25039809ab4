/*
 * Connects NewsAdapter.ViewHolder's view fields to their views inside an inflated news row, and
 * clears them again. The constructor looks up each view by id in source and assigns it with a type
 * check, so a missing view, or one of the wrong type, fails at construction. unbind nulls the same
 * five fields and can succeed only once per binding.
 */
package cz.alrenex.a4e.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class NewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.ViewHolder target;

  @UiThread
  public NewsAdapter$ViewHolder_ViewBinding(NewsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_item_news_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.txt_item_news_time, "field 'tvTime'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.txt_item_news_text, "field 'tvText'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.txt_item_news_date, "field 'tvDate'", TextView.class);
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.viewpager_gallery, "field 'vpImages'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, which marks this binding as released.
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvText = null;
    target.tvDate = null;
    target.vpImages = null;
  }
}
