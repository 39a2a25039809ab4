/*
 * Lists the event's tracks in a RecyclerView managed by RecyclerViewHelper, which also handles the
 * progress and empty states. The presenter drives the screen through ITracksView by pushing track
 * lists, progress, detail navigation and the unfollow dialog. The adapter is created on the first
 * non-empty list with the presenter as click listener; later lists replace its items. The nested
 * dialog lets the user dismiss the unfollow notice or turn it off through shared preferences.
 */
package cz.alrenex.a4e.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import nucleus.factory.RequiresPresenter;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Track;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.TracksPresenter;
import cz.alrenex.a4e.mvp.view.ITracksView;
import cz.alrenex.a4e.ui.activity.DetailActivity;
import cz.alrenex.a4e.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.a4e.ui.adapter.TracksAdapter;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;
import cz.alrenex.a4e.ui.fragment.helper.RecyclerViewHelper;
import cz.alrenex.a4e.utils.ArrayUtils;
import cz.alrenex.a4e.utils.ConfFestUtils;

import java.util.List;

import javax.inject.Inject;

@RequiresPresenter(TracksPresenter.class)
public class TracksFragment extends BaseNucleusFragment<TracksPresenter>
        implements ITracksView, RecyclerViewHelper.RecyclerViewHelperInterface {

    public static final String TAG = TracksFragment.class.getName();

    @BindView(R.id.layout_tracks)
    FrameLayout layoutTracks;
    @BindView(android.R.id.progress)
    CircularProgressView progressView;
    @BindView(android.R.id.text1)
    TextView txtEmpty;

    /**
     * Created in onViewCreated; showTracks and showProgress assume the view exists.
     */
    private RecyclerViewHelper recyclerViewHelper;

    /**
     * Stays null until the first non-empty list, and survives view recreation in the fragment.
     */
    private TracksAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAnalytics().reportScreen(getFragmentActivity(), "Tracks");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbarBackButton();

        // The fragment is passed as the helper interface and supplies the layout manager and
        // divider decoration.
        recyclerViewHelper = RecyclerViewHelper.attach(this);
        recyclerViewHelper.onViewCreated(view);

        // After the view is recreated, this reattaches the adapter kept from earlier; on first
        // creation it is still null.
        recyclerViewHelper.getRecyclerView().setAdapter(adapter);
        layoutTracks.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());
        progressView.setColor(App.getEventManager().getColors().getPrimaryColor1());
        txtEmpty.setTextColor(App.getEventManager().getColors().getTextColor1());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tracks, container, false);
    }

    @Override
    public void showTracks(List<Track> tracks) {
        // Null or empty lists, as judged by ArrayUtils, show the empty state but keep the old
        // adapter and items.
        if (!ArrayUtils.isEmpty(tracks)) {
            if (adapter == null) {
                adapter = new TracksAdapter(tracks);
                recyclerViewHelper.getRecyclerView().setAdapter(adapter);
                // Item clicks go to the presenter, which decides between detail navigation and the
                // dialog.
                adapter.setOnClickListener(getPresenter());
            } else {
                adapter.setItems(tracks);
            }

            recyclerViewHelper.showEmpty(false);
        } else {
            recyclerViewHelper.showEmpty(true);
        }
    }

    @Override
    protected String getTitle() {
        return ConfFestUtils.getTitle(getContext(), getString(R.string.menu_tracks));
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter is attached directly in onViewCreated and showTracks, not through this
        // callback.
        return null;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A new manager is created on each call.
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected void initAB() {
        //intentionally blank
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Dividers use the event palette's text colour and inset margins from divider_margin on
        // both sides.
        return
                new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(App.getEventManager().getColors().getTextColor1(14))
                        .marginResId(R.dimen.divider_margin, R.dimen.divider_margin)
                        .build();
    }

    @Override
    public void showUnfollowingDialog() {
        // Shown in the child fragment manager, tagged with the dialog class name.
        UnfollowedTrackDialogFragment dialogFragment = new UnfollowedTrackDialogFragment();
        dialogFragment.show(getChildFragmentManager(), UnfollowedTrackDialogFragment.class.getName());
    }

    @Override
    public void showDetail(@NonNull Bundle args) {
        // Opens DetailActivity hosting DetailFragment, passing the presenter's arguments through.
        Intent intent = BaseFragmentActivity.generateIntent(getActivity(), DetailFragment.TAG, args, DetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void showProgress(boolean show) {
        recyclerViewHelper.showProgress(show);
    }

    /**
     * Static with a no-argument constructor, so the framework can recreate it after a
     * configuration change.
     */
    public static class UnfollowedTrackDialogFragment extends DialogFragment {

        @Inject
        ISharedPreferencesInteractor sharedPreferencesInteractor;

        @Override
        public
        @NonNull
        Dialog onCreateDialog(Bundle savedInstanceState) {
            // Injection must run before the negative-button lambda uses the interactor.
            App.getAppComponent().inject(this);
            // The positive button has no listener and only closes the dialog; the negative one
            // also saves a preference to stop showing it.
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.track_unfollow_title)
                    .setMessage(R.string.track_unfollow_text)
                    .setPositiveButton(R.string.track_unfollow_submit, null)
                    .setNegativeButton(R.string.track_unfollow_submit_definitely, ((dialogInterface, which) -> {
                        sharedPreferencesInteractor.setDisableUnfollowTrackDialog();
                    }))
                    .create();

            return dialog;
        }
    }
}
