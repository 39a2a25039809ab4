/*
 * Header of the menu list. bind leaves a fixed state: the login and profile layouts hidden and the
 * settings-only layout shown. ButterKnife wires the click handlers. They either open the profile,
 * login or settings screen through a BaseFragmentActivity intent that names the fragment class, or
 * report a tab choice to the listener: true for networking, false for menu. Profile and login
 * clicks are reported to analytics before the screen starts.
 */
package cz.alrenex.a4e.ui.adapter.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.adapter.IMenuHeaderListener;
import cz.alrenex.a4e.ui.fragment.SettingsFragment;
import cz.alrenex.a4e.ui.fragment.networking.LoginFragment;
import cz.alrenex.a4e.ui.fragment.networking.ProfileFragment;

public class MenuHeaderViewHolder extends RecyclerView.ViewHolder {

    public static final String TAG = MenuHeaderViewHolder.class.getName();

    @BindView(R.id.layout_header)
    RelativeLayout layoutProfile;
    @BindView(R.id.layout_only_settings)
    RelativeLayout layoutSettings_only;
    @BindView(R.id.layout_login)
    LinearLayout layoutLogin;
    @BindView(R.id.layout_menu)
    LinearLayout layoutMenu;
    @BindView(R.id.img_profile_icon)
    ImageView imgProfileIcon;
    @BindView(R.id.txt_profile_name)
    TextView txtProfileName;
    @BindView(R.id.txt_profile_occupation)
    TextView txtProfileOccupation;
    @BindView(R.id.txt_login_text)
    TextView txtLoginText;
    @BindView(R.id.txt_menu)
    TextView txtMenu;
    @BindView(R.id.txt_network)
    TextView txtNetwork;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.img_menu_message_indicator)
    ImageView imgIndicator;
    private final Context ctx;
    /**
     * The menu and networking clicks call this without a null check, so those clicks need a
     * non-null listener.
     */
    private IMenuHeaderListener itemClickListener;

    public MenuHeaderViewHolder(View view, IMenuHeaderListener listener) {
        super(view);
        ButterKnife.bind(this, view);
        ctx = view.getContext();
        itemClickListener = listener;
    }

    /**
     * The visibilities are set on every call, so a reused header always ends in the same state.
     */
    public void bind(@NonNull User user, @Nullable User user2, int unreadMessages, boolean fromNetworking) {
        layoutLogin.setVisibility(View.GONE);
        layoutProfile.setVisibility(View.GONE);
        layoutSettings_only.setVisibility(View.VISIBLE);
    }

    /**
     * The click target is R.id.layout_profile, a different id from layout_header, which is held in
     * layoutProfile.
     */
    @OnClick(R.id.layout_profile)
    public void profileClicked() {
        App.getAnalytics().reportEvent("Menu", "My profile", null);
        // Each screen is opened through generateIntent with the fragment's class name; the Bundle
        // is empty, so no arguments are passed.
        Intent intent = BaseFragmentActivity.generateIntent(ctx, ProfileFragment.class.getName(), new Bundle());
        ctx.startActivity(intent);
    }

    @OnClick(R.id.btn_login)
    public void loginClicked() {
        App.getAnalytics().reportEvent("Menu", "Login", null);
        Intent intent = BaseFragmentActivity.generateIntent(ctx, LoginFragment.class.getName(), new Bundle());
        ctx.startActivity(intent);
    }

    @OnClick(R.id.txt_network)
    public void onNetworkingClicked(){
        itemClickListener.onHeaderClicked(true);
    }

    @OnClick(R.id.txt_menu)
    public void onMenuClicked(){
        itemClickListener.onHeaderClicked(false);
    }

    /**
     * Both the header's settings icon and the one in the settings-only layout lead here.
     */
    @OnClick({R.id.img_settings, R.id.img_settings_only})
    public void onSettingsClicked(){
        Intent intent = BaseFragmentActivity.generateIntent(ctx, SettingsFragment.class.getName(), new Bundle());
        ctx.startActivity(intent);
    }
}
