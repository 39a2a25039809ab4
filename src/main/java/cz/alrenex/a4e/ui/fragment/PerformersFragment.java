/*
 * Shows a themed list of performers and groups with a tag filter button, a strip of the chosen
 * tags and a banner with the current search text, and hands every user action to a Nucleus
 * presenter. The presenter is set up from the fragment arguments in onCreate and then drives the
 * screen through the IPerformersView callbacks, which fill the adapter, switch the empty and
 * progress states and open dialogs. RecyclerViewHelper owns the list and takes its layout manager,
 * adapter and divider from this fragment, so the adapter stays null until the first non-empty data
 * arrives. The tag and favourite dialogs answer through the listener methods, which again call
 * into the presenter.
 */
package cz.alrenex.a4e.ui.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import nucleus.factory.RequiresPresenter;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Group;
import cz.alrenex.a4e.domain.model.Performer;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.mvp.presenter.PerformersPresenter;
import cz.alrenex.a4e.mvp.view.IPerformersView;
import cz.alrenex.a4e.ui.activity.DetailActivity;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.adapter.PerformersWithGroupsAdapter;
import cz.alrenex.a4e.ui.fragment.base.BaseSearchNucleusFragment;
import cz.alrenex.a4e.ui.fragment.dialog.FavourSessionDialogFragment;
import cz.alrenex.a4e.ui.fragment.dialog.TagCheckDialogFragment;
import cz.alrenex.a4e.ui.fragment.helper.RecyclerViewHelper;
import cz.alrenex.a4e.utils.ConfFestUtils;

import java.util.List;
import java.util.Set;

/**
 * Performers Screen
 */
@RequiresPresenter(PerformersPresenter.class)
public class PerformersFragment extends BaseSearchNucleusFragment<PerformersPresenter> implements IPerformersView, FavourSessionDialogFragment.FavourSessionWithCommonParentSessionDialogListener, TagCheckDialogFragment.OnTagCheckDialogListener, RecyclerViewHelper.RecyclerViewHelperInterface {

    /**
     * Full class name; besides naming the class it is passed to
     * TagCheckDialogFragment.createInstance together with the tag names.
     */
    public static final String TAG = PerformersFragment.class.getName();
    @BindView(R.id.btn_filter_by_tags)
    FloatingActionButton fabTag;
    @BindView(R.id.layout_tags_inner)
    LinearLayout linearLayoutTags;
    @BindView(R.id.layout_performers)
    FrameLayout frameLayoutPerformers;
    @BindView(R.id.layout_tags)
    FrameLayout frameLayoutTags;
    @BindView(R.id.layout_searching)
    FrameLayout frameLayoutSearch;
    @BindView(R.id.txt_searched_string)
    TextView txtSearchedString;
    @BindView(R.id.txt_searched_string_title)
    TextView txtSearchedStringTitle;
    @BindView(android.R.id.progress)
    CircularProgressView progressView;
    private static final int FILTER_BY_TAG_REQUEST_CODE = 16;
    public static final int DIALOG_FRAGMENT = 1;
    private PerformersWithGroupsAdapter adapter;
    private RecyclerViewHelper recyclerViewHelper;
    /**
     * While true the next filterByQuery call is skipped; onViewCreated sets it and that call
     * clears it, so only later queries reach the presenter.
     */
    private boolean notRunSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAnalytics().reportScreen(getFragmentActivity(), "Performers");
        // The presenter gets the arguments here, before any view exists, so its state is ready
        // once the view callbacks start; getArguments is null when the fragment was created
        // without a bundle.
        getPresenter().init(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_performers, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //set up views
        frameLayoutPerformers.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());
        fabTag.setBackgroundTintList(ColorStateList.valueOf(App.getEventManager().getColors().getPrimaryColor2()));
        fabTag.setRippleColor(App.getEventManager().getColors().getPrimaryColor1());
        frameLayoutTags.setBackgroundColor(App.getEventManager().getColors().getPrimaryColor1());
        frameLayoutSearch.setBackgroundColor(App.getEventManager().getColors().getPrimaryColor1());
        txtSearchedString.setTextColor(App.getEventManager().getColors().getTextColor2());
        txtSearchedStringTitle.setTextColor(App.getEventManager().getColors().getTextColor2());
        progressView.setColor(App.getEventManager().getColors().getPrimaryColor1());

        // The button starts hidden and appears only when the presenter calls showTagBtn.
        fabTag.hide();

        // The helper is attached before onViewCreated(view) so it can take the layout manager,
        // adapter and divider from the interface methods below while it builds the list.
        recyclerViewHelper = RecyclerViewHelper.attach(this);

        recyclerViewHelper.onViewCreated(view);

