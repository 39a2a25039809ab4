/*
 * Connects the login layout to LoginFragment: each view id is looked up in the inflated view,
 * checked for type and stored in the fragment's field. The two buttons also get click listeners
 * that call loginClicked and withoutLoginClicked. unbind reverses all of this: it nulls the fields
 * and removes both listeners, and a second call throws.
 */
package cz.alrenex.a4e.ui.fragment.networking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import cz.alrenex.a4e.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; this is how a second unbind is detected.
   */
  private LoginFragment target;

  /**
   * The button views are kept so unbind can remove their click listeners.
   */
  private View btnLoginView;
  private View btnWithoutLoginView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing or the view has another type, it throws, and the
    // quoted description is used in the error message.
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", FrameLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", EditText.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txt_password, "field 'txtPassword'", EditText.class);
    // The button is found once and used twice, as the field value and as the click target, hence
    // the separate find and cast.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'loginClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // A debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a fast double tap does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_without_login, "field 'btnWithoutLogin' and method 'withoutLoginClicked'");
    target.btnWithoutLogin = Utils.castView(view, R.id.btn_without_login, "field 'btnWithoutLogin'", Button.class);
    btnWithoutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withoutLoginClicked();
      }
    });
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_login_info, "field 'txtInfo'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progressView'", CircularProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the fragment is no longer reachable from this binding and any later unbind
    // fails fast.
    this.target = null;

    target.layoutLogin = null;
    target.txtTitle = null;
    target.txtEmail = null;
    target.txtPassword = null;
    target.btnLogin = null;
    target.btnWithoutLogin = null;
    target.txtInfo = null;
    target.progressView = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so detached
    // buttons no longer refer to it.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnWithoutLoginView.setOnClickListener(null);
    btnWithoutLoginView = null;
  }
}
