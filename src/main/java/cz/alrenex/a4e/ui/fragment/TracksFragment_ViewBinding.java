/*
 * Looks up the empty-text view, the tracks frame layout and the circular progress view of a
 * TracksFragment inside the given root view and assigns them to its fields, then clears those
 * fields again on unbind.
 */
package cz.alrenex.a4e.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import cz.alrenex.a4e.R;

public class TracksFragment_ViewBinding implements Unbinder {
  private TracksFragment target;

  @UiThread
  public TracksFragment_ViewBinding(TracksFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view has a
    // different type.
    target.txtEmpty = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'txtEmpty'", TextView.class);
    target.layoutTracks = Utils.findRequiredViewAsType(source, R.id.layout_tracks, "field 'layoutTracks'", FrameLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progressView'", CircularProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TracksFragment target = this.target;
    // unbind works only once: target is nulled before the fields are cleared, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEmpty = null;
    target.layoutTracks = null;
    target.progressView = null;
  }
}
