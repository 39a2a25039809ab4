/*
 * Shows a searchable, tag-filterable list of users driven by ParticipantsPresenter. Query events
 * from the BaseSearchNucleusFragment base reach filterByQuery, which passes them to the presenter
 * unless one event is being suppressed. The view offers setDataToView, showSearchedString,
 * hideSearchedString, updateTags and showTagBtn for the presenter to update the screen. The tag
 * button opens a TagCheckDialogFragment targeted at this fragment, and onTagCheckDialogDismiss
 * asks the presenter to refresh tags. The list itself is run by a RecyclerViewHelper attached in
 * onViewCreated, which reads the layout manager and adapter back from this fragment.
 */
package cz.alrenex.a4e.ui.fragment.networking;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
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

import com.jakewharton.rxbinding.widget.SearchViewQueryTextEvent;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.mvp.presenter.networking.ParticipantsPresenter;
import cz.alrenex.a4e.mvp.presenter.networking.ProfilePresenter;
import cz.alrenex.a4e.mvp.view.networking.IParticipantsView;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.adapter.ParticipantsAdapter;
import cz.alrenex.a4e.ui.fragment.base.BaseSearchNucleusFragment;
import cz.alrenex.a4e.ui.fragment.dialog.TagCheckDialogFragment;
import cz.alrenex.a4e.ui.fragment.helper.RecyclerViewHelper;
import cz.alrenex.a4e.utils.ArrayUtils;

import java.util.List;
import java.util.Set;

@RequiresPresenter(ParticipantsPresenter.class)
public class ParticipantsFragment extends BaseSearchNucleusFragment<ParticipantsPresenter> implements IParticipantsView, TagCheckDialogFragment.OnTagCheckDialogListener, RecyclerViewHelper.RecyclerViewHelperInterface {
    /**
     * Request code passed with setTargetFragment to identify the tag-filter dialog's request to
     * this fragment.
     */
    private static final int FILTER_BY_TAG_REQUEST_CODE = 16;

    public static final String TAG = ParticipantsFragment.class.getName();

    /**
     * Assigned in onViewCreated; showProgress and setDataToView depend on it.
     */
    private RecyclerViewHelper recyclerViewHelper;
    /**
     * Null until the first non-empty user list; after that it is reused and only its items are
     * replaced.
     */
    private ParticipantsAdapter adapter;

    @BindView(R.id.txt_searched_string)
    TextView txtSearchedString;
    @BindView(R.id.txt_searched_string_title)
    TextView txtSearchedStringTitle;
    @BindView(R.id.layout_tags_inner)
    LinearLayout linearLayoutTags;
    @BindView(R.id.layout_tags)
    FrameLayout frameLayoutTags;
    @BindView(R.id.layout_searching)
    FrameLayout frameLayoutSearch;
    @BindView(R.id.layout_participants)
    FrameLayout layoutParticipants;
    @BindView(R.id.btn_filter_by_tags)
    FloatingActionButton fabTag;

