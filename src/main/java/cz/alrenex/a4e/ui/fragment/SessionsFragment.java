/*
 * Shows the event's program items grouped by group, with a tag bar, a filter-by-tag button, a
 * search banner and a favour dialog for sub-sessions, all driven by the SessionsPresenter that
 * Nucleus attaches. The presenter pushes state in through the ISessionsView methods: data, tags,
 * progress and search text. User actions flow back out: adapter clicks go straight to the
 * presenter, search queries pass through filterByQuery, and the two dialogs report to this
 * fragment through their listener interfaces, which forward to the presenter. Colors are read from
 * the event manager's color set when the view is created.
 */
package cz.alrenex.a4e.ui.fragment;

import cz.alrenex.a4e.R;

@nucleus.factory.RequiresPresenter(cz.alrenex.a4e.mvp.presenter.SessionsPresenter.class)
public class SessionsFragment extends cz.alrenex.a4e.ui.fragment.base.BaseSearchNucleusFragment<cz.alrenex.a4e.mvp.presenter.SessionsPresenter> implements cz.alrenex.a4e.mvp.view.ISessionsView, cz.alrenex.a4e.ui.fragment.dialog.FavourSessionDialogFragment.FavourSessionWithCommonParentSessionDialogListener, cz.alrenex.a4e.ui.fragment.dialog.TagCheckDialogFragment.OnTagCheckDialogListener, cz.alrenex.a4e.ui.fragment.helper.RecyclerViewHelper.RecyclerViewHelperInterface {
    /**
     * Used as the fragment's tag and also passed into the tag dialog when it is created.
     */
    public static final String TAG = "cz.alrenex.a4e.ui.fragment.SessionsFragment";
    /**
     * Request code given with setTargetFragment when the sub-session favour dialog is shown.
     */
    private static final int RC_FAVOUR_SUBSESSIONS = 124;
    private static final int FILTER_BY_TAG_REQUEST_CODE = 16;
    @butterknife.BindView(R.id.layout_tags_inner)
    android.widget.LinearLayout linearLayoutTags;
    @butterknife.BindView(R.id.layout_tags)
    android.widget.FrameLayout frameLayoutTags;
    @butterknife.BindView(R.id.layout_session)
    android.widget.FrameLayout layoutSessions;
    @butterknife.BindView(android.R.id.progress)
    com.github.rahatarmanahmed.cpv.CircularProgressView progressView;
    @butterknife.BindView(R.id.btn_filter_by_tags)
    android.support.design.widget.FloatingActionButton fabTag;
    @butterknife.BindView(R.id.layout_searching)
    android.widget.FrameLayout frameLayoutSearch;
    @butterknife.BindView(R.id.txt_searched_string)
    android.widget.TextView txtSearchedString;
    @butterknife.BindView(R.id.txt_searched_string_title)
    android.widget.TextView txtSearchedStringTitle;
    /**
     * Built by setDataToView on the first non-empty data set, so it is null before that and
     * getAdapter returns null.
     */
    private cz.alrenex.a4e.ui.adapter.SessionsWithGroupsAdapter adapter;
    private cz.alrenex.a4e.ui.fragment.helper.RecyclerViewHelper recyclerViewHelper;
    /**
     * Guard for filterByQuery. It is set true in onViewCreated so the first query event after each
     * view creation is ignored, and that first event clears it.
     */
    private boolean notRunSearch;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports one screen view per fragment creation, not per view recreation.
        cz.alrenex.a4e.App.getAnalytics().reportScreen(getFragmentActivity(), "Sessions");
    }

    @android.support.annotation.Nullable
    @java.lang.Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sessions, container, false);
    }

    @java.lang.Override
    public void onViewCreated(android.view.View view, @android.support.annotation.Nullable
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All colors come from the event manager's color set at view creation. Views built later,
        // such as tag labels and dividers, read the same set when they are made.
        fabTag.setBackgroundTintList(android.content.res.ColorStateList.valueOf(cz.alrenex.a4e.App.getEventManager().getColors().getPrimaryColor2()));
        fabTag.setRippleColor(cz.alrenex.a4e.App.getEventManager().getColors().getPrimaryColor1());
        layoutSessions.setBackgroundColor(cz.alrenex.a4e.App.getEventManager().getColors().getBackgroundColor());
        frameLayoutTags.setBackgroundColor(cz.alrenex.a4e.App.getEventManager().getColors().getPrimaryColor1());
        frameLayoutSearch.setBackgroundColor(cz.alrenex.a4e.App.getEventManager().getColors().getPrimaryColor1());
        progressView.setColor(cz.alrenex.a4e.App.getEventManager().getColors().getPrimaryColor1());
        txtSearchedString.setTextColor(cz.alrenex.a4e.App.getEventManager().getColors().getTextColor2());
        txtSearchedStringTitle.setTextColor(cz.alrenex.a4e.App.getEventManager().getColors().getTextColor2());
        // The helper must be attached and given the view before setEmptyText, showEmpty or
        // showProgress are used on it, since the field is null until here.
        recyclerViewHelper = cz.alrenex.a4e.ui.fragment.helper.RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);
        // The tag button starts hidden and stays hidden until the presenter calls showTagBtn.
        fabTag.hide();
        recyclerViewHelper.setEmptyText(R.string.no_data);
        // Arms the skip of the first query event; see filterByQuery.
        notRunSearch = true;
    }

    @java.lang.Override
    protected void initAB() {
    }

    @java.lang.Override
    protected java.lang.String getTitle() {
        return getString(R.string.menu_sessions);
    }

    @java.lang.Override
    public void showTagBtn() {
        // Skips show() when the button is already visible, so repeated presenter calls leave it as
        // it is.
        if (fabTag.getVisibility() != android.view.View.VISIBLE) {
            fabTag.show();
        }
    }

    @java.lang.Override
    public void updateTags(@android.support.annotation.Nullable
    java.util.Set<java.lang.String> set) {
        // Old labels are cleared first so each call rebuilds the bar from the given set instead of
        // appending to it; calling twice with {"A","B"} still leaves two labels.
        linearLayoutTags.removeAllViews();
        // Null and empty sets are treated alike: the whole bar is hidden.
        if ((set == null) || set.isEmpty()) {
            frameLayoutTags.setVisibility(android.view.View.GONE);
            return;
        }
        frameLayoutTags.setVisibility(android.view.View.VISIBLE);
        android.widget.TextView txt;
        for (java.lang.String tag : set) {
            // Inflated with the row as parent so its layout params apply, but not attached
            // (false), because addView below adds it.
            txt = ((android.widget.TextView) (android.view.LayoutInflater.from(getActivity()).inflate(R.layout.text_tag, linearLayoutTags, false)));
            txt.setText(tag);
            txt.setTextColor(cz.alrenex.a4e.App.getEventManager().getColors().getTextColor2());
            linearLayoutTags.addView(txt);
        }
    }

    @java.lang.Override
    public void setDataToView(@android.support.annotation.NonNull
    java.util.List<cz.alrenex.a4e.domain.model.ProgramItem> data, java.util.List<cz.alrenex.a4e.domain.model.Group> groups) {
        // Empty data only switches on the empty state; the adapter, if any, keeps its previous
        // items.
        if (!data.isEmpty()) {
            if (adapter == null) {
                // The first non-empty load builds the adapter and registers the presenter for item
                // and group clicks. Later loads reuse it through setItems.
                adapter = new cz.alrenex.a4e.ui.adapter.SessionsWithGroupsAdapter(data, groups);
                recyclerViewHelper.getRecyclerView().setAdapter(adapter);
                adapter.setOnClickListener(getPresenter());
                adapter.setOnGroupClickListener(getPresenter());
            } else {
                adapter.setItems(data, groups);
            }
            recyclerViewHelper.showEmpty(false);
        } else {
            recyclerViewHelper.showEmpty(true);
        }
    }

    @java.lang.Override
    public void showDetail(android.os.Bundle args) {
        // Opens DetailFragment inside DetailActivity, passing the presenter-supplied arguments
        // unchanged.
        startActivity(cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity.generateIntent(getActivity(), cz.alrenex.a4e.ui.fragment.DetailFragment.TAG, args, cz.alrenex.a4e.ui.activity.DetailActivity.class));
    }

    @java.lang.Override
    public void showError() {
    }

    @java.lang.Override
    public void showProgress(boolean show) {
        recyclerViewHelper.showProgress(show);
    }

    @java.lang.Override
    public android.support.v7.widget.RecyclerView.LayoutManager getLayoutManager() {
        // Returns a new vertical LinearLayoutManager on every call.
        return new android.support.v7.widget.LinearLayoutManager(getActivity());
    }

    @java.lang.Override
    public android.support.v7.widget.RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @java.lang.Override
    public android.support.v7.widget.RecyclerView.ItemDecoration getItemDecoration() {
        // Dividers use the event's text color, with left and right margins taken from the two
        // dimension resources in that order.
        return new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity()).color(cz.alrenex.a4e.App.getEventManager().getColors().getTextColor1(14)).marginResId(R.dimen.divider_margin_photo, R.dimen.divider_margin).build();
    }

    @java.lang.Override
    protected void filterByQuery(com.jakewharton.rxbinding.widget.SearchViewQueryTextEvent query) {
        // The first event after onViewCreated neither reports analytics nor reaches the presenter;
        // every later event does both. With events A then B after view creation, A is dropped and
        // B is filtered.
        if (!notRunSearch) {
            cz.alrenex.a4e.App.getAnalytics().reportEvent("Sessions", "Search", null);
            getPresenter().filterByQuery(query);
        }
        // Cleared unconditionally, so exactly one event is skipped per view creation.
        notRunSearch = false;
    }

    @java.lang.Override
    public void showDialogWithSubSessions(@android.support.annotation.NonNull
    java.util.ArrayList<cz.alrenex.a4e.domain.model.ProgramItem> subprogramItems) {
        cz.alrenex.a4e.ui.fragment.dialog.FavourSessionDialogFragment dialog = cz.alrenex.a4e.ui.fragment.dialog.FavourSessionDialogFragment.createInstance(subprogramItems);
        // Registers this fragment and RC_FAVOUR_SUBSESSIONS with the dialog. The add-all,
        // single-item and remove-all listener methods below forward the dialog's choices to the
        // presenter.
        dialog.setTargetFragment(this, cz.alrenex.a4e.ui.fragment.SessionsFragment.RC_FAVOUR_SUBSESSIONS);
        dialog.show(getFragmentManager(), cz.alrenex.a4e.ui.fragment.dialog.FavourSessionDialogFragment.TAG);
    }

    @java.lang.Override
    public void onAddAllClicked(@android.support.annotation.NonNull
    java.util.List<cz.alrenex.a4e.domain.model.ProgramItem> programItems) {
        // Add-all and remove-all share one presenter call and differ only in the true/false favour
        // flag.
        getPresenter().onAllProgramItemsFavourStatusChanged(programItems, true);
    }

    @java.lang.Override
    public void onProgramItemClicked(@android.support.annotation.NonNull
    cz.alrenex.a4e.domain.model.ProgramItem programItem) {
        getPresenter().onSingleProgramItemFavoured(programItem);
    }

    @java.lang.Override
    public void onRemoveAllClicked(@android.support.annotation.NonNull
    java.util.List<cz.alrenex.a4e.domain.model.ProgramItem> programItems) {
        getPresenter().onAllProgramItemsFavourStatusChanged(programItems, false);
    }

    @java.lang.Override
    public void onTagCheckDialogDismiss() {
        // Tags are refreshed from the presenter whenever the tag dialog closes, whatever was
        // selected.
        getPresenter().refreshTags();
    }

    @butterknife.OnClick(R.id.btn_filter_by_tags)
    public void onFilterByTagsClicked() {
        // Passes the presenter's tag names and this fragment's TAG. Unlike the sub-session dialog,
        // this one is shown with the activity's support fragment manager.
        cz.alrenex.a4e.ui.fragment.dialog.TagCheckDialogFragment dialog = cz.alrenex.a4e.ui.fragment.dialog.TagCheckDialogFragment.createInstance(getPresenter().getTagNameArrayList(), cz.alrenex.a4e.ui.fragment.SessionsFragment.TAG);
        dialog.setTargetFragment(this, cz.alrenex.a4e.ui.fragment.SessionsFragment.FILTER_BY_TAG_REQUEST_CODE);
        dialog.show(getFragmentActivity().getSupportFragmentManager(), cz.alrenex.a4e.ui.fragment.dialog.TagCheckDialogFragment.TAG);
    }

    @java.lang.Override
    public void showSearchedString(java.lang.String str) {
        // The banner stays visible with the last string until hideSearchedString is called.
        frameLayoutSearch.setVisibility(android.view.View.VISIBLE);
        txtSearchedString.setText(str);
    }

    @java.lang.Override
    public void hideSearchedString() {
        frameLayoutSearch.setVisibility(android.view.View.GONE);
    }
}
