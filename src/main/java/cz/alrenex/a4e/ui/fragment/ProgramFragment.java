/*
 * Shows the event program in a RecyclerView supplied by RecyclerViewHelper, fed by a Nucleus
 * ProgramPresenter that pushes data through setDataToView and addNewProgramItems. Two scroll
 * listeners share fragment state: one asks the presenter for more items when the last visible row
 * nears the end, guarded by the loading flag that the data callbacks clear; the other shifts the
 * logo images at different speeds and fades the activity toolbar in or out. onResume hides the
 * toolbar and places the content container below a dummy view, and onPause reverses both. Item
 * clicks and sub-session dialog callbacks are passed on to the presenter.
 */
package cz.alrenex.a4e.ui.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import nucleus.factory.RequiresPresenter;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.squareup.picasso.Picasso;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.mvp.presenter.ProgramPresenter;
import cz.alrenex.a4e.mvp.view.IProgramView;
import cz.alrenex.a4e.ui.activity.DetailActivity;
import cz.alrenex.a4e.ui.activity.EventsActivity;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.adapter.ILoadMoreListener;
import cz.alrenex.a4e.ui.adapter.ProgramWithMyProgramAdapter;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;
import cz.alrenex.a4e.ui.fragment.dialog.FavourSessionDialogFragment;
import cz.alrenex.a4e.ui.fragment.helper.RecyclerViewHelper;
import cz.alrenex.a4e.utils.EventState;
import cz.alrenex.a4e.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for displaying program.
 */
