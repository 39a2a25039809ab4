/*
 * Shows the detail screen for an item whose kind depends on which id key the fragment's arguments
 * carry. onCreate hands those arguments to the presenter and reports the screen for analytics.
 * onViewCreated sets up the list, the event colours and an app-bar offset listener that swaps the
 * compact header and the page indicator as the header collapses. The presenter then calls
 * setDetailData, which fills both header views, the image gallery, the favourite button and the
 * list adapter. The remaining view methods open a session, the chat or a favourite picker dialog,
 * and pass the picker's choices back to the presenter; the gallery page survives recreation
 * through the arguments bundle.
 */
package cz.alrenex.a4e.ui.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import nucleus.factory.RequiresPresenter;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.viewpagerindicator.CirclePageIndicator;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.DetailDataContainer;
import cz.alrenex.a4e.domain.model.Image;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.mvp.presenter.ChatPresenter;
import cz.alrenex.a4e.mvp.presenter.detail.ChatDelegate;
import cz.alrenex.a4e.mvp.presenter.detail.DetailPresenter;
import cz.alrenex.a4e.mvp.view.IDetailView;
import cz.alrenex.a4e.ui.activity.DetailActivity;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.adapter.DetailAdapter;
import cz.alrenex.a4e.ui.adapter.GalleryAdapter;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;
import cz.alrenex.a4e.ui.fragment.chat.ChatFragment;
import cz.alrenex.a4e.ui.fragment.dialog.FavourSessionDialogFragment;
import cz.alrenex.a4e.ui.view.HeaderView;
import cz.alrenex.a4e.utils.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment with detail content (performer, track, session).
 */

