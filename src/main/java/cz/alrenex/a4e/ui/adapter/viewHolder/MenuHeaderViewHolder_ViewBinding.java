/*
 * Wires MenuHeaderViewHolder to its view. The constructor finds each annotated view by id and
 * stores it in the holder. For each @OnClick id it attaches a click listener that calls the
 * matching holder method. Each clicked view is also kept in a field here, so unbind can detach the
 * listeners and drop both the holder's references and its own. The constructor is marked
 * @UiThread, and unbind may run only once.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.alrenex.a4e.R;

public class MenuHeaderViewHolder_ViewBinding implements Unbinder {
  private MenuHeaderViewHolder target;

  /**
   * Views that carry click listeners, kept only so unbind can remove them.
   */
  private View txtMenuClickView;

  private View txtNetworkClickView;

  private View btnLoginClickView;

  private View layoutProfileClickView;

  private View imgSettingsClickView;

  private View imgSettingsOnlyClickView;

  @UiThread
  public MenuHeaderViewHolder_ViewBinding(final MenuHeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or its view has another type,
    // naming the field in the message.
    target.layoutProfile = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutProfile'", RelativeLayout.class);
    target.layoutSettings_only = Utils.findRequiredViewAsType(source, R.id.layout_only_settings, "field 'layoutSettings_only'", RelativeLayout.class);
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", LinearLayout.class);
    target.layoutMenu = Utils.findRequiredViewAsType(source, R.id.layout_menu, "field 'layoutMenu'", LinearLayout.class);
    target.imgProfileIcon = Utils.findRequiredViewAsType(source, R.id.img_profile_icon, "field 'imgProfileIcon'", ImageView.class);
    target.txtProfileName = Utils.findRequiredViewAsType(source, R.id.txt_profile_name, "field 'txtProfileName'", TextView.class);
    target.txtProfileOccupation = Utils.findRequiredViewAsType(source, R.id.txt_profile_occupation, "field 'txtProfileOccupation'", TextView.class);
    target.txtLoginText = Utils.findRequiredViewAsType(source, R.id.txt_login_text, "field 'txtLoginText'", TextView.class);
    // A view that is both a field and a click target is found once with findRequiredView, then
    // castView checks its type for the field. The message names both uses, so a missing id reports
    // either one.
    View view;
    view = Utils.findRequiredView(source, R.id.txt_menu, "field 'txtMenu' and method 'onMenuClicked'");
    target.txtMenu = Utils.castView(view, R.id.txt_menu, "field 'txtMenu'", TextView.class);
    txtMenuClickView = view;
    // DebouncingOnClickListener drops further clicks across all such listeners until a task posted
    // to the view re-enables them. A quick double tap therefore calls onMenuClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_network, "field 'txtNetwork' and method 'onNetworkingClicked'");
    target.txtNetwork = Utils.castView(view, R.id.txt_network, "field 'txtNetwork'", TextView.class);
    txtNetworkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNetworkingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'loginClicked'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClicked();
      }
    });
    target.imgIndicator = Utils.findRequiredViewAsType(source, R.id.img_menu_message_indicator, "field 'imgIndicator'", ImageView.class);
    // layout_profile has no field, only the profileClicked handler.
    view = Utils.findRequiredView(source, R.id.layout_profile, "method 'profileClicked'");
    layoutProfileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_settings, "method 'onSettingsClicked'");
    imgSettingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClicked();
      }
    });
    // img_settings_only gets its own listener, which calls the same method as img_settings.
    view = Utils.findRequiredView(source, R.id.img_settings_only, "method 'onSettingsClicked'");
    imgSettingsOnlyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuHeaderViewHolder target = this.target;
    // Throws on a second unbind, because target is set to null first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProfile = null;
    target.layoutSettings_only = null;
    target.layoutLogin = null;
    target.layoutMenu = null;
    target.imgProfileIcon = null;
    target.txtProfileName = null;
    target.txtProfileOccupation = null;
    target.txtLoginText = null;
    target.txtMenu = null;
    target.txtNetwork = null;
    target.btn_login = null;
    target.imgIndicator = null;

    // Detaching the listeners stops later clicks from calling into the released holder; each
    // click-view field is then nulled.
    txtMenuClickView.setOnClickListener(null);
    txtMenuClickView = null;
    txtNetworkClickView.setOnClickListener(null);
    txtNetworkClickView = null;
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    layoutProfileClickView.setOnClickListener(null);
    layoutProfileClickView = null;
    imgSettingsClickView.setOnClickListener(null);
    imgSettingsClickView = null;
    imgSettingsOnlyClickView.setOnClickListener(null);
    imgSettingsOnlyClickView = null;
  }
}