        // The list is recoloured only after the helper has set it up on the view, so
        // getRecyclerView is asked for after that step.
        recyclerViewHelper.getRecyclerView().setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());

        // Reset on every view creation, so after the view is recreated its first search event is
        // ignored again.
        notRunSearch = true;
    }

    @Override
    protected void initAB() {
        //this unused method is here because of the base class
    }

    @Override
    public void setData(List<Group> groups, List<Performer> performers) {
        // An empty performer list clears the previous items and shows the empty state.
        if (!performers.isEmpty()) {
            // The adapter is made lazily on the first non-empty list and only then attached to the
            // list and given the presenter as item and group click listener; later calls just swap
            // the items.
            if (adapter == null) {
                adapter = new PerformersWithGroupsAdapter(performers, groups);
                recyclerViewHelper.getRecyclerView().setAdapter(adapter);
                adapter.setOnClickListener(getPresenter());
                adapter.setOnGroupClickListener(getPresenter());
            } else {
                adapter.setItems(performers, groups);
            }
            // make sure layout is visible
            recyclerViewHelper.showEmpty(false);
        } else {
            // If the first data is empty no adapter is made yet and only the empty state is shown;
            // an existing adapter is still cleared so old rows do not stay behind the empty state.
            if (adapter != null) {
                adapter.setItems(performers, groups);
            }
            recyclerViewHelper.showEmpty(true);
        }

    }

    @Override
    public void showDetail(Bundle data) {
        // Opens DetailActivity hosting the fragment named by DetailFragment.TAG, handing it the
        // presenter's bundle.
        startActivity(BaseFragmentActivity.generateIntent(getActivity(), DetailFragment.TAG, data, DetailActivity.class));
    }

    @Override
    protected String getTitle() {
        return ConfFestUtils.getTitle(getContext(), getString(R.string.menu_performers));
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A new layout manager is returned on each call.
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Null until setData first gets a non-empty performer list.
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Dividers use the event's text colour and take their left and right margins from two
        // dimension resources.
        return new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(App.getEventManager().getColors().getTextColor1(14))
                .marginResId(R.dimen.divider_margin_photo, R.dimen.divider_margin)
                .build();
    }

    @OnClick(R.id.btn_filter_by_tags)
    public void onFilterByTagsClicked() {
        // The dialog is built from the presenter's current tag list; setting this fragment as its
        // target lets the dialog reach it with FILTER_BY_TAG_REQUEST_CODE.
        TagCheckDialogFragment dialog = TagCheckDialogFragment.createInstance(getPresenter().getTagNameArrayList(), TAG);
        dialog.setTargetFragment(this, FILTER_BY_TAG_REQUEST_CODE);
        dialog.show(getFragmentActivity().getSupportFragmentManager(), TagCheckDialogFragment.TAG);
    }

    @Override
    public void showTagBtn() {
        // The visibility check keeps repeated calls from replaying the show animation on a button
        // that is already visible.
        if (fabTag.getVisibility() != View.VISIBLE) {
            fabTag.show();
        }
    }

    @Override
    public void updateTags(@Nullable Set<String> tagNames) {
        // Old tag views are removed first, so each call rebuilds the strip instead of adding to
        // it; a null or empty set hides the strip.
        linearLayoutTags.removeAllViews();
        if (tagNames == null || tagNames.isEmpty()) {
            frameLayoutTags.setVisibility(View.GONE);
        } else {
            frameLayoutTags.setVisibility(View.VISIBLE);
            for (String tagName : tagNames) {
                // One TextView per tag, in the set's iteration order; it is inflated with
                // attachToRoot false and then added so the parent's layout params apply.
                TextView tvTag = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.text_tag, linearLayoutTags, false);
                tvTag.setText(tagName);
                tvTag.setTextColor(App.getEventManager().getColors().getTextColor2());
                linearLayoutTags.addView(tvTag);
            }
        }
    }

    @Override
    public void onTagCheckDialogDismiss() {
        // After the dialog closes the presenter is asked to recompute the tags.
        getPresenter().refreshTags();
    }

    @Override
    public void showSearchedString(String query) {
        // The banner shows the query text as given; hideSearchedString hides it again.
        frameLayoutSearch.setVisibility(View.VISIBLE);
        txtSearchedString.setText(query);

    }

    @Override
    public void hideSearchedString() {
        frameLayoutSearch.setVisibility(View.GONE);
    }

    @Override
    protected void filterByQuery(com.jakewharton.rxbinding.widget.SearchViewQueryTextEvent searchQuery) {
        // Analytics are only reported for queries that actually reach the presenter.
        if (!notRunSearch) {
            App.getAnalytics().reportEvent("Performers", "Search", null);
            getPresenter().filterByQuery(searchQuery);
        }
        notRunSearch = false;
    }

    @Override
    public void showSessionDialog(List<ProgramItem> items) {
        FavourSessionDialogFragment fav = FavourSessionDialogFragment.createInstance(items);
        // DIALOG_FRAGMENT is the request code; the dialog answers through onAddAllClicked,
        // onProgramItemClicked and onRemoveAllClicked.
        fav.setTargetFragment(this, DIALOG_FRAGMENT);
        fav.show(getFragmentManager(), FavourSessionDialogFragment.TAG);
    }

    @Override
    public void showError() {
        // Needs the fragment's view to still exist, since the snackbar is anchored to it.
        Snackbar.make(getView(), R.string.program_error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean show) {
        recyclerViewHelper.showProgress(show);
    }

    @Override
    public void onAddAllClicked(@NonNull List<ProgramItem> parentSessionItems) {
        // Add all and remove all share one presenter method, told apart by the boolean.
        getPresenter().onAllProgramItemsFavourStatusChanged(parentSessionItems, true);
    }

    @Override
    public void onProgramItemClicked(@NonNull ProgramItem programItem) {
        getPresenter().onSingleProgramItemFavoured(programItem);
    }

    @Override
    public void onRemoveAllClicked(@NonNull List<ProgramItem> parentSessionItems) {
        getPresenter().onAllProgramItemsFavourStatusChanged(parentSessionItems, false);
    }
}
