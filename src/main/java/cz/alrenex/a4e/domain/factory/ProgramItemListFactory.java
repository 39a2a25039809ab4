package cz.alrenex.a4e.domain.factory;

import android.support.annotation.NonNull;
import android.util.Pair;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.Configuration.Environment;
import cz.alrenex.a4e.domain.model.Day;
import cz.alrenex.a4e.domain.model.Performer;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.domain.model.Session;
import cz.alrenex.a4e.domain.model.Tag;
import cz.alrenex.a4e.domain.model.Track;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ProgramItemListFactory {


    public static final String TAG = ProgramItemListFactory.class.getName();

    private final IDatabaseInteractor databaseInteractor;
    private final Environment environment;


    public ProgramItemListFactory(@NonNull Environment environment, @NonNull IDatabaseInteractor databaseInteractor) {
        this.environment = environment;
        this.databaseInteractor = databaseInteractor;
    }

    /**
     * Creates list of items in the program for main activity
     * <p>
     * While any day of the event has not ended yet, only sessions which have not ended are taken,
     * otherwise all sessions are taken. Subsessions are left out in both cases and sessions whose
     * performers carry one of the excluded tags are skipped.
     *
     * @return Observable with List of program items filtered by given parameters
     */
    public Observable<List<ProgramItem>> createProgramItemList(int limit, int offset) {
        String[] excludedTags;
        if ("MODELICA19".equals("MFDF18")) {
            excludedTags = new String[]{"Ji.hlava for Kids"};
        } else {
            excludedTags = null;
        }

        // first() takes only the first emission of the event, so later database changes do not
        // rebuild this list. The work then runs on the io scheduler.
        return databaseInteractor.obtainEventWithDays().first().subscribeOn(Schedulers.io()).flatMap(event -> {
            // If any day ends after the current time, only sessions that have not ended are
            // listed. If every day has ended, or the event has no days, all sessions are listed.
            for (Day day : event.getDays()) {
                if (day.getTo().after(new Date()))
                    return createApp4FestProgramItemListWithoutSubsession(limit, offset, excludedTags);
            }
            return createAllApp4FestProgramItemListWithoutSubsession(limit, offset, excludedTags);
        });
    }

    /**
     * Creates list of MyProgram program items, sorted
     * <p>
     * Takes all Session and Track pairs, which
     * 1. are not parent sessions and
     * 2. are favoured
     *
     * @return Observable with list of program items filtered by given parameters
     */
    public Observable<List<ProgramItem>> createMyProgramItemList() {
        // Performer lookups are merged as they finish, so their order is arbitrary. toSortedList
        // restores a fixed order, and it emits only after every lookup for the current list has
        // completed.
        return databaseInteractor
                .obtainAllNotParentSessionFavouredSessionTrackPairs().onBackpressureBuffer()
                .flatMap(sessionTrackPairs -> rx.Observable.from(sessionTrackPairs)
                        .flatMap(sessionTrackPair -> databaseInteractor
                                .obtainPerformersBelongingToSession(sessionTrackPair.first.getId())
                                .map(performers -> createProgramItem(sessionTrackPair, performers)))
                        .toSortedList((programItem1, programItem2) -> programItem1.compareTo(programItem2))
                );
    }

    /**
     * Creates list of Trending program items specific for every congress, sorted by likes count
     *
     * @return Observable with list of program items filtered by given parameters
     */
    public Observable<List<ProgramItem>> createTrendingProgramItemList() {
        // The trending list depends on the environment. App4Fest lists performers, and the other
        // environment lists sessions.
        if (Environment.isApp4Fest()) {
            return createApp4FestTrendingProgramItemList();
        } else {
            return createApp4ConfTrendingProgramItemList();
        }
    }

    /**
     * Creates list of program items by given common parent id param
     *
     * @return Observable with List of program items filtered by given parameters
     */
    public Observable<List<ProgramItem>> createProgramItemListWithCommonParentSessionId(@NonNull String parentId) {
        return databaseInteractor
                .obtainAllSessionTrackPairsByParentId(parentId)
                .flatMap(sessionTrackPairs -> rx.Observable.from(sessionTrackPairs)
                        .flatMap(sessionTrackPair -> databaseInteractor
                                .obtainPerformersBelongingToSession(sessionTrackPair.first.getId())
                                .map(performers -> createProgramItem(sessionTrackPair, performers)))
                        .toSortedList((programItem1, programItem2) -> programItem1.compareTo(programItem2))
                );
    }

    /**
     * Creates list of program items by given common performer id param
     *
     * @return Observable with List of program items filtered by given parameters
     */
    public Observable<List<ProgramItem>> createProgramItemListWithCommonPerformer(@NonNull String performerId) {
        return createApp4FestProgramItemListWithCommonPerformer(performerId);
    }

    /**
     * Same as createProgramItemListWithCommonPerformer, but sessions come from the dialog-specific
     * query and the incoming lists are buffered against backpressure.
     */
    public Observable<List<ProgramItem>> createProgramItemListWithCommonPerformerForDialog(@NonNull String performerId) {
        return databaseInteractor
                .obtainAllSessionTrackPairsByPerformerIdForDialog(performerId).onBackpressureBuffer()
                .flatMap(sessionTrackPairs -> rx.Observable.from(sessionTrackPairs)
                        .flatMap(sessionTrackPair -> databaseInteractor
                                .obtainPerformersBelongingToSession(sessionTrackPair.first.getId())
                                .map(performers -> createProgramItem(sessionTrackPair, performers)))
                        .toSortedList((programItem1, programItem2) -> programItem1.compareTo(programItem2))
                );
    }

    /**
     * Creates list of program items by given common group id param
     *
     * @return Observable with List of program items filtered by given parameters
     */
    public Observable<List<ProgramItem>> createProgramItemListWithCommonGroup(@NonNull String groupId) {
        return createApp4FestProgramItemListWithCommonGroup(groupId);
    }

    /**
     * Creates list of program items by given filters, sorted by session name
     *
     * @param searchQuery is search query by input
     * @param tags        filter of tags
     * @return Observable with List of program items filtered by given parameters
     */
    public Observable<List<ProgramItem>> createFilteredProgramItemList(@NonNull String searchQuery, Set<String> tags) {
        // Search results are built with an empty performer list, so these items carry no
        // performers. They are ordered by compareToByName instead of compareTo.
        return databaseInteractor
                .obtainFilteredSessionTrackPairs(searchQuery, tags)
                .flatMap(sessionTrackPairs -> rx.Observable.from(sessionTrackPairs).map(sessionTrackPair ->
                        createProgramItem(sessionTrackPair, new ArrayList<>())).toSortedList((programItem1, programItem2) ->
                        programItem1.compareToByName(programItem2)));
    }

    /**
     * Creates list of program items by given common track id param
     *
     * @return Observable with List of program items filtered by given parameters
     */
    public Observable<List<ProgramItem>> createProgramItemListWithCommonTrackId(@NonNull String trackId) {
        return createApp4FestProgramItemListWithCommonTrack(trackId);
    }

    private Observable<List<ProgramItem>> createApp4FestProgramItemListWithCommonPerformer(String performerId) {
        return databaseInteractor.obtainAllSessionTrackPairsByPerformerId(performerId)
                .flatMap(sessionTrackPairs -> rx.Observable.from(sessionTrackPairs)
                        .flatMap(sessionTrackPair -> databaseInteractor
                                .obtainPerformersBelongingToSession(sessionTrackPair.first.getId())
                                .map(performers -> createProgramItem(sessionTrackPair, performers)))
                        .toSortedList((programItem1, programItem2) -> programItem1.compareTo(programItem2))
                );
    }

    private Observable<List<ProgramItem>> createApp4FestProgramItemListWithCommonGroup(String groupId) {
        // flatMapIterable merges every emitted list into one stream. toSortedList therefore emits
        // a single list, only after the database source completes. The other list builders sort
        // each emitted list separately.
        return databaseInteractor.obtainSessionTrackPairsByGroupId(groupId)
                .flatMapIterable(list -> list)
                .flatMap(sessionTrackPair -> databaseInteractor
                        .obtainPerformersBelongingToSession(sessionTrackPair.first.getId())
                        .map(performers -> createProgramItem(sessionTrackPair, performers)))
                .toSortedList((programItem1, programItem2) -> programItem1.compareTo(programItem2));
    }

    private Observable<List<ProgramItem>> createApp4FestProgramItemListWithCommonTrack(String trackId) {
        return databaseInteractor.obtainAllSessionTrackPairsByTrackId(trackId)
                .flatMap(sessionTrackPairs -> rx.Observable.from(sessionTrackPairs)
                        .flatMap(sessionTrackPair -> databaseInteractor
                                .obtainPerformersBelongingToSession(sessionTrackPair.first.getId())
                                .map(performers -> createProgramItem(sessionTrackPair, performers)))
                        .toSortedList((programItem1, programItem2) -> programItem1.compareTo(programItem2))
                );
    }

    /**
     * Creates list of items in the program for main activity, excluding sessions which already ended
     *
     * @return Observable with List of program items filtered by given parameters
     */
    private Observable<List<ProgramItem>> createApp4FestProgramItemList(int limit, int offset, String[] excludedTags) {
        // Returns only sessions that have not ended, including subsessions.
        Observable<List<Pair<Session, Track>>> observable = databaseInteractor.obtainAllNotEndedSessionTrackPairs(limit, offset);
        return this.toProgramItem(observable, excludedTags);
    }

    /**
     * Creates list of items in the program for main activity, skipping sessions whose performers
     * carry one of the excluded tags
     *
     * @return Observable with List of program items filtered by given parameters
     */
    private Observable<List<ProgramItem>> createAllApp4FestProgramItemList(int limit, int offset, String[] excludedTags) {
        // Returns all sessions regardless of end time, including subsessions.
        Observable<List<Pair<Session, Track>>> observable = databaseInteractor.obtainAllSessionTrackPairs(limit, offset);
        return this.toProgramItem(observable, excludedTags);
    }

    private Observable<List<ProgramItem>> createApp4FestProgramItemListWithoutSubsession(int limit, int offset, String[] excludedTags) {
        // Returns sessions that have not ended, leaving out subsessions.
        Observable<List<Pair<Session, Track>>> observable = databaseInteractor.obtainAllNotEndedSessionTrackPairsWithoutSubsessions(limit, offset);
        return this.toProgramItem(observable, excludedTags);
    }

    private Observable<List<ProgramItem>> createAllApp4FestProgramItemListWithoutSubsession(int limit, int offset, String[] excludedTags) {
        // Returns all sessions regardless of end time, leaving out subsessions.
        Observable<List<Pair<Session, Track>>> observable = databaseInteractor.obtainAllSessionTrackPairsWithoutSubsessions(limit, offset);
        return this.toProgramItem(observable, excludedTags);
    }

    /**
     * The incoming lists are buffered, and each session is joined with its performers. The items
     * are filtered, and then each emitted list is sorted by ProgramItem.compareTo.
     */
    private Observable<List<ProgramItem>> toProgramItem(Observable<List<Pair<Session, Track>>> pairs, String[] excludedTagsMap) {
        return pairs
                .onBackpressureBuffer()
                .flatMap(sessionTrackPairs -> rx.Observable.from(sessionTrackPairs)
                        .flatMap(sessionTrackPair -> databaseInteractor
                                .obtainPerformersBelongingToSession(sessionTrackPair.first.getId())
                                .map(performers -> new Pair<>(sessionTrackPair, performers)))
                        .filter(sessionTrackPairPerformersPair -> {
                            List<String> tags;
                            // A null array means nothing is excluded. The empty list makes every
                            // contains() check fail, so no session is skipped.
                            if (excludedTagsMap == null) {
                                tags = new ArrayList<>();
                            } else {
                                tags = Arrays.asList(excludedTagsMap);
                            }

                            // skip the session when any of its performers carries an excluded tag
                            for (Performer performer : sessionTrackPairPerformersPair.second) {
                                for (Tag tag : performer.getTags()) {
                                    // This is an exact, case-sensitive match on the tag text. One
                                    // matching performer is enough to drop the whole session.
                                    if (tags.contains(tag.getTag())) {
                                        return false;
                                    }
                                }
                            }
                            return true;
                        })
                        .map(sessionTrackPairPerformersPair -> this.createProgramItem(sessionTrackPairPerformersPair.first, sessionTrackPairPerformersPair.second))
                        .toSortedList((programItem1, programItem2) -> programItem1.compareTo(programItem2))
                );
    }

    private Observable<List<ProgramItem>> createApp4ConfTrendingProgramItemList() {
        return databaseInteractor
                .obtainAllNotParentSessionTrendingSessionTrackPairs().onBackpressureBuffer()
                .flatMap(sessionTrackPairs -> rx.Observable.from(sessionTrackPairs)
                        .flatMap(sessionTrackPair -> databaseInteractor
                                .obtainPerformersBelongingToSession(sessionTrackPair.first.getId())
                                .filter(performers -> sessionTrackPair.first.getLikes() >= 10)
                                .map(performers -> createProgramItem(sessionTrackPair, performers)))
                        .toSortedList((programItem1, programItem2) -> programItem1.compareToByLikes(programItem2))
                );
    }

    private Observable<List<ProgramItem>> createApp4FestTrendingProgramItemList() {
        return databaseInteractor
                .obtainTrendingPerformers().onBackpressureBuffer()
                .flatMap(performers -> rx.Observable.from(performers)
                        .filter(performer -> performer != null)
                        .filter(performer -> performer.getId() != null)
                        .filter(performer -> performer.getLikes() >= 10)
                        .map(this::createProgramItem)
                )
                .toSortedList((programItem1, programItem2) -> programItem1.compareToByLikes(programItem2));
    }

    /**
     * In the pair, first is the Session and second is the Track.
     */
    private ProgramItem createProgramItem(Pair<Session, Track> sessionTrackPair, List<Performer> performers) {
        Track track = sessionTrackPair.second;
        Session session = sessionTrackPair.first;

        // The trending flag is true only when the session id appears in the event manager's
        // trending ids.
        return ProgramItemFactory.createProgramItem(
                session,
                track,
                performers,
                App.getEventManager()
                        .getTrendingIds()
                        .contains(session.getId()));
    }

    private ProgramItem createProgramItem(Performer performer) {
        // Items built from a performer are always marked as trending. Performers only reach this
        // method through the trending list.
        return ProgramItemFactory.createProgramItem(performer, true);
    }
}
