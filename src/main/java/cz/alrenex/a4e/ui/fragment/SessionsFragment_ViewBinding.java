/*
 * Binds SessionsFragment's annotated view fields to views found under the given root and wires the
 * filter button's click to onFilterByTagsClicked. unbind later clears those fields and the
 * listener. The constructor is meant for the UI thread after the layout is inflated, and unbind
 * may run only once.
 */
package cz.alrenex.a4e.ui.fragment;

import cz.alrenex.a4e.R;

public class SessionsFragment_ViewBinding implements butterknife.Unbinder {
    private cz.alrenex.a4e.ui.fragment.SessionsFragment target;
    private android.view.View view2131296305;

    @android.support.annotation.UiThread
    public SessionsFragment_ViewBinding(final cz.alrenex.a4e.ui.fragment.SessionsFragment target, android.view.View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view has the wrong type; the quoted text
        // names the field in that error.
        target.linearLayoutTags = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_tags_inner, "field 'linearLayoutTags'", android.widget.LinearLayout.class);
        target.frameLayoutTags = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'frameLayoutTags'", android.widget.FrameLayout.class);
        target.layoutSessions = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_session, "field 'layoutSessions'", android.widget.FrameLayout.class);
        target.progressView = butterknife.internal.Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progressView'", com.github.rahatarmanahmed.cpv.CircularProgressView.class);
        // The filter button is found once and serves both as the fabTag field and as the click
        // source.
        final android.view.View view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_filter_by_tags, "field 'fabTag' and method 'onFilterByTagsClicked'");
        target.fabTag = butterknife.internal.Utils.castView(view, R.id.btn_filter_by_tags, "field 'fabTag'", android.support.design.widget.FloatingActionButton.class);
        // Kept so unbind can remove the click listener.
        view2131296305 = view;
        // ButterKnife's debouncing listener drops clicks that follow within the same main-thread
        // frame, so a quick double tap opens one tag dialog.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @java.lang.Override
            public void doClick(android.view.View p0) {
                target.onFilterByTagsClicked();
            }
        });
        target.frameLayoutSearch = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_searching, "field 'frameLayoutSearch'", android.widget.FrameLayout.class);
        target.txtSearchedString = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_searched_string, "field 'txtSearchedString'", android.widget.TextView.class);
        target.txtSearchedStringTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_searched_string_title, "field 'txtSearchedStringTitle'", android.widget.TextView.class);
    }

    @java.lang.Override
    @android.support.annotation.CallSuper
    public void unbind() {
        cz.alrenex.a4e.ui.fragment.SessionsFragment target = this.target;
        // A second unbind fails fast instead of running on cleared state.
        if (target == null)
            throw new java.lang.IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind fail the check above. Nulling the fields
        // lets the views be released with the layout.
        this.target = null;
        target.linearLayoutTags = null;
        target.frameLayoutTags = null;
        target.layoutSessions = null;
        target.progressView = null;
        target.fabTag = null;
        target.frameLayoutSearch = null;
        target.txtSearchedString = null;
        target.txtSearchedStringTitle = null;
        // Removes the listener so the button no longer holds a reference back to the fragment.
        view2131296305.setOnClickListener(null);
        view2131296305 = null;
    }
}
