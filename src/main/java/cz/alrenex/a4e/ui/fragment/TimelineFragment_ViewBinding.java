/*
 * Connects TimelineFragment's view fields to views found by id under the given root, and routes
 * taps on the go-to-now button to goToNowClicked through a debouncing listener. unbind sets all
 * those fields back to null, detaches the click listener and can run only once.
 */
package cz.alrenex.a4e.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.ui.view.timeline.TimelineBackView;
import cz.alrenex.a4e.ui.view.timeline.TimelineSessionView;
import cz.alrenex.a4e.ui.view.timeline.TimelineTimeView;

public class TimelineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the already-unbound check.
   */
  private TimelineFragment target;

  /**
   * The button is kept separately so unbind can remove its click listener after the field is
   * nulled.
   */
  private View fabGoToNowView;

  @UiThread
  public TimelineFragment_ViewBinding(final TimelineFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view has another
    // type, so layout changes fail at bind time.
    target.timelineSessionView = Utils.findRequiredViewAsType(source, R.id.timeline_view, "field 'timelineSessionView'", TimelineSessionView.class);
    target.timelineTimeView = Utils.findRequiredViewAsType(source, R.id.timeline_header, "field 'timelineTimeView'", TimelineTimeView.class);
    target.timelineBackView = Utils.findRequiredViewAsType(source, R.id.timeline_backview, "field 'timelineBackView'", TimelineBackView.class);
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.timeline_background, "field 'imgBackground'", ImageView.class);
    target.iconTimeline = Utils.findRequiredViewAsType(source, R.id.img_timeline, "field 'iconTimeline'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'", CircularProgressView.class);
    // One lookup serves both the field and the click binding; the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_gotonow, "field 'fabGoToNow' and method 'goToNowClicked'");
    target.fabGoToNow = Utils.castView(view, R.id.btn_gotonow, "field 'fabGoToNow'", FloatingActionButton.class);
    fabGoToNowView = view;
    // The debouncing listener drops repeated taps that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNowClicked();
      }
    });
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimelineFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timelineSessionView = null;
    target.timelineTimeView = null;
    target.timelineBackView = null;
    target.imgBackground = null;
    target.iconTimeline = null;
    target.progress = null;
    target.fabGoToNow = null;
    target.txtEmpty = null;

    fabGoToNowView.setOnClickListener(null);
    fabGoToNowView = null;
  }
}