@SuppressWarnings("ConstantConditions")
@RequiresPresenter(DetailPresenter.class)
public class DetailFragment extends BaseNucleusFragment<DetailPresenter>
        implements IDetailView, FavourSessionDialogFragment.FavourSessionWithCommonParentSessionDialogListener {

    /**
     * Passed to generateIntent in showSession, so the started DetailActivity gets this fragment's
     * class name.
     */
    public static final String TAG = DetailFragment.class.getName();

    /**
     * Request code given with setTargetFragment, so the picker dialog can call the listener
     * methods at the end of this class.
     */
    public static final int DIALOG_FRAGMENT = 1;
    @BindView(R.id.layout_detail) CoordinatorLayout layoutDetail;
    @BindView(R.id.toolbar_fragment) Toolbar toolbarFragment;
    @BindView(R.id.float_header_view) HeaderView floatHeaderView;
    @BindView(R.id.collapsing_detail) CollapsingToolbarLayout collapsingDetail;
    @BindView(R.id.appbar_detail) AppBarLayout appbarDetail;
    @BindView(R.id.recycler_detail) RecyclerView recycler;
    @BindView(R.id.fab_detail) FloatingActionButton fab;
    @BindView(R.id.detail_placeholder) ViewPager galleryViewpager;
    @BindView(R.id.indicator) CirclePageIndicator indicator;
    @BindView(R.id.toolbar_header_view) HeaderView toolbarHeaderView;
    @BindView(R.id.progress) CircularProgressView progress;

    /**
     * Written into this fragment's own arguments in onSaveInstanceState and read back by
     * showImages, not kept in the outState bundle.
     */
    private static final String KEY_DETAIL_POSITION = "detail_position";

    /**
     * Records which state the offset listener last applied: true after it hid the compact header.
     * It starts false, so the first partly expanded offset hides that header.
     */
    private boolean isHideToolbarView = false;
    /**
     * Set by showImages and read by the offset listener, so the indicator only comes back on
     * expansion when there is more than one image.
     */
    private boolean hasMoreImages = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is initialised from the same arguments that trackScreen inspects next.
        getPresenter().init(getArguments());

        trackScreen();
    }

    /**
     * Checks the keys in a fixed order and reports only the first match. A bundle with both
     * session_id and performer_id is therefore reported as "Session detail". A bundle with none of
     * the keys reports nothing.
     */
    private void trackScreen() {
        Bundle bundle = getArguments();
        if (bundle.containsKey("session_id")) {
            App.getAnalytics().reportScreen(getFragmentActivity(), "Session detail");
            return;
        }

        if (bundle.containsKey("performer_id")) {
            App.getAnalytics().reportScreen(getFragmentActivity(), "Performer detail");
            return;
        }

        if (bundle.containsKey("track_id")) {
            App.getAnalytics().reportScreen(getFragmentActivity(), "Track detail");
            return;
        }

        if (bundle.containsKey("group_id_sessions")) {
            App.getAnalytics().reportScreen(getFragmentActivity(), "Sessions group");
            return;
        }
        if (bundle.containsKey("group_id_performers")) {
            App.getAnalytics().reportScreen(getFragmentActivity(), "Performers group");
            return;
        }
        // A session opened through a performer id is reported under the same screen name as a
        // plain session.
        if (bundle.containsKey("session_with_performer_id")) {
            App.getAnalytics().reportScreen(getFragmentActivity(), "Session detail");
            return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Every line below uses the @BindView fields, so they must already be bound here.
        super.onViewCreated(view, savedInstanceState);

        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling lets list scrolls reach the CoordinatorLayout, which collapses and
        // expands the app bar.
        recycler.setNestedScrollingEnabled(true);

        collapsingDetail.setContentScrimColor(App.getEventManager().getColors().getToolbarColor());

        progress.setColor(App.getEventManager().getColors().getPrimaryColor2());

        recycler.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());

        layoutDetail.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());

        appbarDetail.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Example: with a scroll range of 400, an offset of -400 gives 1.0 (fully collapsed)
            // and -200 gives 0.5. A range of 0 gives NaN, which matches neither branch, so nothing
            // changes.
            int maxScroll = appBarLayout.getTotalScrollRange();
            float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
            // Fully collapsed: show the compact header and hide the gallery indicator. Flipping
            // the flag makes each branch run once per transition rather than on every scroll step.
            if (Float.compare(percentage, 1f) == 0 && isHideToolbarView) {
                toolbarHeaderView.setVisibility(View.VISIBLE);
                isHideToolbarView = !isHideToolbarView;
                indicator.setVisibility(View.GONE);
            } else if (percentage < 1f && !isHideToolbarView) {
                toolbarHeaderView.setVisibility(View.GONE);
                isHideToolbarView = !isHideToolbarView;
                if (hasMoreImages) {
                    indicator.setVisibility(View.VISIBLE);
                }
            }
        });

        // A blank title keeps the collapsing layout's own text empty; the two header views carry
        // the title instead.
        collapsingDetail.setTitle(" ");
        // Before the pager is laid out, a one-shot pre-draw listener removes itself and returns
        // false, which cancels that single draw pass.
        if (galleryViewpager.getWidth() == 0) {
            galleryViewpager.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    galleryViewpager.getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            });
        }
        toolbarHeaderView.setSingleLines();
    }

    @Override
    protected void initAB() {

    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    public void setDetailData(@NonNull final DetailDataContainer headerData) {
        // The progress view is hidden as soon as data arrives, on the first call and on any
        // repeated call.
        showProgress(false);

        floatHeaderView.bindTo(headerData.title);
        toolbarHeaderView.bindTo(headerData.title);

        // After the floating header is laid out, its CoordinatorLayout behavior is run once
        // against the app bar, so it is placed for the current offset before it is drawn. Its
        // layout params must carry a behavior. Returning false skips that one frame.
        floatHeaderView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public boolean onPreDraw() {
                        floatHeaderView.getViewTreeObserver().removeOnPreDrawListener(this);
                        ((CoordinatorLayout.LayoutParams) floatHeaderView.getLayoutParams())
                                .getBehavior().onDependentViewChanged((CoordinatorLayout) floatHeaderView.getParent(), floatHeaderView, appbarDetail);
                        return false;
                    }
                });

        initToolbar();

        // A missing or empty image list becomes a single Image with no id. The gallery then shows
        // one page, which GalleryFragment fills with the placeholder.
        if (headerData.images == null || headerData.images.isEmpty()) {
            List<Image> images = new ArrayList<>();
            images.add(new Image());
            showImages(images);
        } else {
            showImages(headerData.images);
        }

        // Example: type 1 with no program items still shows the button, while type 0 with no items
        // does not, and types 2 and 3 never do. programItems must be non-null, because isEmpty is
        // evaluated before the type 1 check.
        if (headerData.type != 3 && headerData.type != 2 &&
                (!headerData.programItems.isEmpty() || headerData.type == 1)) {
            fab.setVisibility(View.VISIBLE);
            fab.setBackgroundTintList(ColorStateList.valueOf(App.getEventManager().getColors().getPrimaryColor1()));
            fab.setImageResource(R.drawable.ic_like);
            fab.setSelected(false);
            // The presenter receives the whole item list; the cast requires programItems to be an
            // ArrayList.
            fab.setOnClickListener(v -> {
                getPresenter().onFabClicked((ArrayList<ProgramItem>) headerData.programItems);
            });
            // A second parent item hides the button and stops the scan. Any favoured item seen
            // before that switches the button to its selected "cancel" look. Example: [favoured,
            // plain] ends selected; [parent, favoured, parent] sets selected and then hides the
            // button.
            if (!ArrayUtils.isEmpty(headerData.programItems)) {
                int parentCount = 0;
                for (ProgramItem item : headerData.programItems) {
                    if (item.isParent()) {
                        parentCount++;
                        if (parentCount > 1) {
                            fab.setVisibility(View.GONE);
                            break;
                        }
                    }
                    if (item.isFavoured()) {
                        fab.setBackgroundTintList(ColorStateList.valueOf(App.getEventManager().getColors().getSecondColor()));
                        fab.setSelected(true);
                        fab.setImageResource(R.drawable.ic_like_cancel);
                    }
                }
            } else if (headerData.id != null && headerData.isFavoured) {
                fab.setBackgroundTintList(ColorStateList.valueOf(App.getEventManager().getColors().getSecondColor()));
                fab.setSelected(true);
                fab.setImageResource(R.drawable.ic_like_cancel);
            }
        }

        DetailAdapter adapter;
        // Later calls reuse the existing adapter and swap only its data, so the ChatDelegate keeps
        // the id and type from the first call.
        if (recycler.getAdapter() != null) {
            adapter = (DetailAdapter) recycler.getAdapter();
            adapter.setData(headerData.programItems);
        } else {
            ChatDelegate chatDelegate = new ChatDelegate(headerData.id, headerData.type, getContext());
            adapter = new DetailAdapter(headerData.programItems, chatDelegate, headerData);
            recycler.setAdapter(adapter);
        }
        // The presenter handles list item clicks and is re-attached on every call.
        adapter.setOnClickListener(getPresenter());

    }

    public void showImages(List<Image> images) {
        // hasMoreImages is set here on every call; the offset listener reads it when the app bar
        // expands.
        if (images != null && images.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            hasMoreImages = true;
        } else {
            indicator.setVisibility(View.GONE);
            hasMoreImages = false;
        }

        // A new adapter is built on every call. Pages are fragments nested in this one, hence the
        // child fragment manager.
        GalleryAdapter adapter = new GalleryAdapter(getChildFragmentManager(), images);
        galleryViewpager.setAdapter(adapter);
        indicator.setViewPager(galleryViewpager);

        // -1 means no page was saved; otherwise the page stored by onSaveInstanceState is
        // reselected, and that stored value is 0 when the pager was null.
        int previousPosition = getArguments().getInt(KEY_DETAIL_POSITION, -1);
        if (previousPosition != -1) {
            galleryViewpager.setCurrentItem(previousPosition);
        }
    }

    @Override
    public void showSession(Bundle b) {
        // Opens the new detail in its own DetailActivity rather than replacing this fragment.
        startActivity(BaseFragmentActivity.generateIntent(getActivity(), TAG, b, DetailActivity.class));
    }

    @Override
    public void showProgress(boolean shouldShown) {
        if (shouldShown)
            progress.setVisibility(View.VISIBLE);
        else
            progress.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saving into getArguments lets showImages restore the page when the view is rebuilt.
        getArguments().putInt(KEY_DETAIL_POSITION, galleryViewpager == null ? 0 : galleryViewpager.getCurrentItem());
    }

    @Override
    public void showSessionDialog(List<ProgramItem> sessions) {
        FavourSessionDialogFragment dialogFragment = FavourSessionDialogFragment.createInstance(sessions);
        // Setting the target fragment lets the dialog reach the listener methods below, tagged
        // with DIALOG_FRAGMENT.
        dialogFragment.setTargetFragment(this, DIALOG_FRAGMENT);
        dialogFragment.show(getFragmentManager(), FavourSessionDialogFragment.TAG);
    }

    @Override
    public void showChat(int id, String name) {
        // The activity toolbar, made invisible by initToolbar, is shown again and styled for the
        // chat screen.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitle(getString(R.string.chat_title));
        // The fragment's onResume turned the up button off, which took the icon away.
        getFragmentActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getNavigationIcon is only non-null because the up button was enabled just above, so
        // those two lines must stay in this order.
        toolbar.getNavigationIcon().setColorFilter(App.getEventManager().getColors().getTextColor2(), PorterDuff.Mode.SRC_ATOP);
        toolbar.setBackgroundColor(App.getEventManager().getColors().getToolbarColor());
        toolbar.setTitleTextColor(App.getEventManager().getColors().getTextColor2());

        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(ChatPresenter.getArguments(id, name));
        // The chat replaces this fragment in the activity's container.
        getFragmentActivity().replaceFragment(chatFragment);
    }

    @Override
    public DetailAdapter getAdapter() {
        // Returns null until the first setDetailData call has installed an adapter.
        return (DetailAdapter) recycler.getAdapter();
    }

    private void initToolbar() {

        // Guards against a call made while the fragment has no activity or no view.
        if (getActivity() == null || getView() == null) {
            return;
        }

        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);

        // An invisible toolbar means this setup already ran, so repeated setDetailData calls skip
        // it.
        if (toolbar.getVisibility() == View.INVISIBLE) {
            return;
        }

        // The activity toolbar is hidden and the fragment's own toolbar takes over. A drawer-arrow
        // drawable at progress 1 is drawn as a back arrow.
        toolbar.setVisibility(View.INVISIBLE);
        DrawerArrowDrawable drawerArrowDrawable = new DrawerArrowDrawable(getActivity());
        drawerArrowDrawable.setProgress(1.f);
        drawerArrowDrawable.setColor(Color.WHITE);
        toolbarFragment.setNavigationIcon(drawerArrowDrawable);
        toolbarFragment.setNavigationOnClickListener(v -> getActivity().onBackPressed());

    }

    @Override
    public void onAddAllClicked(@NonNull List<ProgramItem> sessions) {
        // Marks every listed session as favoured through the presenter.
        App.getAnalytics().reportEvent("Favorites picker", "Like all", "Button");
        getPresenter().onAllProgramItemsFavourStatusChanged(sessions, true);
    }

    @Override
    public void onProgramItemClicked(@NonNull ProgramItem session) {
        // The analytics action is read from the state before the toggle: an already favoured
        // session is reported as "Dislike".
        String action = session.isFavoured() ? "Dislike" : "Like";
        App.getAnalytics().reportEvent("Favorites picker", action, "Inline");
        getPresenter().onSingleProgramItemFavoured(session);
    }

    @Override
    public void onRemoveAllClicked(@NonNull List<ProgramItem> sessions) {
        // Clears the favourite state of every listed session through the presenter.
        App.getAnalytics().reportEvent("Favorites picker", "Dislike all", "Button");
        getPresenter().onAllProgramItemsFavourStatusChanged(sessions, false);
    }
}
