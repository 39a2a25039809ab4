/*
 * Shows a pull-to-refresh list of events that NavigationPresenter fills through the
 * INavigationView callbacks. A RecyclerViewHelper, attached in onViewCreated, owns the list, its
 * progress spinner and its empty state. Through RecyclerViewHelperInterface it can ask this
 * fragment for the layout manager, adapter and item decoration. The presenter drives loading: the
 * swipe gesture calls refresh, the error snackbar's retry calls obtainEventList, and list clicks
 * reach the presenter as the adapter's click listener. openEvent replaces this screen with
 * MainActivity.
 */
package cz.alrenex.a4e.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import nucleus.factory.RequiresPresenter;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.EventListItem;
import cz.alrenex.a4e.mvp.presenter.NavigationPresenter;
import cz.alrenex.a4e.mvp.view.INavigationView;
import cz.alrenex.a4e.ui.activity.MainActivity;
import cz.alrenex.a4e.ui.adapter.NavigationAdapter;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;
import cz.alrenex.a4e.ui.fragment.helper.RecyclerViewHelper;
import cz.alrenex.a4e.utils.ArrayUtils;

import java.util.List;

@RequiresPresenter(NavigationPresenter.class)
public class NavigationFragment extends BaseNucleusFragment<NavigationPresenter> implements INavigationView, RecyclerViewHelper.RecyclerViewHelperInterface {
    public static final String TAG = NavigationFragment.class.getName();

    /**
     * Stays null until the first non-empty list arrives, so getAdapter returns null before then.
     */
    private NavigationAdapter adapter;

    @BindView(R.id.img_logo_background)
    ImageView logoBgr;
    @BindView(R.id.layout_logo)
    FrameLayout logoLayout;
    @BindView(R.id.img_logo)
    ImageView logoImg;
    @BindView(android.R.id.progress)
    CircularProgressView progressView;
    @BindView(R.id.layout)
    RelativeLayout layoutNavigation;
    @BindView(R.id.swipe_program)
    SwipeRefreshLayout swipeLayout;

    private RecyclerViewHelper recyclerViewHelper;

    int lastScrollY;


    /**
     * Retry calls obtainEventList rather than refresh, so the snackbar and the swipe gesture reach
     * different presenter methods.
     */
    private View.OnClickListener onRetryClick = view -> getPresenter().obtainEventList();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_navigation, container, false);
    }

    @Override
    protected String getTitle() {
        return " ";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutNavigation.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_colour));
        progressView.setColor(ContextCompat.getColor(getContext(), R.color.main_colour_1));
        // The helper must be attached and given the view before showProgress or setDataToView run,
        // since both dereference recyclerViewHelper.
        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);

        // The refresh spinner takes the event's primary colour from the event manager, while the
        // background and progress colours above come from fixed resources.
        swipeLayout.setColorSchemeColors(App.getEventManager().getColors().getPrimaryColor1());
        swipeLayout.setOnRefreshListener(() -> getPresenter().refresh());
    }

    @Override
    protected void initAB() {

    }

    @Override
    protected void baseSettingsAB() {

    }

    @Override
    public void showProgress(boolean flag) {
        recyclerViewHelper.showProgress(flag);
    }

    @Override
    public void openEvent() {
        // finish follows startActivity so this screen is closed and leaves the back stack once
        // MainActivity opens.
        startActivity(new Intent(getActivity(), MainActivity.class));
        finish();
    }

    @Override
    public void setDataToView(@NonNull List<EventListItem> items) {
        // An empty list only shows the empty state and leaves the adapter and its old items as
        // they were. The first non-empty list creates the adapter and registers the presenter as
        // its click listener. Later lists just swap the items, so 5 items followed by 3 items
        // reuse one adapter.
        if (!ArrayUtils.isEmpty(items)) {
            if (adapter == null) {
                adapter = new NavigationAdapter(items);
                recyclerViewHelper.getRecyclerView().setAdapter(adapter);
                adapter.setOnClickListener(getPresenter());
            } else {
                adapter.setItems(items);
            }

            recyclerViewHelper.showEmpty(false);
        } else {
            recyclerViewHelper.showEmpty(true);
        }
    }

    @Override
    public void setRefreshing(boolean flag) {
        swipeLayout.setRefreshing(flag);
    }

    @Override
    public void showErrorSnackbar() {
        showSnack(R.string.error_no_connection, getString(R.string.navigation_snackbar_retry), onRetryClick);
    }


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }


    /**
     * Returning null supplies no item decoration.
     */
    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }
}
