/*
 * Binds SettingsFragment's view fields to the views under the given root and attaches debounced
 * click handlers for the username row, the logout button and the alarm interval row. unbind
 * reverses both. The three clickable views are kept in fields so their listeners can be removed
 * later, and unbind fails if called twice.
 */
package cz.alrenex.a4e.ui.fragment;

import cz.alrenex.a4e.R;

public class SettingsFragment_ViewBinding implements butterknife.Unbinder {
    private cz.alrenex.a4e.ui.fragment.SettingsFragment target;
    private android.view.View view2131296531;
    private android.view.View view2131296309;
    private android.view.View view2131296464;

    @android.support.annotation.UiThread
    public SettingsFragment_ViewBinding(final cz.alrenex.a4e.ui.fragment.SettingsFragment target, android.view.View source) {
        this.target = target;
        // The username row is both the layoutStageGroups field and the click source for
        // onUsernameClicked, so it is found without a type cast.
        final android.view.View view = butterknife.internal.Utils.findRequiredView(source, R.id.layout_username, "field 'layoutStageGroups' and method 'onUsernameClicked'");
        target.layoutStageGroups = view;
        view2131296531 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @java.lang.Override
            public void doClick(android.view.View p0) {
                target.onUsernameClicked();
            }
        });
        target.txtUsername = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", android.widget.TextView.class);
        target.txtUsernameTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_username_title, "field 'txtUsernameTitle'", android.widget.TextView.class);
        target.txtAlarmInterval = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_alarm_interval, "field 'txtAlarmInterval'", android.widget.TextView.class);
        // viewLine is a plain View field, so no type check is needed.
        target.viewLine = butterknife.internal.Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.layoutSettings = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_settings, "field 'layoutSettings'", android.widget.LinearLayout.class);
        target.txtPickUsername = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_pick_username, "field 'txtPickUsername'", android.widget.TextView.class);
        target.txtInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", android.widget.TextView.class);
        // Found once, cast to Button for btnLogout and reused as the click source.
        final android.view.View view2 = butterknife.internal.Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'logoutClicked'");
        target.btnLogout = butterknife.internal.Utils.castView(view2, R.id.btn_logout, "field 'btnLogout'", android.widget.Button.class);
        view2131296309 = view2;
        view2.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @java.lang.Override
            public void doClick(android.view.View p0) {
                target.logoutClicked();
            }
        });
        // This row has no field in the fragment; it is looked up only to receive the click that
        // opens the interval dialog.
        final android.view.View view3 = butterknife.internal.Utils.findRequiredView(source, R.id.lay_settings_alarm_interval, "method 'onAlarmIntervalClicked'");
        view2131296464 = view3;
        // Like the other two, this debouncing listener drops clicks that follow within the same
        // main-thread frame.
        view3.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @java.lang.Override
            public void doClick(android.view.View p0) {
                target.onAlarmIntervalClicked();
            }
        });
    }

    @java.lang.Override
    @android.support.annotation.CallSuper
    public void unbind() {
        cz.alrenex.a4e.ui.fragment.SettingsFragment target = this.target;
        // Fails fast on a second unbind rather than clearing fields that are already null.
        if (target == null)
            throw new java.lang.IllegalStateException("Bindings already cleared.");

        // Nulling target first is what makes the check above trip on a repeated call.
        this.target = null;
        target.layoutStageGroups = null;
        target.txtUsername = null;
        target.txtUsernameTitle = null;
        target.txtAlarmInterval = null;
        target.viewLine = null;
        target.layoutSettings = null;
        target.txtPickUsername = null;
        target.txtInfo = null;
        target.btnLogout = null;
        // Each of the three kept views has its listener removed, so none holds a reference to the
        // fragment after unbind.
        view2131296531.setOnClickListener(null);
        view2131296531 = null;
        view2131296309.setOnClickListener(null);
        view2131296309 = null;
        view2131296464.setOnClickListener(null);
        view2131296464 = null;
    }
}
