/*
 * Shows the list of tracks. On creation it injects its interactors, loads the tracks off the main
 * thread, caches the list and pushes it to the attached view, and it pushes it again when a view
 * attaches later. Item clicks become a detail request carrying the track id. Visibility clicks
 * change a track's unfollowed state and redraw the list.
 */
package cz.alrenex.a4e.mvp.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.domain.model.Track;
import cz.alrenex.a4e.domain.model.TrackUnfollowed;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter;
import cz.alrenex.a4e.mvp.presenter.detail.DetailPresenter;
import cz.alrenex.a4e.mvp.view.ITracksView;
import cz.alrenex.a4e.ui.adapter.ITrackItemListener;

import java.util.List;

import javax.inject.Inject;

import rx.subjects.BehaviorSubject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TracksPresenter extends BaseRxPresenter<ITracksView> implements ITrackItemListener {

    public static final String TAG = TracksPresenter.class.getName();

    @Inject
    IDatabaseInteractor databaseInteractor;
    @Inject
    ISharedPreferencesInteractor sharedPreferencesInteractor;

    /**
     * Null until the database load delivers, which is why onTakeView checks it before redrawing.
     */
    List<Track> tracks;

    private BehaviorSubject<Boolean> showProgressSubject;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Must run before the database calls below, because the interactor fields stay null until
        // they are injected.
        App.getAppComponent().inject(this);
        initProgress(true);

        if ("MODELICA19".equals("VELETRHVEDY17")) {
            databaseInteractor.obtainAllTracksWithoutDescription().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    list -> {
                        tracks = list;
                        updateView();
                    },
                    throwable -> {
                        throwable.printStackTrace();
                    }
            );
        } else {

            // Loads on the io scheduler and delivers on the main thread, so the field write and
            // the view update happen on the UI thread. A failed load only prints the stack trace
            // and leaves tracks null.
            databaseInteractor.obtainAllTracks().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    list -> {
                        tracks = list;
                        updateView();
                    },
                    throwable -> {
                        throwable.printStackTrace();
                    }
            );
        }

        // Starts at true. distinctUntilChanged drops repeated values, and deliverLatestCache hands
        // the latest one to each view as it attaches.
        showProgressSubject = BehaviorSubject.create(true);
        add(showProgressSubject.distinctUntilChanged()
                .compose(deliverLatestCache())
                .subscribe(split((view, show) -> view.showProgress(show)),
                        throwable -> {
                            throwable.printStackTrace();
                        }));
    }

    @Override
    public void onVisibilityClick(Track track, boolean shouldUnfollow) {
        setUnfollow(track, shouldUnfollow);
    }

    @Override
    protected void onTakeView(ITracksView view) {
        super.onTakeView(view);
        if (tracks != null) {
            updateView();
        }
    }

    /**
     * Pushes the cached list and hides progress. It is called after the load and after each
     * unfollow change.
     */
    private void updateView() {
        viewIfExists().subscribe(view -> view.showTracks(tracks));
        viewIfExists().subscribe(view -> view.showProgress(false));
    }

    public void setUnfollow(Track track, boolean unfollow) {
        databaseInteractor.updateTrackUnfollowedState(track.getId(), unfollow);
        // Unfollowing sets a fresh TrackUnfollowed marker and, when the preference allows, shows
        // the dialog. Following again clears the marker to null, so updateView shows the new state
        // without reloading.
        if (unfollow) {
            if (sharedPreferencesInteractor.getEnabledUnfollowTrackDialog()) {
                viewIfExists().subscribe(view -> view.showUnfollowingDialog());
            }
            track.setUnfollowed(new TrackUnfollowed());
        } else {
            track.setUnfollowed(null);
        }
        updateView();
    }

    @Override
    public void onItemClick(@NonNull Track track) {
        // Only the track id goes to the detail screen, packed by DetailPresenter.
        Bundle detailData = DetailPresenter.createBundleWithTrackId(track.getId());
        viewIfExists().subscribe(view -> view.showDetail(detailData));
    }

}
