/*
 * Login screen: it paints its views in the event manager's colours, reports the screen and its
 * button taps to analytics, and passes the typed email and password to the presenter. The
 * presenter answers through the view methods: showProgress toggles the spinner, and goToMenu
 * replaces the task with the main activity. The skip button opens the same main activity directly,
 * without clearing anything.
 */
package cz.alrenex.a4e.ui.fragment.networking;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import nucleus.factory.RequiresPresenter;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.mvp.presenter.networking.LoginPresenter;
import cz.alrenex.a4e.mvp.view.networking.ILoginView;
import cz.alrenex.a4e.ui.activity.MainActivity;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;

@RequiresPresenter(LoginPresenter.class)
public class LoginFragment extends BaseNucleusFragment<LoginPresenter> implements ILoginView {

    /**
     * The fully qualified class name, so it is unique among fragment tags.
     */
    public static final String TAG = "cz.alrenex.a4e.ui.fragment.networking.LoginFragment";

    @BindView(R.id.layout_login)
    FrameLayout layoutLogin;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.txt_email)
    EditText txtEmail;

    @BindView(R.id.txt_password)
    EditText txtPassword;

    @BindView(R.id.btn_login)
    Button btnLogin;

    @BindView(R.id.btn_without_login)
    Button btnWithoutLogin;

    @BindView(R.id.txt_login_info)
    TextView txtInfo;

    @BindView(android.R.id.progress)
    CircularProgressView progressView;

    /**
     * Empty override: the login screen does nothing in this action bar hook.
     */
    @Override
    protected void initAB() {

    }

    @Override
    protected void baseSettingsAB() {

    }

    /**
     * A single space rather than a real title, so the title text is blank.
     */
    @Override
    public String getTitle() {
        return " ";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reported in onCreate, so it fires once per fragment instance and not again when only the
        // view is recreated.
        App.getAnalytics().reportScreen(getFragmentActivity(), "login");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Colours come from the event manager's current palette, not from resources, so they are
        // applied in code each time the view is created.
        layoutLogin.setBackgroundColor(App.getEventManager().getColors().getPrimaryColor1());
        txtTitle.setTextColor(App.getEventManager().getColors().getTextColor2());
        txtEmail.setTextColor(App.getEventManager().getColors().getTextColor2());
        txtPassword.setTextColor(App.getEventManager().getColors().getTextColor2());
        // getTextColor2 with an argument is a variant of text colour 2: 80 for hint text here, 50
        // for the field underlines below.
        txtEmail.setHintTextColor(App.getEventManager().getColors().getTextColor2(80));
        // SRC_IN on the EditText background tints only its drawn pixels, which recolours the
        // underline.
        txtEmail.getBackground().setColorFilter(App.getEventManager().getColors().getTextColor2(50), PorterDuff.Mode.SRC_IN);
        txtPassword.getBackground().setColorFilter(App.getEventManager().getColors().getTextColor2(50), PorterDuff.Mode.SRC_IN);
        txtPassword.setHintTextColor(App.getEventManager().getColors().getTextColor2(80));
        txtInfo.setTextColor(App.getEventManager().getColors().getTextColor2());

        btnLogin.setTextColor(App.getEventManager().getColors().getTextColor2());
        btnWithoutLogin.setTextColor(App.getEventManager().getColors().getTextColor2());
        btnLogin.getBackground().setColorFilter(App.getEventManager().getColors().getPrimaryColor2(), PorterDuff.Mode.SRC_ATOP);
        btnWithoutLogin.getBackground().setColorFilter(App.getEventManager().getColors().getPrimaryColor2(), PorterDuff.Mode.SRC_IN);

        progressView.setColor(App.getEventManager().getColors().getSecondColor());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        return view;
    }

    @Override
    public void showProgress(boolean show) {
        // GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void goToMenu() {
        Intent intent = MainActivity.generateIntent(getContext(), "4", new Bundle(), MainActivity.class);
        // Unlike withoutLoginClicked, this clears the task and finishes the host activity, so Back
        // does not lead to the login screen again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getContext().startActivity(intent);
        getActivity().finish();
    }

    @OnClick
    public void loginClicked() {
        App.getAnalytics().reportEvent("login", "Login", null);

        // The raw, untrimmed field text is passed on; no checks on empty input happen here.
        getPresenter().login(txtEmail.getText().toString(), txtPassword.getText().toString());
    }

    @OnClick
    public void withoutLoginClicked() {
        App.getAnalytics().reportEvent("login", "Without login", null);

        // No flags and no finish, so the login screen stays under the main activity on the back
        // stack.
        Intent intent = MainActivity.generateIntent(getContext(), "4", new Bundle(), MainActivity.class);
        getContext().startActivity(intent);
    }
}
