/*
 * Binds ParticipantsFragment's list container, tag bar, search banner, the two banner texts and
 * the tag-filter button from an inflated view, and releases them again on unbind. Every lookup in
 * source is required and fails if the id is missing or the view is not of the expected type. The
 * filter button is cast to FloatingActionButton and gets a debouncing click listener that calls
 * onFilterByTagsClicked, so quick repeat taps do not open several dialogs at once. unbind is
 * single-use: it nulls every bound field and removes the listener, and a second call throws
 * IllegalStateException.
 */
package cz.alrenex.a4e.ui.fragment.networking;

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

import cz.alrenex.a4e.R;

public class ParticipantsFragment_ViewBinding implements Unbinder {
  private ParticipantsFragment target;

  /**
   * Kept so unbind can detach the click listener after the target's fabTag field has been nulled.
   */
  private View btnFilterByTagsView;

  @UiThread
  public ParticipantsFragment_ViewBinding(final ParticipantsFragment target, View source) {
    this.target = target;

    View view;
    target.layoutParticipants = Utils.findRequiredViewAsType(source, R.id.layout_participants, "field 'layoutParticipants'", FrameLayout.class);
    target.linearLayoutTags = Utils.findRequiredViewAsType(source, R.id.layout_tags_inner, "field 'linearLayoutTags'", LinearLayout.class);
    target.frameLayoutTags = Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'frameLayoutTags'", FrameLayout.class);
    target.frameLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_searching, "field 'frameLayoutSearch'", FrameLayout.class);
    target.txtSearchedString = Utils.findRequiredViewAsType(source, R.id.txt_searched_string, "field 'txtSearchedString'", TextView.class);
    target.txtSearchedStringTitle = Utils.findRequiredViewAsType(source, R.id.txt_searched_string_title, "field 'txtSearchedStringTitle'", TextView.class);
    // One lookup serves both the fabTag field and the click handler, so the same view carries the
    // field value and the listener.
    view = Utils.findRequiredView(source, R.id.btn_filter_by_tags, "field 'fabTag' and method 'onFilterByTagsClicked'");
    target.fabTag = Utils.castView(view, R.id.btn_filter_by_tags, "field 'fabTag'", FloatingActionButton.class);
    btnFilterByTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterByTagsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are nulled, so any
    // later call finds null and throws.
    ParticipantsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutParticipants = null;
    target.linearLayoutTags = null;
    target.frameLayoutTags = null;
    target.frameLayoutSearch = null;
    target.txtSearchedString = null;
    target.txtSearchedStringTitle = null;
    target.fabTag = null;

    btnFilterByTagsView.setOnClickListener(null);
    btnFilterByTagsView = null;
  }
}
