/*
 * Builds the navigation menu from string-array resources chosen by event type and by the
 * navigating flag, and forwards a chosen item to the host activity. MenuPresenter calls setData
 * with the user and the flag, and calls showUnreadMessages with a badge count; the presenter is
 * also passed to the adapter as two constructor arguments. The RecyclerViewHelper is attached in
 * onCreateView, so it exists before setData installs an adapter on its list. initAB hides the
 * action bar and onDestroyView shows it again.
 */
package cz.alrenex.a4e.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import nucleus.factory.RequiresPresenter;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.mvp.presenter.MenuPresenter;
import cz.alrenex.a4e.mvp.view.IMainView;
import cz.alrenex.a4e.mvp.view.IMenuView;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.adapter.MenuAdapter;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;
import cz.alrenex.a4e.ui.fragment.helper.RecyclerViewHelper;

import java.util.Arrays;
import java.util.List;

@RequiresPresenter(MenuPresenter.class)
public class MenuFragment extends BaseNucleusFragment<MenuPresenter> implements IMenuView, RecyclerViewHelper.RecyclerViewHelperInterface {

    private MenuAdapter adapter;
    private RecyclerViewHelper recyclerViewHelper;

    @BindView(R.id.layout_menu)
    LinearLayout layoutMenu;

    /**
     * Current menu keys, kept so that a refresh without a section change can reuse them without
     * reading the resources again.
     */
    List<String> items;

    @Override
    protected void initAB() {
        hideAB();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAnalytics().reportScreen(getFragmentActivity(), "Menu");
        setHasOptionsMenu(false);
    }

    @Override
    public void setData(User user, boolean navigating) {
        // Fast path: an adapter already exists and the section is not changing, so only the
        // user-dependent content is refreshed from the cached items. On the first call the adapter
        // is null, so the menu is always built.
        if (adapter != null && !adapter.isChangingSections(navigating)) {
            adapter.setItems(items, user);
        } else {
            // In networking mode, both listed event types use the networking array unfiltered.
            // Otherwise each type's own array goes through the presenter's filter. Any other event
            // type always gets the filtered festival array, whatever the flag.
            if (App.getEventManager().getEventType() == 2) {//CONFERENCE
                if (navigating) {
                    items = Arrays.asList(getResources().getStringArray(R.array.navigation_menu_items_conf_networking));
                } else {
                    items = Arrays.asList(getResources().getStringArray(R.array.navigation_menu_items_conf));
                    items = getPresenter().filterMenuItems(items);
                }
            } else
            if (App.getEventManager().getEventType() == 1) {//FESTIVAL
                if (navigating) {
                    items = Arrays.asList(getResources().getStringArray(R.array.navigation_menu_items_conf_networking));
                } else {
                    items = Arrays.asList(getResources().getStringArray(R.array.navigation_menu_items_fest));
                    items = getPresenter().filterMenuItems(items);
                }
            } else {//OTHER
                items = Arrays.asList(getResources().getStringArray(R.array.navigation_menu_items_fest));
                items = getPresenter().filterMenuItems(items);
            }
            // A rebuilt adapter takes the unread count from the old one, so the message badge
            // keeps its value across a section switch.
            if (adapter != null) {
                adapter = new MenuAdapter(items, user, getPresenter(), getPresenter(), adapter.getUnreadMessagesCount());
            } else {
                adapter = new MenuAdapter(items, user, getPresenter(), getPresenter());
            }
            // recyclerViewHelper is set in onCreateView. A setData call before the view exists
            // would throw NullPointerException here.
            recyclerViewHelper.getRecyclerView().setAdapter(adapter);
        }
        // This can be true only after a rebuild, because the fast path required isChangingSections
        // to be false; the new adapter is then switched to the requested section.
        if (adapter.isChangingSections(navigating)) {
            adapter.setSection(navigating);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter answers through showUnreadMessages, which needs the adapter created by
        // setData.
        getPresenter().getUnreadMessage();
        if ("MODELICA19".equals("MFF17") || "MODELICA19".equals("MFDF17") ||
                "MODELICA19".equals("LFS18")) {
            layoutMenu.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());
        } else {
            layoutMenu.setBackgroundColor(getResources().getColor(R.color.menu_color));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container,
                false);
        // The helper is attached while the view is inflated, so recyclerViewHelper is set as soon
        // as the view exists.
        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.settings) {
            Intent intent = BaseFragmentActivity.generateIntent(getActivity(), SettingsFragment.class.getName(), new Bundle());
            getActivity().startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The host activity must implement IMainView; otherwise this cast throws ClassCastException.
     */
    @Override
    public void goToFragment(String keyword) {
        ((IMainView) getActivity()).onMenuItemSelected(keyword);
    }

    @Override
    public void showUnreadMessages(int badgeInteger) {
        // adapter must already exist, and it is created by the first setData call.
        adapter.setMessageBadge(badgeInteger);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.menu_menu);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Returning null leaves the menu rows without dividers.
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the action bar that initAB hid, so the next screen shows it.
        showAB();
    }

    @Override
    public void showProgress(boolean showProgress) {

    }
}