@RequiresPresenter(ProgramPresenter.class)
public class ProgramFragment extends BaseNucleusFragment<ProgramPresenter>
        implements IProgramView, FavourSessionDialogFragment.FavourSessionWithCommonParentSessionDialogListener,
        RecyclerViewHelper.RecyclerViewHelperInterface {

    public static final String TAG = ProgramFragment.class.getName();

    /**
     * Request code given to setTargetFragment for the sub-session dialog, so a result from that
     * dialog can be matched to this fragment.
     */
    private static final int RC_FAVOUR_SUBSESSIONS = 124;

    @BindView(R.id.layout) RelativeLayout layout;
    @BindView(R.id.layout_logo) FrameLayout logoLayout;
    @BindView(R.id.swipe_program) SwipeRefreshLayout swipeLayout;
    @BindView(R.id.img_logo_background) ImageView logoBgr;
    @BindView(R.id.img_logo) ImageView logoImg;
    @BindView(android.R.id.progress) CircularProgressView progressView;

    private ProgramWithMyProgramAdapter programAdapter;

    private RecyclerViewHelper recyclerViewHelper;

    private ILoadMoreListener onLoadMoreListener;

    private RecyclerView.OnScrollListener onScrollListener;

    /**
     * True from a load-more request until the next setDataToView or addNewProgramItems call, so
     * further scrolling does not fire duplicate requests.
     */
    boolean loading;
    /**
     * Rows from the end at which more items are requested; with 100 items, 100 <= last + 30 first
     * holds when the last visible position reaches 70.
     */
    private int visibleThreshold = 30;
    private int lastVisibleItem;
    private int totalItemCount;
    /**
     * Top offset of the first child the last time the logo was moved; it is only updated while the
     * toolbar stays hidden.
     */
    int lastScrollY;
    /**
     * Starts true; showToolbar and hideToolbar check it so each colour animation runs only on an
     * actual change of state.
     */
    boolean toolbarVisible = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_program, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The helper must be attached and given the view before its RecyclerView is read; the cast
        // expects the LinearLayoutManager that getLayoutManager below creates.
        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);
        final LinearLayoutManager linearLayoutManager =
                (LinearLayoutManager) recyclerViewHelper.getRecyclerView().getLayoutManager();
        recyclerViewHelper.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On each scroll, compares the adapter size with the last visible position;
                // loading is set even when no listener is registered yet, and setDataToView clears
                // it again.
                totalItemCount = getAdapter().getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    loading = true;
                }
            }
        });
        // All colours come from the current event's theme rather than from the layout.
        layout.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());
        progressView.setColor(App.getEventManager().getColors().getPrimaryColor1());
        swipeLayout.setColorSchemeColors(App.getEventManager().getColors().getPrimaryColor1());

        // Pull to refresh reports analytics and asks the presenter to reload; the presenter stops
        // the indicator through setRefreshing.
        swipeLayout.setOnRefreshListener(() -> {
            App.getAnalytics().reportEvent("Program", "Pull to refresh", "Networking");
            getPresenter().refresh();
        });

        // Remote images load only when the presenter has an ID; without a logo ID,
        // initDynamicImage falls back to a bundled drawable.
        if (getPresenter().getLogoID() != null) {
            Picasso.with(getContext())
                    .load(UiUtils.urlFromImageServer(getPresenter().getLogoID(), getContext()))
                    .into(logoImg, null);
        }
        if (getPresenter().getBackgroundID() != null) {
            Picasso.with(getContext())
                    .load(UiUtils.urlFromImageServerScreenWidth(getPresenter().getBackgroundID(), getContext()))
                    .into(logoBgr, null);
        }

        // Must run after recyclerViewHelper.onViewCreated, because it reads the helper's
        // RecyclerView.
        initLogoAnimation();

        initDynamicImage();

        if (App.startApp && "MODELICA19".equals("OHF17")) {
            App.startApp = false;
            new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.sponsors))
                    .setMessage(getString(R.string.sponsors2))
                    .setPositiveButton(R.string.sponsors_close, (dialog, which) -> { })
                    .show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes onResume: the toolbar fades back in and the content container goes back below the
        // toolbar.
        showToolbar();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getActivity().findViewById(R.id.layout_container).getLayoutParams();
        lp.addRule(RelativeLayout.BELOW, R.id.toolbar);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes only the logo listener kept in the field; the helper is null when no view was
        // ever created.
        if (recyclerViewHelper != null) {
            recyclerViewHelper.getRecyclerView().removeOnScrollListener(onScrollListener);
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.menu_program);
    }

    @Override
    protected void initAB() {
        baseSettingsAB();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAnalytics().reportScreen(getFragmentActivity(), "Program");
        EventState eventState = new EventState();
        // When EventState asks for navigation, EventsActivity is opened and this screen finishes
        // instead of showing the program.
        if (eventState.goToNavigation()) {
            startActivity(new Intent(getActivity(), EventsActivity.class));
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getActivity().findViewById(R.id.layout_container).getLayoutParams();
        lp.addRule(RelativeLayout.BELOW, R.id.layout_dummy);
        hideToolbar();
    }

    /**
     * Add-all and remove-all from the sub-session dialog reach the same presenter method,
     * differing only in the favour flag.
     */
    @Override
    public void onAddAllClicked(@NonNull List<ProgramItem> programInMenuItems) {
        getPresenter().onAllProgramItemsFavourStatusChanged(programInMenuItems, true);
    }

    @Override
    public void onProgramItemClicked(@NonNull ProgramItem programItem) {
        getPresenter().onSingleProgramItemFavoured(programItem);
    }

    @Override
    public void onRemoveAllClicked(@NonNull List<ProgramItem> programInMenuItems) {
        getPresenter().onAllProgramItemsFavourStatusChanged(programInMenuItems, false);
    }

    /**
     * An empty list shows the empty state and leaves any existing adapter untouched; the first
     * non-empty list builds the adapter, and later lists replace its items.
     */
    @Override
    public void setDataToView(@NonNull List<ProgramItem> programListItems,
                              @NonNull List<ProgramItem> programInMenuList,
                              @NonNull List<ProgramItem> favouritesIds) {
        recyclerViewHelper.showEmpty(programListItems.isEmpty());

        if (!programListItems.isEmpty()) {
            if (programAdapter == null) {
                programAdapter = new ProgramWithMyProgramAdapter(programListItems, programInMenuList, favouritesIds);
                recyclerViewHelper.getRecyclerView().setAdapter(programAdapter);

                programAdapter.setOnClickListener(getPresenter());
                programAdapter.setOpenProgramClickListener(() -> getFragmentActivity()
                        .replaceFragment(MyProgramFragment.newInstance(), true));

                // The presenter becomes the load-more listener only here, so no load-more request
                // is made before the first non-empty data.
                onLoadMoreListener = getPresenter();

                programAdapter.setOverlayImage(getPresenter().getOverlayID());
            } else {
                programAdapter.setItems(programListItems, programInMenuList, favouritesIds);
            }
        }
        loading = false;

    }

    /**
     * Expects setDataToView to have created the adapter first.
     */
    @Override
    public void addNewProgramItems(@NonNull List<ProgramItem> programListItems) {
        programAdapter.addItems(programListItems);
        loading = false;
    }

    @Override
    public void showError() {
        Snackbar.make(getView(), R.string.program_error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showWait() {
        Snackbar.make(getView(), R.string.program_wait, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean show) {
        recyclerViewHelper.showProgress(show);
    }

    @Override
    public void setRefreshing(boolean b) {
        swipeLayout.setRefreshing(b);
    }

    @Override
    public void showDialogWithSubSessions(@NonNull ArrayList<ProgramItem> subSessions) {
        // The target fragment lets the dialog call back into this fragment through the listener
        // interface it implements.
        FavourSessionDialogFragment dialogFragment = FavourSessionDialogFragment.createInstance(subSessions);
        dialogFragment.setTargetFragment(this, RC_FAVOUR_SUBSESSIONS);
        dialogFragment.show(getFragmentManager(), FavourSessionDialogFragment.TAG);
    }

    @Override
    public void showDetail(@NonNull Bundle bundle) {
        startActivity(BaseFragmentActivity.generateIntent(getActivity(), DetailFragment.TAG,
                bundle, DetailActivity.class));
    }

    protected void showToolbar() {
        if (!toolbarVisible) {
            toolbarVisible = true;
            changeToolbarVisibility(false);
        }
    }

    protected void hideToolbar() {
        if (toolbarVisible) {
            changeToolbarVisibility(true);
            toolbarVisible = false;
        }
    }

    /**
     * With b true, the toolbar background and title fade from the theme colours to 0 (fully
     * transparent); with b false they fade back. ArgbEvaluator blends each channel, so alpha fades
     * smoothly instead of the raw ints being interpolated.
     */
    private void changeToolbarVisibility(boolean b) {
        int titleColorFrom = 0;
        int titleColorTo = 0;
        int backColorFrom = 0;
        int backColorTo = 0;

        Toolbar tb = (Toolbar) getActivity().findViewById(R.id.toolbar);
        if (b) {
            backColorFrom = App.getEventManager().getColors().getToolbarColor();
            backColorTo = 0;
            titleColorFrom = App.getEventManager().getColors().getTextColor2();
            titleColorTo = 0;
        } else {
            backColorFrom = 0;
            backColorTo = App.getEventManager().getColors().getToolbarColor();
            titleColorFrom = 0;
            titleColorTo = App.getEventManager().getColors().getTextColor2();
        }
        // ObjectAnimator drives the named property through its setter, here setBackgroundColor on
        // the toolbar.
        ObjectAnimator colorAnimation = ObjectAnimator.ofInt(tb, "backgroundColor", backColorFrom, backColorTo);
        colorAnimation.setEvaluator(new ArgbEvaluator());
        colorAnimation.start();
        // The title view is taken as the first TextView child of the toolbar.
        ObjectAnimator titleColor = ObjectAnimator.ofInt(findToolbarTitle(tb), "textColor", titleColorFrom, titleColorTo);
        titleColor.setEvaluator(new ArgbEvaluator());
        titleColor.start();
    }

    /**
     * Without a remote logo, looks up a drawable named header_logo at runtime; getIdentifier
     * returns 0 when it is absent, and the logo background is then cleared.
     */
    private void initDynamicImage() {
        if (getPresenter().getLogoID() == null) {
            String customLogoUrl = "header_logo";
            int identifier = getResources().getIdentifier(customLogoUrl, "drawable", getActivity().getPackageName());
            if (identifier > 0) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), identifier);
                UiUtils.setBackground(logoImg, drawable);
            } else {
                UiUtils.setBackground(logoImg, null);
            }
        }
    }

    private void initLogoAnimation() {
        final RecyclerView program = recyclerViewHelper.getRecyclerView();
        // Kept in a field so onDestroy can remove this listener.
        onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View view = program.getChildAt(0);
                // The first child's top is 0 at rest and negative as the list scrolls up. With a
                // logo_height of 200px the limit is -100: a top of -120 shows the toolbar, while a
                // top of -40 hides it and moves the logo by -20 and the background by -13 (integer
                // division).
                int scrollY = (view == null) ? 0 : view.getTop();
                int firstVisibleItemPosition = ((LinearLayoutManager) program.getLayoutManager()).findFirstVisibleItemPosition();
                if (lastScrollY != scrollY) {
                    if (scrollY < -(getResources().getDimensionPixelOffset(R.dimen.logo_height) / 2) || firstVisibleItemPosition > 0) {
                        //show toolbar
                        showToolbar();
                    } else {
                        //hide toolbar
                        hideToolbar();
                        lastScrollY = scrollY;
                        logoImg.setTranslationY(lastScrollY / 2);
                        logoBgr.setTranslationY(lastScrollY / 3);
                    }
                }
            }
        };
        program.addOnScrollListener(onScrollListener);
    }

    /**
     * Returns null when the toolbar has no TextView child.
     */
    private TextView findToolbarTitle(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); ++i) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                return (TextView) child;
            }
        }
        return null;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Called back by RecyclerViewHelper, as are the two methods below; getAdapter is null
        // until the first non-empty data, and no item decoration is used.
        return new LinearLayoutManager(getContext());
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return programAdapter;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }
}