    /**
     * When true, the next query event is skipped without reaching the presenter; filterByQuery
     * resets it after every event, so it suppresses at most one event.
     */
    private boolean notRunSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAnalytics().reportScreen(getFragmentActivity(), "Users");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar back button is set up here; initAB below does nothing for this screen.
        setupToolbarBackButton();

        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);

        layoutParticipants.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());

        // The tag button is filled with the second primary colour, and its ripple uses the first.
        fabTag.setBackgroundTintList(ColorStateList.valueOf(App.getEventManager().getColors().getPrimaryColor2()));
        fabTag.setRippleColor(App.getEventManager().getColors().getPrimaryColor1());

        frameLayoutTags.setBackgroundColor(App.getEventManager().getColors().getPrimaryColor1());
        // The tag bar and the search banner share the first primary colour, with their text set to
        // the second text colour below.
        frameLayoutSearch.setBackgroundColor(App.getEventManager().getColors().getPrimaryColor1());

        txtSearchedString.setTextColor(App.getEventManager().getColors().getTextColor2());
        txtSearchedStringTitle.setTextColor(App.getEventManager().getColors().getTextColor2());
    }

    @Override
    protected void initAB() {
    }

    @Override
    public void updateTags(@Nullable Set<String> tagNames) {
        // Old tag views are removed first, so repeated calls rebuild the bar instead of appending
        // to it. Example: a set of three names yields three text views; null or an empty set hides
        // the whole bar.
        linearLayoutTags.removeAllViews();
        if (tagNames == null || tagNames.isEmpty()) {
            frameLayoutTags.setVisibility(View.GONE);
        } else {
            frameLayoutTags.setVisibility(View.VISIBLE);
            for (String tagName : tagNames) {
                // Inflated against the parent for its layout params but not attached (false), so
                // addView below adds each view exactly once.
                TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.text_tag, linearLayoutTags, false);
                textView.setText(tagName);
                textView.setTextColor(App.getEventManager().getColors().getTextColor2());
                linearLayoutTags.addView(textView);
            }
        }
    }

    @Override
    public void showTagBtn() {
        // show() is only invoked while the button is not already visible.
        if (fabTag.getVisibility() != View.VISIBLE) {
            fabTag.show();
        }
    }

    @Override
    public void setDataToView(@NonNull List<User> users) {
        // Any result, empty or not, ends the loading indicator first.
        showProgress(false);
        // Example: five users create and attach the adapter; a later filtered list of two swaps
        // its items; an empty result shows the empty view and leaves the previous items in the
        // adapter.
        if (!ArrayUtils.isEmpty(users)) {
            // create adapter if needed
            if (adapter == null) {
                adapter = new ParticipantsAdapter(users);
                recyclerViewHelper.getRecyclerView().setAdapter(adapter);
                // Row clicks go straight to the presenter, set as the adapter's listener.
                adapter.setOnClickListener(getPresenter());
            } else {
                adapter.setItems(users);
            }

            recyclerViewHelper.showEmpty(false);
        } else {
            // nothing to show
            recyclerViewHelper.showEmpty(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_participants, container, false);
    }

    @Override
    public void showProgress(boolean show) {
        recyclerViewHelper.showProgress(show);
    }

    @Override
    public String getTitle() {
        return getString(R.string.menu_participants);
    }


    @Override
    public void showUser(String userId) {
        startActivity(BaseFragmentActivity.generateIntent(getContext(), ProfileFragment.class.getName(),
                ProfilePresenter.getUserBundle(userId)));
    }

    @Override
    public void showErrorSnackbar() {
        showSnack(R.string.error_no_connection);
    }

    @OnClick(R.id.btn_filter_by_tags)
    public void onFilterByTagsClicked() {
        // Each tap reports an analytics event before the dialog opens.
        App.getAnalytics().reportEvent("Users", "Filter by tags", null);

        // The dialog is built from the presenter's current tag names together with this fragment's
        // TAG.
        TagCheckDialogFragment tagCheckDialogFragment = TagCheckDialogFragment.createInstance(getPresenter().getTagNameArrayList(), TAG);
        // Setting this fragment as the target, with the request code, links the dialog back to
        // this fragment rather than to the activity.
        tagCheckDialogFragment.setTargetFragment(ParticipantsFragment.this, FILTER_BY_TAG_REQUEST_CODE);

        // Shown through the activity's support fragment manager, not this fragment's child
        // manager.
        tagCheckDialogFragment.show(getFragmentActivity().getSupportFragmentManager(), TagCheckDialogFragment.TAG);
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
        // No divider decoration is supplied for this list.
        return null;
    }

    @Override
    protected void filterByQuery(SearchViewQueryTextEvent queryEvent) {
        // Example: with notRunSearch false the query is reported and sent to the presenter; with
        // it true the event is dropped; either way the flag ends false.
        if (!notRunSearch) {
            App.getAnalytics().reportEvent("Users", "Search", null);
            this.getPresenter().filterByQuery(queryEvent);
        }
        notRunSearch = false;
    }

    @Override
    public void showSearchedString(String searchedString) {
        // Reveals the banner and shows the query; hideSearchedString only hides the banner and
        // leaves the old text in place.
        frameLayoutSearch.setVisibility(View.VISIBLE);
        txtSearchedString.setText(searchedString);
    }

    @Override
    public void hideSearchedString() {
        frameLayoutSearch.setVisibility(View.GONE);
    }

    @Override
    public void onTagCheckDialogDismiss() {
        // Dismissing the tag dialog asks the presenter to refresh the tags.
        getPresenter().refreshTags();
    }
}
