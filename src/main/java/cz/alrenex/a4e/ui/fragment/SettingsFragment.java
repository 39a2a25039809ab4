/*
 * Settings screen where the user edits a display name, picks the alarm notification lead time and
 * logs out, each change forwarded to SettingsPresenter. onViewCreated fills the name and interval
 * labels from the presenter and colors every view from the event's color set. Afterwards, the
 * username dialog and the interval dialog update those labels themselves once the presenter has
 * been told. The interval is held in milliseconds and shown as whole minutes or whole hours.
 */
package cz.alrenex.a4e.ui.fragment;

import cz.alrenex.a4e.R;

@nucleus.factory.RequiresPresenter(cz.alrenex.a4e.mvp.presenter.SettingsPresenter.class)
public class SettingsFragment extends cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment<cz.alrenex.a4e.mvp.presenter.SettingsPresenter> implements cz.alrenex.a4e.mvp.view.ISettingsView, cz.alrenex.a4e.ui.fragment.dialog.AlarmNotificationIntervalDialogFragment.AlarmNotificationIntervalListener {
    public static final java.lang.String TAG = "cz.alrenex.a4e.ui.fragment." + "SettingsFragment";
    /**
     * Bound to the username row; clicking it opens the name dialog.
     */
    @butterknife.BindView(R.id.layout_username)
    android.view.View layoutStageGroups;
    @butterknife.BindView(R.id.txt_username)
    android.widget.TextView txtUsername;
    @butterknife.BindView(R.id.txt_username_title)
    android.widget.TextView txtUsernameTitle;
    @butterknife.BindView(R.id.txt_alarm_interval)
    android.widget.TextView txtAlarmInterval;
    @butterknife.BindView(R.id.view_line)
    android.view.View viewLine;
    @butterknife.BindView(R.id.layout_settings)
    android.widget.LinearLayout layoutSettings;
    @butterknife.BindView(R.id.txt_pick_username)
    android.widget.TextView txtPickUsername;
    @butterknife.BindView(R.id.txt_info)
    android.widget.TextView txtInfo;
    @butterknife.BindView(R.id.btn_logout)
    android.widget.Button btnLogout;

    @java.lang.Override
    protected void initAB() {
    }

    @java.lang.Override
    public java.lang.String getTitle() {
        return getString(R.string.menu_settings);
    }

