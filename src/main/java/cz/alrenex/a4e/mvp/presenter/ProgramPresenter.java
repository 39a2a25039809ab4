/*
 * Loads program items from the local database in pages and gives the attached view three lists:
 * the full program, the user's own program and the trending items. It can also replace the stored
 * program with a fresh copy from the API. onCreate subscribes to bus events, does a first 50-item
 * load when a download time is stored or there is no network, and stores like statistics to pick
 * trending session ids. Likes either open a dialog of related items or post a FavouredChangeEvent,
 * and UpdateListEvent then re-marks the matching row through programItemMap. refresh, favouring
 * and paging share the isRefreshing flag and the offset field.
 */
package cz.alrenex.a4e.mvp.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Pair;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.Configuration.Environment;
import cz.alrenex.a4e.domain.factory.ProgramItemListFactory;
import cz.alrenex.a4e.domain.model.Group;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.domain.model.Session;
import cz.alrenex.a4e.domain.rx.event.FavouredChangeEvent;
import cz.alrenex.a4e.domain.rx.event.UpdateListEvent;
import cz.alrenex.a4e.domain.rx.event.UpdateProgramEvent;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter;
import cz.alrenex.a4e.mvp.presenter.detail.DetailPresenter;
import cz.alrenex.a4e.mvp.view.IProgramView;
import cz.alrenex.a4e.ui.adapter.ILoadMoreListener;
import cz.alrenex.a4e.ui.adapter.IProgramItemListener;
import cz.alrenex.a4e.utils.ConfFestUtils;
import cz.alrenex.a4e.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.exceptions.MissingBackpressureException;
import rx.subjects.BehaviorSubject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the adapter's load-more listener and as its row and like listener. View calls go
 * through viewIfExists or the deliver transformers of the base presenter rather than holding the
 * view.
 */
