/*
 * Drives the performers screen: it loads performers matching the search text and chosen tags and
 * pushes them, with groups, tags and search state, to an IPerformersView. One subscription returns
 * performer–session pairs and folds them into performers with session lists. A second combines
 * tracks, all tags and groups to rebuild the tag list and group data. onCreate must run before
 * init, which subscribes once; filterByQuery and refreshTags later replace these subscriptions,
 * and UpdateListEvent bus events change the favoured state of cached sessions before a redraw.
 */
package cz.alrenex.a4e.mvp.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.jakewharton.rxbinding.widget.SearchViewQueryTextEvent;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.Configuration.Environment;
import cz.alrenex.a4e.domain.factory.ProgramItemListFactory;
import cz.alrenex.a4e.domain.model.Group;
import cz.alrenex.a4e.domain.model.Performer;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.domain.model.Session;
import cz.alrenex.a4e.domain.model.SessionFavoured;
import cz.alrenex.a4e.domain.model.Tag;
import cz.alrenex.a4e.domain.model.Track;
import cz.alrenex.a4e.domain.model.singelton.TagChooserSingleton;
import cz.alrenex.a4e.domain.rx.event.FavouredChangeEvent;
import cz.alrenex.a4e.domain.rx.event.UpdateListEvent;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter;
import cz.alrenex.a4e.mvp.presenter.detail.DetailPresenter;
import cz.alrenex.a4e.mvp.view.IPerformersView;
import cz.alrenex.a4e.ui.adapter.IGroupItemListener;
import cz.alrenex.a4e.ui.adapter.IPerformerItemListener;
import cz.alrenex.a4e.ui.fragment.PerformersFragment;
import cz.alrenex.a4e.utils.ConfFestUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.exceptions.MissingBackpressureException;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class PerformersPresenter extends BaseRxPresenter<IPerformersView>
        implements IGroupItemListener,
        IPerformerItemListener {

    public static final String TAG = PerformersPresenter.class.getName();

    private static final String PERFORMERS_NAME_QUERY = "groups_name_query";
    /**
     * Key under which getBundle stores the accompanying-tags flag and init reads it back.
     */
    private static final String ARG_FILTER_ACCOMPANYING_TAGS = "filter_accompanying_tags";

    @Inject
    IDatabaseInteractor databaseInteractor;
    @Inject
    Environment environment;
    /**
     * Rebuilt in place by onFilteredPerformerLoaded, though onSuccess can swap in a different list
     * instance.
     */
    List<Performer> performers = new ArrayList<>();

    /**
     * Stays null until the combined observable first emits, and is handed to the view as it is, so
     * the view gets null groups until then.
     */
    List<Group> groups;

    /**
     * True makes the queries require the accompanying tags and false makes them exclude those
     * tags; init sets it from the bundle.
     */
    private boolean filterAccompanyingTags = false;

    /**
     * Tags offered for filtering, minus Environment.FILTERED_TAGS and the accompanying tags;
     * cleared and refilled on each combined emission.
     */
    List<Tag> tags = new ArrayList<>();

    /**
     * Track id to track; entries are added on each combined emission and not removed here.
     */
    Map<String, Track> sessionTrackMap = new HashMap<>();

    /**
     * Current search text, reset to "" in onCreate and wrapped as "%text%" for the performer
     * query.
     */
    private String lastQuery;

    private TagChooserSingleton tagChooserSingleton;

    private ProgramItemListFactory programItemListFactory;

    /**
     * Session cache by id, so every performer listing a session shares one Session object and
     * updateList can change its favoured state in place.
     */
    private HashMap<String, Session> sessionsMap = new HashMap<>();


    // ensures init() subscribes only once
    private boolean initialized = false;

    private Subscription performerItemsSubscription;

    private Subscription otherItemsSubscription;

    /**
     * Builds the argument bundle that init expects, carrying only the accompanying-tags flag.
     */
    public static Bundle getBundle(boolean filterAccompanyingTags) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_FILTER_ACCOMPANYING_TAGS, filterAccompanyingTags);
        return args;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        App.getAppComponent().inject(this);
        initProgress(true);
        programItemListFactory = new ProgramItemListFactory(environment, databaseInteractor);
        tagChooserSingleton = TagChooserSingleton.getInstance();
        sessionsMap.clear();
        lastQuery = "";
    }

    /**
     * The bundle must be non-null because the flag is read from it directly; the initialized flag
     * makes repeated calls do nothing.
     */
    public void init(Bundle bundle) {
        if (!initialized) {
            initialized = true;

            filterAccompanyingTags = bundle.getBoolean(ARG_FILTER_ACCOMPANYING_TAGS, false);

            // With tags already chosen, filterByQuery("") resets the search and starts a performer
            // subscription, which the block below then removes and replaces.
            if (tagChooserSingleton.getTags(PerformersFragment.TAG) != null && !tagChooserSingleton.getTags(PerformersFragment.TAG).isEmpty()) {
                filterByQuery("");
            }

            if (performerItemsSubscription != null) {
                remove(performerItemsSubscription);
            }
            // Performer pairs load on a new thread; split passes the attached view and the result
            // to onFilteredPerformerLoaded, or the error to onError.
            performerItemsSubscription = createPerformerItemsObservable()
                    .subscribeOn(Schedulers.newThread())
                    .compose(deliverLatestCache())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(split(this::onFilteredPerformerLoaded
                            , this::onError), throwable -> {
                        throwable.printStackTrace();
                    });

            otherItemsSubscription = createOtherItemsObservable()
                    .subscribeOn(Schedulers.io())
                    .compose(deliverLatestCache())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(split(this::onSuccess,
                            this::onError), throwable -> {
                        throwable.printStackTrace();
                    });

            // Favourite changes posted on the app bus are applied to cached sessions through
            // updateList.
            Subscription updateSubscription = App.getBus()
                    .observe(UpdateListEvent.class)
                    .observeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(event -> updateList(event), throwable -> {
                        throwable.printStackTrace();
                    });
            add(performerItemsSubscription);
            add(otherItemsSubscription);
            add(updateSubscription);
        }
    }


    /**
     * Consecutive pairs for the same performer are merged: (A,s1),(A,s2),(B,s1) become A with
     * [s1,s2] and B with [s1], and both lists hold the same s1 object from sessionsMap. Pairs for
     * one performer that are not adjacent produce separate entries.
     */
    final void onFilteredPerformerLoaded(IPerformersView view, List<Pair<Performer, Session>> performerSessions) {
        Performer lastPerformer = new Performer();
        performers.clear();
        for (Pair<Performer, Session> pair : performerSessions) {
            if ("MODELICA19".equals("DELOITTE17") && pair.first.getName().startsWith("UK ")) {
                continue;
            }

            if ("MODELICA19".equals("MS18")) {
                boolean exclude = false;
                for (Tag t : pair.first.getTags()) {
                    if (t.getTag().equals("divadlo") || t.getTag().equals("dj")) {
                        exclude = true;
                    }
                }
                if (exclude) continue;
            }

            Session session;
            // Reuses the cached Session for a known id, so favoured state set earlier is kept
            // across reloads.
            if (!sessionsMap.containsKey(pair.second.getId())) {
                sessionsMap.put(pair.second.getId(), pair.second);
                session = pair.second;
            } else {
                session = sessionsMap.get(pair.second.getId());
            }

            if (pair.first.getId().equals(lastPerformer.getId())) {
                lastPerformer.getSessions().add(session);
            } else {
                ArrayList<Session> sessions = new ArrayList<>();
                sessions.add(session);

                // Replaces whatever sessions the performer carried with the list built here, which
                // later pairs extend through lastPerformer.
                pair.first.setSessions(sessions);
                performers.add(pair.first);

                lastPerformer = pair.first;
            }
        }
        updateView();
    }

    /**
     * The event carries (sessionId, favoured); a known session gets a new SessionFavoured marker
     * or null, while an unknown id changes nothing but still redraws the view.
     */
    final void updateList(UpdateListEvent updateListEvent) {
        String sessionId = updateListEvent.data().first;
        boolean favoured = updateListEvent.data().second;

        if (sessionsMap.containsKey(sessionId)) {
            Session session = sessionsMap.get(sessionId);
            if (session.getId().equals(sessionId)) {
                if (!favoured) {
                    session.setSessionFavoured(null);
                } else {
                    session.setSessionFavoured(new SessionFavoured());
                }
            }
        }
        updateView();
    }

    /**
     * An empty result is ignored, so the current performers are kept; the combined observable
     * returns this.performers, so this mostly redraws with new groups and tags.
     */
    final void onSuccess(IPerformersView view, List<Performer> performerItems) {
        if (performerItems.size() > 0) {
            this.performers = performerItems;
            updateView();
        }
    }

    /**
     * Loads the program items sharing this performer, takes the first emission and drops parent
     * items; one remaining item is favoured directly, several open a choice dialog, none does
     * nothing.
     */
    @Override
    public void onLikeClicked(@NonNull Performer performer) {
        programItemListFactory.createProgramItemListWithCommonPerformerForDialog(performer.getId())
                .take(1)
                .subscribeOn(Schedulers.io())
                .compose(deliverFirst())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(split((view, programItems) -> {
                            // An explicit iterator is used so parent items can be removed while
                            // walking the list.
                            Iterator iterator = programItems.iterator();
                            while (iterator.hasNext()) {
                                ProgramItem programItem = (ProgramItem) iterator.next();
                                if (programItem.isParent()) {
                                    iterator.remove();
                                }
                            }

                            if (programItems.size() == 1) {
                                onSingleProgramItemFavoured(programItems.get(0));
                            } else if (programItems.size() > 1) {
                                view.showSessionDialog(programItems);
                            }
                        },
                        (view, throwable) -> {
                            throwable.printStackTrace();
                        }),
                        throwable -> {
                            throwable.printStackTrace();
                        });
    }

    @Override
    public void onItemClicked(@NonNull Performer performer) {
        Bundle bundle = DetailPresenter.createBundleWithPerformerId(performer.getId());
        getView().showDetail(bundle);
    }

    /**
     * Emits once each of tracks, tags and groups has emitted, then again whenever any of them
     * emits, since combineLatest reuses the latest value of the others.
     */
    @NonNull
    private Observable<List<Performer>> createOtherItemsObservable() {

        Set<String> tags = tagChooserSingleton.getTags(PerformersFragment.TAG);
        if (tags == null) {
            tags = new HashSet<>();
        }

        String mandatoryTags = formatTags(new ArrayList<>(tags));
        String accompTags = null;
        String bannedAccompTags = null;

        // Accompanying tags matter only when configured: they become either the required list or
        // the banned list, and the unused one is passed as null.
        if (Environment.PERFORMERS_ACCOMPANYING_TAGS.length > 0) {
            if (filterAccompanyingTags) {
                accompTags = formatTags(Arrays.asList(Environment.PERFORMERS_ACCOMPANYING_TAGS));
            } else {
                bannedAccompTags = formatTags(Arrays.asList(Environment.PERFORMERS_ACCOMPANYING_TAGS));
            }
        }

        return Observable.combineLatest(databaseInteractor.obtainAllTracks().observeOn(AndroidSchedulers.mainThread()),
                databaseInteractor.obtainAllTags().observeOn(AndroidSchedulers.mainThread()),
                databaseInteractor.obtainGroupsWithPerformers(mandatoryTags, accompTags, bannedAccompTags).observeOn(AndroidSchedulers.mainThread()),
                (tracks, allTags, groups) -> {
                    for (Track track : tracks) {
                        sessionTrackMap.put(track.getId(), track);
                    }

                    this.tags.clear();
                    for (Tag tag : allTags) {
                        if ("MODELICA19".equals("MS18")) {
                            if (("MODELICA19".equals("MS18") && (tag.getTag().equals("divadlo") || tag.getTag().equals("dj")))) {
                                continue;
                            }
                        }

                        if (Arrays.asList(Environment.FILTERED_TAGS).contains(tag.getTag())) {
                            continue;
                        }

                        if (Arrays.asList(Environment.PERFORMERS_ACCOMPANYING_TAGS).contains(tag.getTag())) {
                            continue;
                        }
                        this.tags.add(tag);
                    }

                    this.groups = groups;

                    // The shared performers list is returned so onSuccess redraws the view with
                    // the refreshed groups and tags.
                    return this.performers;
                });
    }

    @NonNull
    private Observable<List<Pair<Performer, Session>>> createPerformerItemsObservable() {
        Set<String> tags = tagChooserSingleton.getTags(PerformersFragment.TAG);
        if (tags == null) {
            tags = new HashSet<>();
        }

        String mandatoryTags = formatTags(new ArrayList<>(tags));
        String accompTags = null;
        String bannedAccompTags = null;

        if (Environment.PERFORMERS_ACCOMPANYING_TAGS.length > 0) {
            if (filterAccompanyingTags) {
                accompTags = formatTags(Arrays.asList(Environment.PERFORMERS_ACCOMPANYING_TAGS));
            } else {
                bannedAccompTags = formatTags(Arrays.asList(Environment.PERFORMERS_ACCOMPANYING_TAGS));
            }
        }

        // The query is wrapped in % on both sides, e.g. "jazz" becomes "%jazz%", and "" becomes
        // "%%".
        return databaseInteractor
                .obtainFilteredPerformersWithUpcomingSessions("%" + lastQuery + "%", mandatoryTags, accompTags, bannedAccompTags);
    }

    /**
     * Quotes each tag and joins them with commas, e.g. [rock, folk] gives "rock","folk"; an empty
     * list gives "".
     */
    private String formatTags(List<String> tags) {
        if (!tags.isEmpty()) {
            return "\"" + TextUtils.join("\",\"", tags) + "\"";
        } else {
            return "";
        }
    }

    @Override
    protected void onTakeView(IPerformersView view) {
        super.onTakeView(view);
        if (performers != null) {
            view.setData(groups, performers);
        }
    }

    /**
     * MissingBackpressureException is only logged, with no error shown to the user; progress is
     * hidden for every error.
     */
    final void onError(IPerformersView view, Throwable t) {
        t.printStackTrace();
        if (!(t instanceof MissingBackpressureException)) {
            view.showError();
        }
        showProgress(false);
    }

    /**
     * Data is pushed first so it reaches the view even when none is attached, while tag button,
     * tag list and search text updates are skipped without a view.
     */
    private void updateView() {
        showProgress(false);

        viewIfExists().subscribe(view -> {
            view.setData(groups, performers);
        });

        if (getView() == null) {
            return;
        }

        showTagBtn();
        viewIfExists().subscribe(view -> {
            view.updateTags(tagChooserSingleton.getTags(PerformersFragment.TAG));
        });

        if (TextUtils.isEmpty(lastQuery)) {
            viewIfExists().subscribe(IPerformersView::hideSearchedString);
        } else {
            viewIfExists().subscribe(view -> {
                view.showSearchedString(lastQuery);
            });
        }
    }

    public List<Tag> getTagNameArrayList() {
        return tags;
    }

    /**
     * The tag button appears only once at least one selectable tag has loaded.
     */
    private void showTagBtn() {
        if (tags != null && !tags.isEmpty()) {
            viewIfExists().subscribe(IPerformersView::showTagBtn);
        }
    }

    /**
     * Reruns the performer query with the current search text and rebuilds the tag and group
     * subscription so newly chosen tags apply to both.
     */
    public void refreshTags() {
        filterByQuery(lastQuery);
        if (otherItemsSubscription != null) {
            remove(otherItemsSubscription);
        }
        otherItemsSubscription = createOtherItemsObservable()
                .subscribeOn(Schedulers.io())
                .compose(deliverLatestCache())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(split(this::onSuccess,
                        this::onError), throwable -> {
                    throwable.printStackTrace();
                });
        add(otherItemsSubscription);

    }

    public void filterByQuery(@NonNull SearchViewQueryTextEvent onQueryTextChangeEvent) {
        filterByQuery(onQueryTextChangeEvent.queryText().toString());
    }

    /**
     * Records the query, updates the shown search text and replaces the performer subscription so
     * only the latest query delivers results.
     */
    private void filterByQuery(String query) {
        showProgress(true);
        lastQuery = query;
        if (TextUtils.isEmpty(lastQuery)) {
            viewIfExists().subscribe(IPerformersView::hideSearchedString);
        } else {
            viewIfExists().subscribe(view -> {
                view.showSearchedString(lastQuery);
            });
        }

        if (performerItemsSubscription != null) {
            remove(performerItemsSubscription);
        }
        performerItemsSubscription = createPerformerItemsObservable()
                .subscribeOn(Schedulers.newThread())
                .compose(deliverLatestCache())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(split(this::onFilteredPerformerLoaded
                        , this::onError), throwable -> {
                    throwable.printStackTrace();
                });
        add(performerItemsSubscription);
    }


    /**
     * Posts a favour change for the item's sessions on the app bus, then redraws.
     */
    public void onSingleProgramItemFavoured(ProgramItem programItem) {
        App.getBus().post(new FavouredChangeEvent(ConfFestUtils.getSessionArray(programItem.getSessionId())));
        updateView();
    }


    /**
     * Posts an event only for items whose favoured state differs from the requested one.
     */
    public void onAllProgramItemsFavourStatusChanged(@NonNull final List<ProgramItem> sessions, final boolean favoured) {
        for (ProgramItem session : sessions) {
            if (session.isFavoured() != favoured) {
                App.getBus().post(new FavouredChangeEvent(ConfFestUtils.getSessionArray(session.getSessionId())));
            }
        }
    }

    /**
     * Opens the detail screen with the performers of the clicked group.
     */
    @Override
    public void onItemClicked(@NonNull Group group) {
        Bundle bundle = DetailPresenter.createBundleWithGroupIdforPerformers(group.getId());
        getView().showDetail(bundle);
    }
}
