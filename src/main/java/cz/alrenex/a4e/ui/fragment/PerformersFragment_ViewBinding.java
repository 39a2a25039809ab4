/*
 * Fills the fragment's view fields from an inflated layout and connects the filter button's click
 * to onFilterByTagsClicked, then undoes both in unbind. The constructor must run once the layout
 * holding every listed id has been inflated, because each lookup is a required one and fails when
 * its view is missing or of the wrong type. unbind may be called only once per binding.
 */
package cz.alrenex.a4e.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import cz.alrenex.a4e.R;

public class PerformersFragment_ViewBinding implements Unbinder {
  private PerformersFragment target;

  /**
   * Kept so the click listener can be removed in unbind even though the fragment's own field is
   * set to null first.
   */
  private View filterTagsButtonView;

  @UiThread
  public PerformersFragment_ViewBinding(final PerformersFragment target, View source) {
    this.target = target;

    View view;
    // The button is looked up on its own because the same view serves as the fabTag field and as
    // the click source; the text names both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_filter_by_tags, "field 'fabTag' and method 'onFilterByTagsClicked'");
    target.fabTag = Utils.castView(view, R.id.btn_filter_by_tags, "field 'fabTag'", FloatingActionButton.class);
    filterTagsButtonView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap opens the tag dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFilterByTagsClicked();
      }
    });
    target.linearLayoutTags = Utils.findRequiredViewAsType(source, R.id.layout_tags_inner, "field 'linearLayoutTags'", LinearLayout.class);
    target.frameLayoutPerformers = Utils.findRequiredViewAsType(source, R.id.layout_performers, "field 'frameLayoutPerformers'", FrameLayout.class);
    target.frameLayoutTags = Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'frameLayoutTags'", FrameLayout.class);
    target.frameLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_searching, "field 'frameLayoutSearch'", FrameLayout.class);
    target.txtSearchedString = Utils.findRequiredViewAsType(source, R.id.txt_searched_string, "field 'txtSearchedString'", TextView.class);
    target.txtSearchedStringTitle = Utils.findRequiredViewAsType(source, R.id.txt_searched_string_title, "field 'txtSearchedStringTitle'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progressView'", CircularProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail at the check above.
    this.target = null;

    target.fabTag = null;
    target.linearLayoutTags = null;
    target.frameLayoutPerformers = null;
    target.frameLayoutTags = null;
    target.frameLayoutSearch = null;
    target.txtSearchedString = null;
    target.txtSearchedStringTitle = null;
    target.progressView = null;

    // The anonymous listener holds the fragment, so removing it stops the button from keeping the
    // fragment alive after unbinding.
    filterTagsButtonView.setOnClickListener(null);
    filterTagsButtonView = null;
  }
}