    @java.lang.Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cz.alrenex.a4e.App.getAnalytics().reportScreen(getFragmentActivity(), "Settings");
    }

    @java.lang.Override
    @android.support.annotation.Nullable
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @java.lang.Override
    public void onViewCreated(android.view.View view, @android.support.annotation.Nullable
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbarBackButton();
        txtUsername.setText(getUsername());
        // The stored interval is in milliseconds, the same unit later received from the interval
        // dialog.
        txtAlarmInterval.setText(createTextAlarmInterval(getPresenter().getMillis()));
        viewLine.setBackgroundColor(cz.alrenex.a4e.App.getEventManager().getColors().getPrimaryColor1());
        layoutSettings.setBackgroundColor(cz.alrenex.a4e.App.getEventManager().getColors().getBackgroundColor());
        txtPickUsername.setTextColor(cz.alrenex.a4e.App.getEventManager().getColors().getTextColor1());
        txtUsername.setTextColor(cz.alrenex.a4e.App.getEventManager().getColors().getTextColor1());
        txtUsernameTitle.setTextColor(cz.alrenex.a4e.App.getEventManager().getColors().getTextColor1());
        txtInfo.setTextColor(cz.alrenex.a4e.App.getEventManager().getColors().getTextColor1());
        txtAlarmInterval.setTextColor(cz.alrenex.a4e.App.getEventManager().getColors().getTextColor1());
        btnLogout.setTextColor(cz.alrenex.a4e.App.getEventManager().getColors().getTextColor2());
        // Tints the button's existing background drawable with the event color and keeps its
        // shape.
        btnLogout.getBackground().setColorFilter(cz.alrenex.a4e.App.getEventManager().getColors().getPrimaryColor2(), android.graphics.PorterDuff.Mode.SRC_ATOP);
    }

    @butterknife.OnClick({ R.id.lay_settings_alarm_interval })
    public void onAlarmIntervalClicked() {
        java.lang.String tag = cz.alrenex.a4e.ui.fragment.dialog.AlarmNotificationIntervalDialogFragment.TAG;
        // createInstance receives this fragment, which implements the dialog's listener interface.
        cz.alrenex.a4e.ui.fragment.dialog.AlarmNotificationIntervalDialogFragment.createInstance(this).show(getFragmentManager(), tag);
    }

    @butterknife.OnClick(R.id.layout_username)
    public void onUsernameClicked() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.settings_enter_your_name);
        android.view.LayoutInflater inflater = ((android.view.LayoutInflater) (android.view.LayoutInflater.from(getActivity())));
        // Inflated without a parent because the dialog builder takes the view through setView.
        android.view.View view = inflater.inflate(R.layout.dialog_pick_username, null);
        final android.widget.EditText edit = ((android.widget.EditText) (view.findViewById(R.id.edit_username)));
        // Prefills the field with the stored name so the user edits it rather than retyping it.
        edit.setText(getUsername());
        builder.setPositiveButton(R.string.settings_enter_your_name_use, (dialog, which) -> {
            setUsername(edit.getText().toString());
            // The label is reread from the presenter after saving, so it shows what was stored
            // rather than the raw input.
            txtUsername.setText(getUsername());
            ((android.view.inputmethod.InputMethodManager) (getActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(edit.getWindowToken(), 0);
        });
        builder.setView(view);
        builder.setNegativeButton(R.string.settings_picker_cancel, (dialog, which) -> {
            ((android.view.inputmethod.InputMethodManager) (getActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(edit.getWindowToken(), 0);
        });
        builder.show();
        // Focus is requested after show(), when the field is on screen. The soft input is then
        // toggled, which opens the keyboard when it is hidden.
        edit.requestFocus();
        ((android.view.inputmethod.InputMethodManager) (getActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE))).toggleSoftInput(android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS, 0);
    }

    @java.lang.Override
    public void setUsername(java.lang.String username) {
        // Each save is reported to analytics before the presenter stores the name, whether or not
        // it changed.
        cz.alrenex.a4e.App.getAnalytics().reportEvent("Settings", "Set name", null);
        getPresenter().setUsername(username);
    }

    @java.lang.Override
    public java.lang.String getUsername() {
        return getPresenter().getUsername();
    }

    @java.lang.Override
    public void onAlarmNotificationIntervalSelected(long intervalId) {
        cz.alrenex.a4e.App.getAnalytics().reportEvent("Settings", "Set notification time", null);
        // The presenter receives the chosen value together with a context. The label is then set
        // from the same value without asking the presenter again.
        getPresenter().setNotificationInterval(intervalId, getContext());
        txtAlarmInterval.setText(createTextAlarmInterval(intervalId));
    }

    @android.support.annotation.NonNull
    private java.lang.String createTextAlarmInterval(long intervalId) {
        // Milliseconds become whole minutes by integer division: 900000 gives 15 and 5400000 gives
        // 90.
        int min = ((int) (intervalId / 60 / 1000));
        // From 60 minutes up the hour string is used with truncated hours, so 90 minutes gives
        // 90/60 = 1 and 120 gives 2. Below that, 15 minutes uses the minute string with 15.
        if (min >= 60) {
            return getString(R.string.settings_interval_hour, min / 60);
        }
        return getString(R.string.settings_interval_min, min);
    }

    @java.lang.Override
    public void hideLoginButton() {
        btnLogout.setVisibility(android.view.View.GONE);
    }

    @butterknife.OnClick(R.id.btn_logout)
    public void logoutClicked() {
        getPresenter().logout();
        // The presenter's logout runs before MainActivity is started with "4" and an empty bundle.
        android.content.Intent intent = cz.alrenex.a4e.ui.activity.MainActivity.generateIntent(getContext(), "4", new android.os.Bundle(), cz.alrenex.a4e.ui.activity.MainActivity.class);
        getContext().startActivity(intent);
    }
}