public class ProgramPresenter extends BaseRxPresenter<IProgramView>
        implements ILoadMoreListener, IProgramItemListener {

    public static final String TAG = "cz.alrenex.a4e.mvp.presenter.ProgramPresenter";

    @Inject
    IApiInteractor apiInteractor;
    @Inject
    IDatabaseInteractor databaseInteractor;
    @Inject
    ISharedPreferencesInteractor spInteractor;
    @Inject
    Environment environment;
    /**
     * Keyed by session id and rebuilt from programItemList after each load. If several items share
     * a session id, only the last one put stays. updateList uses it to find the row to re-mark.
     */
    private HashMap<String, ProgramItem> programItemMap;
    /**
     * Stays null until the first non-empty load. updateView does nothing while it is null, and
     * onLoadMore reads its size to compute the next offset.
     */
    private List<ProgramItem> programItemList;
    private List<ProgramItem> trendingItemList;
    private List<ProgramItem> myProgramItemList;
    private ProgramItemListFactory programItemListFactory;
    /**
     * Created in onCreate holding false. refresh reads its current value to ignore a second
     * request while one is still running.
     */
    private BehaviorSubject<Boolean> showRefreshSubject;
    /**
     * True from the start of refresh until its success or error handler runs. While it is true,
     * favouring a single item only asks the view to wait.
     */
    private boolean isRefreshing;
    /**
     * Number of items skipped by the last page request. It resets to 0 after a successful refresh.
     */
    private int offset;

    public ProgramPresenter() {
        programItemMap = new HashMap<>();
        isRefreshing = false;
        offset = 0;
    }

    @Override
    public void onItemClicked(@NonNull ProgramItem item) {
        Bundle data = DetailPresenter.getProperBundleForProgramItem(item);
        viewIfExists().subscribe(programView -> programView.showDetail(data));
    }

    @Override
    public void onItemClicked(@NonNull Group group) {
    }

    @Override
    public void onLikeClicked(@NonNull ProgramItem item) {
        // The flag is flipped on the item before either branch runs, so both paths work with the
        // new value.
        item.setFavoured(!item.isFavoured());
        // An item with a session id looks up the items under that parent session, while an item
        // with an empty id looks up the items of the same performer.
        if (!item.getSessionId().isEmpty()) {
            programItemListFactory
                    .createProgramItemListWithCommonParentSessionId(item.getSessionId())
                    .subscribeOn(Schedulers.io())
                    .map(plist -> new ArrayList<>(plist))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(plist -> {
                        // An empty list means the item has no sub-sessions, so the change is
                        // posted right here, before anything is delivered to the view.
                        if (plist.isEmpty()) {
                            onSingleProgramItemFavoured(item);
                        }
                    })
                    .compose(deliverFirst())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(split(
                            (view, plist) -> {
                                // Only a non-empty list opens the dialog, where the user picks
                                // among the sub-sessions.
                                if (!plist.isEmpty()) {
                                    view.showDialogWithSubSessions(plist);
                                }
                            },
                            (view, throwable) -> throwable.printStackTrace()),
                            (error) -> error.printStackTrace()
                    );
        } else {
            // The performer lookup includes parent items, so the list is filtered below before it
            // is shown.
            programItemListFactory
                    .createProgramItemListWithCommonPerformerForDialog(item.getPerformerId())
                    .subscribeOn(Schedulers.io())
                    .compose(deliverFirst())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(split(
                            (view, plist) -> {
                                if (!plist.isEmpty()) {
                                    // A single match is favoured at once. With more matches,
                                    // parents are dropped, so a parent with two children gives a
                                    // dialog listing just the two children.
                                    if (plist.size() == 1) {
                                        onSingleProgramItemFavoured(plist.get(0));
                                    } else {
                                        ArrayList<ProgramItem> filteredList = new ArrayList<>();
                                        for (ProgramItem subItem : plist) {
                                            if (!subItem.isParent()) {
                                                filteredList.add(subItem);
                                            }
                                        }
                                        view.showDialogWithSubSessions(filteredList);
                                    }

                                }
                            },
                            (view, throwable) -> throwable.printStackTrace()),
                            (error) -> error.printStackTrace()
                    );
        }
    }

    @Override
    public void onAddCommentClicked(int position, String comment) {
    }

    /**
     * Only items whose flag differs from the new status are sent, because they are the ones that
     * actually change. For example, with three items, one already favoured, and a new status of
     * true, the event carries two session ids. An empty input still posts an event with an empty
     * list.
     */
    public void onAllProgramItemsFavourStatusChanged(@NonNull List<ProgramItem> programItems, boolean newFavouredStatus) {
        List<String> sessionIds = new ArrayList<>();

        for (ProgramItem programItem : programItems) {
            if (programItem.isFavoured() != newFavouredStatus) {
                sessionIds.add(programItem.getSessionId());
            }
        }
        App.getBus().post(new FavouredChangeEvent(sessionIds));

        // first() takes one count from the database, which is then reported to analytics on the
        // main thread.
        databaseInteractor
                .obtainNumberOfFavouriteItems()
                .first()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                            App.getAnalytics().reportNumber("Number of favorites", count);
                        },
                        throwable -> throwable.printStackTrace());
    }

    public void onSingleProgramItemFavoured(ProgramItem item) {
        // While a refresh deletes and restores the shared tables, the change is not posted and the
        // view is only told to show a wait notice.
        if (!isRefreshing) {
            App.getBus().post(new FavouredChangeEvent(ConfFestUtils.getSessionArray(item.getSessionId())));

            databaseInteractor
                    .obtainNumberOfFavouriteItems()
                    .first()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(count -> {
                                App.getAnalytics().reportNumber("Number of favorites", count);
                            },
                            throwable -> throwable.printStackTrace());
        } else {
            viewIfExists().subscribe(view -> {
                view.showWait();
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Injection has to happen before the factory below is built, because the factory takes the
        // injected environment and database interactor.
        App.getAppComponent().inject(this);
        initProgress(true);
        // Starts empty so the view can be handed a trending list before the first load replaces
        // it.
        trendingItemList = new ArrayList<>();
        programItemListFactory = new ProgramItemListFactory(environment, databaseInteractor);

        add(App.getBus()
                .observe(UpdateProgramEvent.class)
                .observeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Paging restarts with the new program, so the first 50 items are loaded again.
                    offset = 0;
                    loadDataToView(50, offset);
                }, throwable -> {
                    // Errors go to onError, which logs them and hides the progress indicator.
                    onError(throwable);
                }));

        // Update list of favourite items when sessions change
        add(App.getBus()
                .observe(UpdateListEvent.class)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateListEvent -> {
                    updateList(updateListEvent);
                }, throwable -> {
                    throwable.printStackTrace();
                }));

        // When no download time is stored and the network is up, the local load is skipped and the
        // progress shown by initProgress stays on.
        if (spInteractor.getLastProgramDownloadTime() != 0 ||
                !NetworkUtils.isConnected(App.getAppContext())) {
            loadDataToView(50, offset);
        }

        // Like counts are fetched and stored, and then onTrendingDownloaded reads the trending
        // sessions back from the database.
        add(apiInteractor.getLikeStats()
                .subscribeOn(Schedulers.io())
                .flatMap(likeStats -> databaseInteractor.storeLikeStats(likeStats.getLikes()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> onTrendingDownloaded(success),
                        error -> error.printStackTrace()));

        // Starts at false. distinctUntilChanged passes only real changes, so the view sees each
        // switch of the refresh indicator just once.
        showRefreshSubject = BehaviorSubject.create(false);
        add(showRefreshSubject
                .distinctUntilChanged()
                .compose(deliverLatestCache())
                .subscribe(split((view, showRefresh) -> view.setRefreshing(showRefresh)),
                        throwable -> throwable.printStackTrace()));
    }

    /**
     * The success flag is not read; a single trending list is taken from the database and turned
     * into stored ids.
     */
    final void onTrendingDownloaded(Boolean success) {
        databaseInteractor.obtainTrendingSessionsList()
                .first()
                .flatMap(sessions -> {
                    setTrendingSessions(sessions);
                    return Observable.just(true);
                })
                .subscribe(downloaded -> onTrendingsSet(downloaded),
                        throwable -> onError(throwable));
    }

    // Collects ids of the leading sessions that have at least 10 likes
    private void setTrendingSessions(List<Session> sessions) {
        Set<String> sessionIds = new HashSet<String>();

        for (Session session : sessions) {
            // The loop stops at the first session with fewer than 10 likes rather than skipping
            // it. With likes 25, 12, 9, 30 only the first two ids are kept.
            if (session.getLikes() < 10) {
                break;
            }
            sessionIds.add(session.getId());
        }

        spInteractor.setTrendingIds(sessionIds);
    }

    final void onTrendingsSet(Boolean downloaded) {
        // Storing a non-zero time makes onCreate load from the database on the next start.
        spInteractor.setLastProgramDownloadTime(System.currentTimeMillis());
    }

    /**
     * Builds one page and replaces the shown list through the List overload.
     */
    private void loadDataToView(int limit, int skip) {
        createProgramItemsObservable(limit, skip)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(programItemList -> loadDataToView(programItemList),
                        error -> error.printStackTrace());
    }

    /**
     * The offset parameter hides the field of the same name. The page is appended through the List
     * overload.
     */
    private void addDataToView(int limit, int offset) {
        createProgramItemsObservable(limit, offset)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(inputProgramItemList -> addDataToView(inputProgramItemList),
                        error -> error.printStackTrace());
    }

    final void loadDataToView(List<ProgramItem> programItemList) {
        // An empty page is ignored, so the previous list, map and progress state stay as they
        // were.
        if (!programItemList.isEmpty()) {
            this.programItemList = programItemList;
            refreshProgramItemMap();
            updateView();
            showProgress(false);
        }
    }

    final void addDataToView(List<ProgramItem> inputProgramItemList) {
        // Only null is skipped, so an empty page still reaches the view. The map is rebuilt from
        // programItemList and not from the page, so new rows are keyed only if they are in that
        // list.
        if (inputProgramItemList != null) {
            viewIfExists().subscribe(view -> {
                view.addNewProgramItems(inputProgramItemList);
            });
            showProgress(false);
            refreshProgramItemMap();
        }
    }


    public void refresh() {
        // A request made while the indicator is already on does nothing.
        if (!showRefreshSubject.getValue()) {
            showRefreshSubject.onNext(true);
            isRefreshing = true;
            // The shared tables are deleted and the colors saved before the new program is stored,
            // all on the io scheduler.
            apiInteractor
                    .obtainFullProgram()
                    .doOnNext(response -> databaseInteractor.deleteSharedTables())
                    .doOnNext(response -> spInteractor.setColors(response.getEvent().getColors()))
                    .flatMap(response -> databaseInteractor.storeFullProgram(response))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(success -> onRefreshSuccess(success),
                            error -> onRefreshError(error));
        }
    }

    final void onRefreshSuccess(Boolean success) {
        spInteractor.setLastProgramDownloadTime(System.currentTimeMillis());
        showRefreshSubject.onNext(false);
        isRefreshing = false;
        // After a new program is stored, paging restarts and the first 50 items are loaded again.
        offset = 0;
        loadDataToView(50, offset);
    }

    final void onRefreshError(Throwable error) {
        error.printStackTrace();
        isRefreshing = false;
        // A MissingBackpressureException is only logged; any other error also asks the view to
        // show an error.
        if (!(error instanceof MissingBackpressureException)) {
            viewIfExists().subscribe(view -> view.showError());
        }
        showRefreshSubject.onNext(false);
    }

    final void updateList(UpdateListEvent updateListEvent) {
        // The event data is a Pair of session id and favoured flag; any other shape fails these
        // casts.
        String currentSessionId = (String) ((Pair) updateListEvent.data()).first;
        boolean isFavoured = (Boolean) ((Pair) updateListEvent.data()).second;

        if (programItemMap.containsKey(currentSessionId)) {

            ProgramItem currentProgramItem = programItemMap.get(currentSessionId);

            // The stored row takes the flag from the event. The user's own program is rebuilt
            // below whether or not the id was found in the map.
            if (!isFavoured) {
                // Remove session
                currentProgramItem.setFavoured(false);
            } else {
                // Add session
                currentProgramItem.setFavoured(true);
            }

            updateView();
        }

        programItemListFactory
                .createMyProgramItemList()
                .first()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myProgramItems -> loadMyProgram(myProgramItems),
                        throwable -> throwable.printStackTrace());
    }

    final void loadMyProgram(List<ProgramItem> myProgramItems) {
        myProgramItemList = myProgramItems;
        viewIfExists().subscribe(view -> {
            view.setDataToView(programItemList, myProgramItemList, trendingItemList);
        });
    }

    @Override
    protected void onTakeView(IProgramView programView) {
        super.onTakeView(programView);
        // Pushes the lists that are already loaded, so a view attached after a load still receives
        // them.
        updateView();
    }

    /**
     * My program loads first, then trending, then the page. Both fields are replaced before the
     * page is emitted, so the view always gets all three lists together. One page is taken per
     * call; later changes reach the rows through updateList.
     */
    @NonNull
    private Observable<List<ProgramItem>> createProgramItemsObservable(int limit, int offset) {
        return programItemListFactory.createMyProgramItemList()
                .flatMap(myProgramItemList -> {
                    this.myProgramItemList = myProgramItemList;
                    return programItemListFactory
                            .createTrendingProgramItemList()
                            .flatMap(trendingProgramItemList -> {
                                this.trendingItemList = trendingProgramItemList;
                                return programItemListFactory.createProgramItemList(limit, offset);
                            });
                })
                .first();
    }

    final void onError(Throwable throwable) {
        throwable.printStackTrace();
        showProgress(false);
    }

    private void updateView() {
        if (programItemList != null) {
            viewIfExists().subscribe(view ->
                    view.setDataToView(programItemList, myProgramItemList, trendingItemList));
            showProgress(false);
        }
    }

    private void refreshProgramItemMap() {
        // Clearing first drops ids of items that are no longer in the list.
        programItemMap.clear();
        for (ProgramItem programItem : programItemList) {
            programItemMap.put(programItem.getSessionId(), programItem);
        }
    }

    /**
     * These three getters return image ids kept in shared preferences.
     */
    public String getLogoID() {
        return spInteractor.getLogoImage();
    }

    public String getBackgroundID() {
        return spInteractor.getLogoBackgroundImage();
    }

    public String getOverlayID() {
        return spInteractor.getLogoOverlayImage();
    }

    /**
     * The adapter appends each page to programItemList, the list it was given, so a page of 30
     * starts after every row shown. A page that adds nothing leaves the size at the offset, and
     * paging ends.
     */
    @Override
    public void onLoadMore() {
        // The offset moves before the page arrives. With 50 rows shown, offset goes from 0 to 50
        // and 30 rows are requested from there. A second call before that page lands sees 50 < 50
        // as false and sends no duplicate request.
        if (offset < programItemList.size()) {
            offset = programItemList.size();
            addDataToView(30, offset);
        }
    }
}
