/*
 * Connects the app's domain models to its DAOs, using RxJava 1 Observables. Store methods take
 * response objects and stamp each child row (day, link, custom field, image, questionnaire,
 * answer, info) with its parent's id. They then combine the DAO writes with merge or concat, and
 * most reduce the result to a single true. Obtain methods read a list from a DAO and cut it to one
 * snapshot with take(1) or first(). They enrich each element in place with images, tags, links and
 * similar rows through the obtainAdditional helpers, then sort with the static comparators. The
 * injected DAOs are the only state shared between calls.
 */
package cz.alrenex.a4e.interactor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.db.dao.AnswerDao;
import cz.alrenex.a4e.db.dao.ColorsDao;
import cz.alrenex.a4e.db.dao.CustomFieldDao;
import cz.alrenex.a4e.db.dao.DayDao;
import cz.alrenex.a4e.db.dao.EventDao;
import cz.alrenex.a4e.db.dao.GroupDao;
import cz.alrenex.a4e.db.dao.ImageDao;
import cz.alrenex.a4e.db.dao.InfoDao;
import cz.alrenex.a4e.db.dao.LikeStatDao;
import cz.alrenex.a4e.db.dao.LinkDao;
import cz.alrenex.a4e.db.dao.MapObjectDao;
import cz.alrenex.a4e.db.dao.MultieventDao;
import cz.alrenex.a4e.db.dao.MyAnswerDao;
import cz.alrenex.a4e.db.dao.NewsDao;
import cz.alrenex.a4e.db.dao.PerformerDao;
import cz.alrenex.a4e.db.dao.QuestionnaireDao;
import cz.alrenex.a4e.db.dao.SectionDao;
import cz.alrenex.a4e.db.dao.SessionDao;
import cz.alrenex.a4e.db.dao.TagDao;
import cz.alrenex.a4e.db.dao.TrackDao;
import cz.alrenex.a4e.domain.model.Answer;
import cz.alrenex.a4e.domain.model.CustomField;
import cz.alrenex.a4e.domain.model.Day;
import cz.alrenex.a4e.domain.model.Event;
import cz.alrenex.a4e.domain.model.Group;
import cz.alrenex.a4e.domain.model.Image;
import cz.alrenex.a4e.domain.model.Info;
import cz.alrenex.a4e.domain.model.LikeStat;
import cz.alrenex.a4e.domain.model.Link;
import cz.alrenex.a4e.domain.model.MapObject;
import cz.alrenex.a4e.domain.model.Multievent;
import cz.alrenex.a4e.domain.model.News;
import cz.alrenex.a4e.domain.model.Performer;
import cz.alrenex.a4e.domain.model.Questionnaire;
import cz.alrenex.a4e.domain.model.Section;
import cz.alrenex.a4e.domain.model.Session;
import cz.alrenex.a4e.domain.model.Tag;
import cz.alrenex.a4e.domain.model.Track;
import cz.alrenex.a4e.domain.response.FullProgramResponse;
import cz.alrenex.a4e.domain.response.MultiEventResponse;
import cz.alrenex.a4e.utils.ArrayUtils;
import cz.alrenex.a4e.utils.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.Observable;

public class DatabaseInteractor implements IDatabaseInteractor {
    public static final String TAG = DatabaseInteractor.class.getName();

    /**
     * Every DAO field is set by the inject call in the constructor and stays null until that call
     * returns.
     */
    @Inject
    DayDao dayDao;
    @Inject
    EventDao eventDao;
    @Inject
    ColorsDao colorsDao;
    @Inject
    NewsDao newsDao;
    @Inject
    PerformerDao performerDao;
    @Inject
    ImageDao imageDao;
    @Inject
    LinkDao linkDao;
    @Inject
    CustomFieldDao customFieldDao;
    @Inject
    SessionDao sessionDao;
    @Inject
    MapObjectDao mapObjectDao;
    @Inject
    TrackDao trackDao;
    @Inject
    GroupDao groupDao;
    @Inject
    SectionDao sectionDao;
    @Inject
    QuestionnaireDao questionnaireDao;
    @Inject
    InfoDao infoDao;
    @Inject
    AnswerDao answerDao;
    @Inject
    MyAnswerDao myAnswerDao;
    @Inject
    TagDao tagDao;
    @Inject
    MultieventDao multieventDao;
    @Inject
    LikeStatDao likeStatDao;

    /**
     * Injection runs here, so the application component must already be built when an instance is
     * created.
     */
    public DatabaseInteractor() {
        App.getAppComponent().inject(this);
    }

    //region STORE DATA
    @Override
    public Observable<Boolean> storeQuestionnairesWithsItsAnswers(@Nullable List<Questionnaire> questionnaires) {
        // A null list yields a single false and touches no table; a non-null list, even an empty
        // one, goes on to both inserts.
        if (questionnaires == null) return Observable.just(false);
        Observable<Boolean> storeQuestionnairesObservable = questionnaireDao.insertInBatch(questionnaires);
        // Answers get their questionnaire id in doOnNext, which runs only on subscription, just
        // before that questionnaire's answers are inserted; toList then collapses every answer
        // insert into one true.
        Observable<Boolean> storeAnswersObservable = Observable.from(questionnaires)
                .doOnNext(questionnaire -> {
                    for (Answer answer : questionnaire.getAnswers()) {
                        answer.setQuestionnaireId(questionnaire.getId());
                    }
                })
                .flatMap(questionnaire -> answerDao.insertInBatch(questionnaire.getAnswers()))
                .toList()
                .map(list -> true);
        // merge interleaves the questionnaire DAO's own results with the single true from the
        // answers branch, so a subscriber can see several values; neither branch waits for the
        // other.
        return Observable.merge(storeQuestionnairesObservable, storeAnswersObservable);
    }

    @Override
    public Observable<Boolean> storePerformersWithItsObjects(@NonNull final List<Performer> performers) {
        // The whole list goes through one call of the inner-objects helper, which pools every
        // performer's links, custom fields, images, questionnaires and tags; toList turns all
        // those writes into one true.
        Observable<Boolean> performersInnerObjectsObservable = Observable.just(performers)
                .flatMap(this::createStorePerformerInnerObjectsObservable)
                .toList()
                .map(list -> true);
        Observable<Boolean> storePerformersObservable = performerDao.insertInBatch(performers);
        // Performer rows and their child rows are written by two independent branches; merge does
        // not order them.
        return Observable.merge(storePerformersObservable, performersInnerObjectsObservable);
    }

    @Override
    public Observable<Boolean> storeSectionsWithItsObjects(@NonNull List<Section> sections) {
        // Sorts the caller's own list in place by ascending order, so sections with orders 3, 1, 2
        // are inserted as 1, 2, 3.
        Collections.sort(sections, (o1, o2) -> {
            if (o1.getOrder() > o2.getOrder()) return 1;
            if (o1.getOrder() < o2.getOrder()) return -1;
            return 0;

        });
        // Each section is handled on its own: its info items get the section id and are written
        // through updateData.
        Observable<Boolean> innerObjectsObservable = Observable.from(sections)
                .flatMap(this::createStoreSectionInnerObjectsObservable);
        // The final toList waits for both the section insert and every info write, then emits
        // exactly one true.
        return Observable.merge(sectionDao.insertInBatch(sections), innerObjectsObservable)
                .toList()
                .map(list -> true);
    }

    @Override
    public Observable<Boolean> storeGroupsWithItsObjects(@NonNull List<Group> groups) {
        // Every value from the image write is mapped to true one by one and not collapsed, so
        // unlike the tracks or sections store, this result can emit more than once.
        Observable<Boolean> updateGroupsInnerObjects = Observable.just(groups)
                .flatMap(this::createStoreGroupInnerObjectsObservable)
                .map(aBoolean -> true);
        return Observable.merge(groupDao.insertInBatch(groups), updateGroupsInnerObjects);
    }

    @Override
    public Observable<Boolean> storeSessionsWithItsObjects(@NonNull List<Session> sessions) {
        // Child rows of all sessions are pooled and written through one inner-objects call, then
        // collapsed to one true.
        Observable<Boolean> updateSessions = Observable.just(sessions)
                .flatMap(this::createStoreSessionInnerObjectsObservable)
                .toList()
                .map(list -> true);

        // Sessions without a title take a performer's name before anything is stored; toList makes
        // this step finish for every session first.
        Observable<List<Session>> saveSessionsObservable = Observable.from(sessions)
                .flatMap(this::createSessionTitleObservable)
                .toList();
        // Inserts start only after every title lookup completes, so stored sessions carry the
        // filled-in titles; the original list can be inserted because the lookups mutate its
        // elements in place.
        return saveSessionsObservable.flatMap(list -> Observable.merge(sessionDao.insertInBatch(sessions), updateSessions));
    }

    @Override
    public Observable<Boolean> storeNewsWithItsObjects(@NonNull List<News> news) {
        // One image-and-tag write pair per news item, all collapsed into one true.
        Observable<Boolean> newsInnerObjectsObservable = Observable.from(news)
                .flatMap(this::createStoreNewsInnerObjectsObservable)
                .toList()
                .map(list -> true);

        // concat subscribes to the news insert first and starts the image and tag writes only
        // after it completes.
        Observable<Boolean> storeNewsObservable = Observable.concat(newsDao.insertInBatch(news), newsInnerObjectsObservable);
        return storeNewsObservable;

    }

    @Override
    public Observable<Boolean> storeFullProgram(@NonNull FullProgramResponse response) {
        Observable<Boolean> storeFullProgramNetworkDataObservable;

        // All five store observables are built here before anything is subscribed;
        // storeEventWithDays already stamps the day ids during this call, while the other helpers
        // stamp on subscription.
        Observable<Boolean> eventObservable = storeEventWithDays(response.getEvent());
        Observable<Boolean> performersObservable = storePerformersWithItsObjects(response.getPerformers());
        Observable<Boolean> sessionsObservable = storeSessionsWithItsObjects(response.getSessions());
        Observable<Boolean> tracksObservable = storeTracksWithItsObjects(response.getTracks());
        Observable<Boolean> groupsObservable = storeGroupsWithItsObjects(response.getGroups());

        // concat runs the parts in sequence: event and days, then performers, then tracks, then
        // groups. Sessions are reached through flatMap on the performers result, so their writes
        // start only once the performers store emits, and they are subscribed again for each value
        // it emits. toList and flatMap then reduce everything to one true.
        storeFullProgramNetworkDataObservable = Observable.concat(eventObservable,
                performersObservable.flatMap(performer -> sessionsObservable),
                tracksObservable,
                groupsObservable)
                .toList()
                .flatMap(list -> Observable.just(true));
        return storeFullProgramNetworkDataObservable;
    }

    @Override
    public Observable<Boolean> storeMultievent(@NonNull MultiEventResponse multiEventResponse) {
        // Both stores are built first; storeMultieventObject stamps the multievent's days with its
        // id during this call.
        Observable<Boolean> eventsObservable = storeEvents(multiEventResponse.getEvents());
        Observable<Boolean> multieventObservable = storeMultieventObject(multiEventResponse.getMultievent());

        // merge runs the events and the multievent object without ordering them; toList and
        // flatMap reduce everything to a single true after both finish.
        return Observable.merge(
                multieventObservable,
                eventsObservable
        )
                .toList()
                .flatMap(list -> Observable.just(true));
    }

    @Override
    public Observable<Boolean> storeLikeStats(@NonNull List<LikeStat> likeStats) {
        // Passed straight to the DAO; no child rows are involved.
        return likeStatDao.insertInBatch(likeStats);
    }

    @Override
    public Observable<Boolean> storeMaps(@NonNull List<MapObject> maps) {
        // Passed straight to the DAO; map objects carry no child rows here.
        return mapObjectDao.insertInBatch(maps);
    }

    @Override
    public Observable<Boolean> storeMultieventObject(@NonNull Multievent multievent) {
        // Day rows under a multievent take the multievent's id in their eventId field; the loop
        // runs at call time, not on subscription.
        for (Day day : multievent.getDays()) {
            day.setEventId(multievent.getId());
        }

        // The multievent row is inserted from doOnNext, so it is written only after the day insert
        // emits, and again for each further value it emits.
        return dayDao.insertInBatch(multievent.getDays())
                .doOnNext(days -> multieventDao.insertItem(multievent));
    }

    public Observable<Boolean> storeEvents(@NonNull List<Event> events) {
        // For every event, the days and colors are stamped with the event id. The colors are
        // written as soon as the event reaches flatMap, then the days are inserted, and the event
        // row follows once the day insert emits. Each event must carry non-null days and colors,
        // since both are dereferenced.
        return Observable.from(events)
                .flatMap(event -> {
                    for (Day day : event.getDays()) {
                        day.setEventId(event.getId());
                    }

                    event.getColors().setEventId(event.getId());

                    colorsDao.insertItem(event.getColors());

                    return dayDao.insertInBatch(event.getDays())
                            .doOnNext(days -> eventDao.insertItem(event));
                })
                .toList()
                .flatMap(list -> Observable.just(true));
    }

    @Override
    public Observable<Boolean> storeEventWithDays(@NonNull final Event event) {
        // Stamping happens when this method is called, so the days carry the event id even if the
        // returned observable is subscribed much later.
        for (Day day : event.getDays()) {
            day.setEventId(event.getId());
        }
        // The event row follows the day insert through doOnNext, so if the day insert errors or
        // emits nothing, the event is never written.
        return dayDao.insertInBatch(event.getDays())
                   .doOnNext(dayList -> eventDao.insertItem(event));
    }

    @Override
    public Observable<List<Pair<Session, Track>>> obtainAllNotEndedSessionTrackPairs(int timeZone, int todayTimeLong) {
        // The time zone and today value go to the DAO unchanged; this method and its siblings
        // below then attach images to the session in each returned pair.
        return sessionDao.obtainNotEndedSessionTrackPairs(timeZone, todayTimeLong)
                .flatMap(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public Observable<List<Pair<Session, Track>>> obtainAllNotEndedSessionTrackPairsWithoutSubsessions(int timeZone, int todayTimeLong) {
        return sessionDao.obtainNotEndedSessionTrackPairsWithoutSubsessions(timeZone, todayTimeLong)
                .flatMap(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public Observable<List<Pair<Session, Track>>> obtainAllSessionTrackPairs(int timeZone, int todayTimeLong) {
        return sessionDao.obtainSessionTrackPairs(timeZone, todayTimeLong)
                .flatMap(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public Observable<List<Pair<Session, Track>>> obtainAllSessionTrackPairsWithoutSubsessions(int timeZone, int todayTimeLong) {
        return sessionDao.obtainSessionTrackPairsWithoutSubsessions(timeZone, todayTimeLong)
                .flatMap(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public Observable<List<Pair<Session, Track>>> obtainAllFavouredSessionTrackPairs() {
        Observable<List<Pair<Session, Track>>> favouredSessionTrackPairs = sessionDao.obtainFavouredSessionTrackPairs()
                .flatMap(this::obtainSessionImagesForTrackPairs);
        return favouredSessionTrackPairs;
    }

    @Override
    public Observable<List<Pair<Session, Track>>> obtainTrendingSessionTrackPairs() {
        // Trending pairs keep the DAO's order apart from flatMap completion order; only images are
        // added, and no sort follows.
        return sessionDao
                .obtainTrendingSessionTrackPairs()
                .flatMap(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public Observable<List<Pair<Session, Track>>> obtainAllNotSubsessionTrendingSessionTrackPairs() {
        return sessionDao.obtainNotSubsessionTrendingSessionTrackPairs()
                .flatMap(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public Observable<List<Pair<Session, Track>>> obtainAllNotParentSessionTrendingSessionTrackPairs() {
        return sessionDao.obtainNotMainsessionTrendingSessionTrackPairs()
                .flatMap(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public Observable<List<Performer>> obtainTrendingPerformers() {
        // first() takes one snapshot of the DAO list and fails with NoSuchElementException if the
        // DAO completes without a value. Each performer's image lookup is also cut to its first
        // value. No sort is applied, so the order follows flatMap completion.
        return performerDao.obtainTrendingPerformeList()
                .first()
                .flatMapIterable(performer -> performer)
                .flatMap(performer -> obtainPerformerImages(performer).first())
                .toList();
    }

    @Override
    public Observable<List<Pair<Session, Track>>> obtainAllNotSubsessionFavouredSessionTrackPairs() {
        return sessionDao.obtainNotSubsessionFavouredSessionTrackPairs()
                .flatMap(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public Observable<List<Pair<Session, Track>>> obtainAllNotParentSessionFavouredSessionTrackPairs() {
        return sessionDao.obtainNotMainsessionFavouredSessionTrackPairs()
                .flatMap(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public Observable<Boolean> storeTracksWithItsObjects(@NonNull List<Track> tracks) {
        // The inner-objects helper gets the whole list once; its writes map to true and the toList
        // below collapses them, together with the track insert, into one true.
        Observable<Boolean> tracksObservable = Observable.just(tracks)
                .flatMap(this::createStoreTrackInnerObjectsObservable)
                .map(aBoolean -> true);

        return Observable.merge(trackDao.insertInBatch(tracks), tracksObservable)
                .toList()
                .map(list -> true);
    }

    @Override
    public Observable<List<Group>> obtainAllGroups() {
        // take(1) turns the DAO stream into a one-shot read so that toSortedList can complete;
        // each group gets its images before sorting by compareGroups.
        Observable<List<Group>> groupsObservable = groupDao.obtainGroups()
                .take(1)
                .flatMapIterable(list -> list)
                .flatMap(this::obtainAdditionalGroupData)
                .toSortedList(DatabaseInteractor::compareGroups);

        return groupsObservable;
    }

    @Override
    public Observable<List<Track>> obtainAllTracks() {
        // concatMap keeps the DAO's track order, so no sort follows; each track gains links,
        // custom fields and images.
        return trackDao.obtainTracks()
                .take(1)
                .flatMapIterable(tracks -> tracks)
                .concatMap(this::obtainAdditionalTrackData)
                .toList();
    }

    @Override
    public Observable<List<Track>> obtainAllTracksWithoutDescription() {
        // Same enrichment as obtainAllTracks, applied to the DAO's description-less rows.
        return trackDao.obtainTracksWithoutDescription()
                .take(1)
                .flatMapIterable(tracks -> tracks)
                .concatMap(this::obtainAdditionalTrackData)
                .toList();
    }

    @Override
    public Observable<List<Track>> obtainAllVisibleTracks() {
        // Returns the DAO rows as they are, with no images or other child data attached.
        return trackDao.obtainVisibleTracks()
                .take(1);
    }

    @Override
    public Observable<List<Performer>> obtainAllPerformers() {
        // There is no take(1) here, so toSortedList emits only when the DAO stream itself
        // completes; each performer gets its tags before sorting by comparePerformers.
        Observable<List<Performer>> performersByDayObservable = performerDao.obtainPerformers()
                .flatMapIterable(performers -> performers)
                .flatMap(this::obtainPerformerTags)
                .toSortedList(DatabaseInteractor::comparePerformers);
        return performersByDayObservable;
    }

    @Override
    public Observable<List<Group>> obtainGroupsWithSessions() {
        // Without take(1), each list the DAO emits is enriched and sorted separately, so the
        // result emits once per DAO emission.
        Observable<List<Group>> groupsObservable = groupDao.obtainGroupsWithSessions()
                .flatMap(groups -> {
                    Observable<List<Group>> listE_2 = Observable.from(groups)
                            .flatMap(this::obtainAdditionalGroupData)
                            .toSortedList(DatabaseInteractor::compareGroups);
                    return listE_2;
                });
        return groupsObservable;
    }

    @Override
    public Observable<List<Group>> obtainGroupsWithPerformers(String programId, String eventId, String timeZone) {
        // The three arguments go to the DAO unchanged; groups get images and are sorted by
        // compareGroups.
        return groupDao.obtainGroupsWithPerformers(programId, eventId, timeZone)
                .take(1)
                .flatMapIterable(list -> list)
                .flatMap(this::obtainAdditionalGroupData)
                .toSortedList(DatabaseInteractor::compareGroups);
    }

    @Override
    public Observable<List<Performer>> obtainPerformersForGroup(String groupId) {
        // Performers of one group with their images, ordered by comparePerformers.
        return performerDao.obtainPerformersByGroupId(groupId)
                .take(1)
                .flatMapIterable(p -> p)
                .flatMap(this::obtainPerformerImages)
                .toSortedList(DatabaseInteractor::comparePerformers);
    }

    @Override
    public Observable<List<Performer>> obtainPerformersForSession(String sessionId) {
        // The result follows flatMap completion order, not a sorted order; the trailing take(1)
        // limits it to the single collected list.
        return performerDao.obtainPerformersBySessionId(sessionId)
                .take(1)
                .flatMapIterable(p -> p)
                .flatMap(this::obtainPerformerImages)
                .toList()
                .take(1)
                ;
    }

    @Override
    public Observable<List<Pair<Performer, Session>>> obtainFilteredPerformersWithUpcomingSessions(String eventId, String programId, String searchText, String timeZone) {
        // Returns the DAO's first result without images or tags.
        return performerDao.obtainFilteredPerformers(eventId, programId, searchText, timeZone)
                .take(1);
    }

    @Override
    public Observable<List<Session>> obtainAllSessions() {
        // Full sessions with images, sorted by order and then title.
        return sessionDao.obtainSessions()
                .take(1)
                .flatMapIterable(sessions -> sessions)
                .flatMap(this::obtainSessionImages)
                .toSortedList(DatabaseInteractor::compareSessions);
    }

    @Override
    public Observable<List<Session>> obtainAllSessionsBaseData() {
        // Base data only: each DAO emission is sorted, but no images or child rows are loaded.
        return sessionDao.obtainSessionsBaseData()
                .flatMap(sessions -> Observable.from(sessions)
                        .toSortedList(DatabaseInteractor::compareSessions));
    }

    @Override
    public Observable<List<Session>> obtainAllSessionsBaseDataForDay(Day day, String[] tags) {
        // Each session of the day is paired with its performers, which come with tags and images,
        // so the filter can inspect performer tags.
        return sessionDao.obtainSessionsBaseDataForDay(day)
                .flatMap(sessions -> Observable.from(sessions)
                        .flatMap(session -> obtainPerformersBelongingToSession(session.getId())
                                .map(performers -> new Pair<>(session, performers)))
                        .filter(sessionListPair -> {
                            // Tags act as an exclusion list: a session is dropped when any of its
                            // performers has a tag whose text is in it. With tags {"kids"}, a
                            // session whose performer is tagged "kids" is dropped, while a session
                            // with no performers always stays. A null array excludes nothing.
                            List<String> tagsList = (tags == null) ? new ArrayList<>() : Arrays.asList(tags);

                            for (Performer performer : sessionListPair.second) {
                                for (Tag tag : performer.getTags()) {
                                    if (tagsList.contains(tag.getTag())) {
                                        return false;
                                    }
                                }
                            }
                            return true;
                        })
                        .map(sessionListPair -> sessionListPair.first)
                        .toSortedList(DatabaseInteractor::compareSessions));
    }

    @Override
    public Observable<List<String>> obtainFavouriteSessionIds() {
        // Ids of favoured sessions that have not ended, sorted as strings, so "10" comes before
        // "9".
        return sessionDao.obtainNotEndedFavouredSessions()
                .take(1)
                .flatMapIterable(sessions -> sessions)
                .map(session -> session.getId())
                .toSortedList(String::compareTo);
    }

    @Override
    public Observable<Integer> obtainNumberOfFavouriteItems() {
        // Returns the DAO count unchanged.
        return sessionDao.obtainNumberOfFavouredSessions();
    }

    @Override
    public Observable<Pair<Session, Track>> obtainSessionWithTrackForId(@NonNull String sessionId) {
        // The session inside the pair is filled in place with links, custom fields, images,
        // questionnaires and tags, then the same pair is emitted again.
        return sessionDao.obtainSessionWithTrackWithFavouredStateById(sessionId)
                .flatMap(sessionTrackPair -> obtainAdditionalSessionData(sessionTrackPair.first)
                        .flatMap(session -> Observable.just(sessionTrackPair)));
    }

    @Override
    public Observable<List<News>> obtainAllNews() {
        // News items are enriched with images and tags, then sorted by compareNews with ongoing
        // items first.
        return newsDao.obtainNews()
                .take(1)
                .flatMapIterable(news -> news)
                .flatMap(this::obtainAdditionalNewsData)
                .toSortedList(DatabaseInteractor::compareNews);
    }

    @Override
    public Observable<List<MapObject>> obtainAllMapObjects() {
        // Map objects are returned without child data, sorted by day id and then by order.
        return mapObjectDao.obtainMapsObjects()
                .take(1)
                .flatMapIterable(maps -> maps)
                .toSortedList(DatabaseInteractor::compareMaps);
    }

    @Override
    public Observable<List<Section>> obtainAllSections() {
        // Sections gain their info items before sorting by order.
        return sectionDao.obtainSections()
                .take(1)
                .flatMapIterable(sections -> sections)
                .flatMap(this::obtainAdditionalSectionData)
                .toSortedList(DatabaseInteractor::compareSections);
    }

    @Override
    public Observable<List<Tag>> obtainAllTags() {
        // Tags are sorted only by their order value.
        return tagDao.obtainTags()
                .take(1)
                .flatMapIterable(tags -> tags)
                .toSortedList(DatabaseInteractor::compareTags);
    }

    @Override
    public Observable<List<Questionnaire>> obtainAllQuestionnairesWithoutForeignId() {
        // Questionnaires without a foreign id get both their answers and the user's own answers
        // before sorting by order.
        return questionnaireDao.getQuestionnairesWithoutForeignId()
                .take(1)
                .flatMapIterable(questionnaires -> questionnaires)
                .flatMap(this::obtainAdditionalQuestionnaireData)
                .toSortedList(DatabaseInteractor::compareQuestionnaires);
    }

    @Override
    public Observable<Track> obtainTrackWithItsObjectsForId(@NonNull String trackId) {
        // Without take(1), the track is enriched again for every value the DAO emits.
        return trackDao.obtainTrack(trackId)
                .flatMap(this::obtainAdditionalTrackData);
    }

    @Override
    public Observable<List<Questionnaire>> obtainAllQuestionnairesForForeignId(@NonNull String foreignId) {
        // Answers are set in doOnNext before take(1), so each questionnaire carries the first
        // answers list. Here an empty list also replaces existing answers, unlike
        // obtainAdditionalQuestionnaireData.
        return questionnaireDao
                .getQuestionnairesForForeignId(foreignId)
                .take(1)
                .flatMapIterable(questionnaires -> questionnaires)
                .flatMap(questionnaire ->
                        answerDao.getAnswersForQuestionnaireId(questionnaire.getId())
                                .doOnNext(questionnaire::setAnswers)
                                .take(1)
                                .flatMap(answers -> Observable.just(questionnaire)))
                .toSortedList(DatabaseInteractor::compareQuestionnaires);
    }

    @Override
    public Observable<List<Performer>> obtainPerformersBelongingToSession(@NonNull String sessionId) {
        // Tags are loaded before images; a performer with a null id passes through both steps as
        // null.
        Observable<List<Performer>> performerBelongingToSessionObservable = performerDao.obtainPerformersWhichBelongToSession(sessionId)
                .take(1)
                .flatMapIterable(performers -> performers)
                .flatMap(this::obtainPerformerTags)
                .flatMap(this::obtainPerformerImages)
                .toList();
        return performerBelongingToSessionObservable;
    }

    @Override
    public Observable<Event> obtainEventWithDays() {
        // If the DAO yields a null event, obtainDaysForEventId returns an empty stream, so nothing
        // is emitted for it.
        return eventDao.getEvent()
                .flatMap(this::obtainDaysForEventId);
    }

    @Override
    public Observable<Multievent> obtainMultievent() {
        // A null multievent turns into an error; otherwise every stored event, with its days and
        // colors, is attached.
        return multieventDao.getMultiEvent()
                .flatMap(this::obtainEventsForMultievent);
    }

    @Override
    public Observable<List<Pair<Session, Track>>> obtainAllSessionTrackPairsByPerformerIdForDialog(@NonNull String performerId) {
        return sessionDao.obtainSessionTrackPairsByPerformerIdForDialog(performerId)
                .flatMap(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public void updateSessionFavouredState(String sessionId, boolean favoured, boolean ignored) {
        // Returns no Observable; the DAO call is the whole operation.
        sessionDao.updateSessionFavouredStatusBySessionId(sessionId, favoured);
    }


    @Override
    public Observable<List<Pair<Session, Track>>> obtainAllSessionTrackPairsByParentId(@NonNull String mainSessionId) {
        return sessionDao.obtainSessionTrackPairsByParentId(mainSessionId)
                .flatMap(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public Observable<Session> obtainSessionById(String sessionId) {
        // take(1) returns only the first snapshot of the session, with no child data loaded.
        return sessionDao.obtainSession(sessionId).take(1);
    }

    @Override
    public Observable<List<Session>> obtainAllSessionByParentId(String groupSessionId) {
        // Child sessions of the given parent as one snapshot, with no images or other child data.
        return sessionDao.obtainSessionByParentId(groupSessionId).take(1);
    }

    @Override
    public Observable<List<Pair<Session, Track>>> obtainAllSessionTrackPairsByPerformerId(@NonNull String performerId) {
        return sessionDao.obtainSessionTrackPairsByPerformerId(performerId)
                .flatMap(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public Observable<List<Pair<Session, Track>>> obtainSessionTrackPairsByGroupId(@NonNull String groupId) {
        // Unlike the sibling queries, take(1) comes before the image lookup, so only the DAO's
        // first list is processed.
        return sessionDao.obtainSessionTrackPairsByGroupId(groupId)
                .take(1)
                .flatMap(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public Observable<List<Pair<Session, Track>>> obtainAllSessionTrackPairsByTrackId(@NonNull String trackId) {
        return sessionDao.obtainSessionTrackPairsByTrackId(trackId)
                .flatMap(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public Observable<List<Pair<Session, Track>>> obtainFilteredSessionTrackPairs(@NonNull String searchText, Set<String> tags) {
        // Search text and tag set go straight to the DAO; only images are added here.
        return sessionDao.obtainFilteredSessionTrackPairs(searchText, tags)
                .flatMap(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public void updateTrackUnfollowedState(@NonNull String trackId, boolean unfollowed) {
        // Like the favoured-state update, this returns nothing to subscribe to.
        trackDao.updateTrackUnfollowedStatusByTrackId(trackId, unfollowed);
    }

    @Override
    public void deleteSharedTables() {
        // Clears the tables that the store helpers fill with child rows for several parent types,
        // where links, custom fields and images are stamped with a foreign id.
        linkDao.clearTable();
        customFieldDao.clearTable();
        tagDao.clearTable();
        imageDao.clearTable();
    }

    @Override
    public void deleteNews() {
        // Only the news table is cleared; news images and tags stay in the shared tables until
        // deleteSharedTables runs.
        newsDao.clearTable();
    }

    @Override
    public void deleteMaps() {
        mapObjectDao.clearTable();
    }
    //endregion

    //region OBTAIN DATA

    @Override
    public Observable<Performer> obtainPerformerForId(String action) {
        // The argument is used as the performer id; the performer gains links, custom fields,
        // images, questionnaires and tags.
        return performerDao.obtainPerformer(action)
                .flatMap(this::obtainAdditionalPerformerData);
    }

    @Override
    public Observable<Group> obtainGroupForId(String action) {
        // The argument is used as the group id; only images are added.
        return groupDao.obtainGroup(action)
                .flatMap(this::obtainAdditionalGroupData);
    }

    public Observable<List<News>> obtainNews() {
        // Same pipeline as obtainAllNews: one snapshot, images and tags, then sorting by
        // compareNews.
        return newsDao.obtainNews()
                .take(1)
                .flatMapIterable(newsList -> newsList)
                .flatMap(this::obtainAdditionalNewsData)
                .toSortedList(DatabaseInteractor::compareNews);
    }

    /**
     * Links, custom fields and images are read together through zip, each cut to one value, so zip
     * emits exactly one track. An empty list leaves the track's current value untouched, and a
     * null track comes back as a single null.
     */
    final Observable<Track> obtainAdditionalTrackData(@Nullable Track track) {
        if (track != null) {
            final Observable<List<Link>> obtainLinks = linkDao.getLinksForForeignId(track.getId()).take(1);
            final Observable<List<CustomField>> obtainCustomFields = customFieldDao.getCustomFieldsForForeignId(track.getId()).take(1);
            final Observable<List<Image>> obtainImages = imageDao.getImagesForForeignId(track.getId()).take(1);
            return Observable.zip(obtainLinks, obtainCustomFields,
                    obtainImages, (links, customFields, images) -> {
                        if (!links.isEmpty()) {
                            track.setLinks(links);
                        }

                        if (!customFields.isEmpty()) {
                            track.setCustomFields(customFields);
                        }

                        if (!images.isEmpty()) {
                            track.setImages(images);
                        }
                        return track;
                    });
        } else {
            return Observable.just((Track) null);
        }
    }

    /**
     * Images are set even when the list is empty, whereas obtainAdditionalTrackData skips empty
     * lists.
     */
    final Observable<Session> obtainSessionImages(@Nullable Session session) {
        if (session != null) {
            final Observable<List<Image>> images = imageDao.getImagesForForeignId(session.getId()).take(1);

            return images
                          .doOnNext(session::setImages)
                          .flatMap(newImages -> Observable.just(session));
        } else
            return Observable.just((Session) null);
    }

    /**
     * Fills both performer names and performer ids on the session from a single DAO read.
     */
    private Observable<Session> obtainSessionPerformer(@Nullable Session session) {
        if (session != null) {
            return performerDao.obtainPerformersBySessionId(session.getId())
                    .take(1)
                    .flatMap(performers -> {
                        Observable<List<String>> performerNames = Observable.from(performers)
                                .flatMap(performer -> Observable.just(performer.getName()))
                                .toList()
                                .doOnNext(session::setPerformers);

                        Observable<List<String>> performerIds = Observable.from(performers)
                                .flatMap(performer -> Observable.just(performer.getId()))
                                .toList()
                                .doOnNext(session::setPerformerIds);

                        // Chaining runs the names list first and then the ids list; both follow
                        // the performer order of the DAO result.
                        return performerNames.flatMap(performerName -> performerIds);
                    })
                    .flatMap(performer -> Observable.just(session));

        } else return Observable.just((Session) null);
    }

    private Observable<List<Pair<Session, Track>>> obtainSessionImagesForTrackPairs(List<Pair<Session, Track>> sessions) {

        // Images are attached to each pair's session in place and the same pair is emitted, so the
        // caller's pair objects are reused; pair order follows flatMap completion.
        return Observable.from(sessions)
                .flatMap(sessionTrackPair -> obtainSessionImages(sessionTrackPair.first)
                        .flatMap(session -> Observable.just(sessionTrackPair))
                )
                .toList()
                .take(1);
    }

    private Observable<Session> obtainAdditionalSessionData(@Nullable Session session) {
        if (session != null) {
            final Observable<List<Link>> obtainLinks = linkDao.getLinksForForeignId(session.getId()).take(1);
            final Observable<List<CustomField>> obtainCustomFields = customFieldDao.getCustomFieldsForForeignId(session.getId()).take(1);
            final Observable<List<Image>> obtainImages = imageDao.getImagesForForeignId(session.getId()).take(1);
            // Questionnaires come through obtainAllQuestionnairesForForeignId, which already loads
            // answers and sorts by order.
            final Observable<List<Questionnaire>> observableQuestionnaire = obtainAllQuestionnairesForForeignId(session.getId());
            final Observable<List<Tag>> observableTags = sessionDao.obtainSessionsTags(session);

            // zip needs one value from every one of the five sources. It stops after the first set
            // because the take(1) sources complete, and it emits nothing if any source completes
            // empty. Each empty list leaves the session's field as it was.
            Observable<Session> obtainAdditionalSessionsData = Observable.zip(obtainLinks, obtainCustomFields,
                    obtainImages, observableQuestionnaire, observableTags, (links, customFields, images, questionnaires, tags) -> {
                        if (!links.isEmpty()) {
                            session.setLinks(links);
                        }

                        if (!customFields.isEmpty()) {
                            session.setCustomFields(customFields);
                        }

                        if (!images.isEmpty()) {
                            session.setImages(images);
                        }

                        if (!questionnaires.isEmpty()) {
                            session.setQuestionnaires(questionnaires);
                        }

                        if (!tags.isEmpty()) {
                            session.setTags(tags);
                        }

                        return session;
                    });

            return obtainAdditionalSessionsData;

        } else
            return Observable.just((Session) null);
    }

    final Observable<Performer> obtainPerformerImages(@Nullable Performer performer) {
        // Requires a non-null id; otherwise the performer is replaced by null in the stream.
        if (performer != null && performer.getId() != null) {
            final Observable<List<Image>> obtainImages = imageDao.getImagesForForeignId(performer.getId()).take(1);
            return obtainImages
                          .doOnNext(performer::setImages)
                          .flatMap(images -> Observable.just(performer));
        } else
            return Observable.just((Performer) null);
    }

    private Observable<Performer> obtainPerformerTags(@Nullable Performer performer){
        // Requires a non-null id; otherwise the performer is replaced by null. Tags are set even
        // when the list is empty.
        if (performer != null && performer.getId() != null) {
            final Observable<List<Tag>> obtainTags = tagDao.obtainTagsForPerformer(performer.getId()).take(1);
            return obtainTags
                    .doOnNext(performer::setTags)
                    .flatMap(tags -> Observable.just(performer));
        } else
            return Observable.just((Performer) null);

    }

    /**
     * The lookup uses the pair's performer id, so the pair's first element must be non-null.
     */
    final Observable<Pair<Performer, Session>> obtainPerformerPairImages(@Nullable Pair<Performer, Session> performer) {
        if (performer != null) {
            final Observable<List<Image>> obtainImages = imageDao.getImagesForForeignId(performer.first.getId()).take(1);
            return obtainImages
                          .doOnNext(performer.first::setImages)
                          .flatMap(t -> Observable.just(performer));
        } else return Observable.just((Pair<Performer, Session>) null);
    }

    private Observable<List<Pair<Performer, Session>>> obtainPerformersImages(@Nullable List<Pair<Performer, Session>> performers) {

        // concatMap keeps the pairs in their input order.
        return Observable.from(performers)
                .concatMap(this::obtainPerformerPairImages)
                .toList();
    }

    @Override
    public Observable<Pair<Performer, Session>> obtainPerformerTags(@Nullable Pair<Performer, Session> performerSessionPair) {
        if (performerSessionPair != null) {
            // Tags are loaded for the pair's performer and set on it in place; the pair itself is
            // emitted again.
            Observable<List<Tag>> observableTags = tagDao.obtainTagsForPerformer(performerSessionPair.first.getId()).take(1);

            return observableTags
                    .doOnNext(performerSessionPair.first::setTags)
                    .flatMap(t -> Observable.just(performerSessionPair));
        } else return Observable.just((Pair<Performer, Session>) null);
    }

    final Observable<Performer> obtainAdditionalPerformerData(@Nullable Performer performer) {
        if (performer != null) {
            // Five sources are zipped as in obtainAdditionalSessionData, but tags come from the
            // performer DAO and are cut to one value; each empty list leaves the performer's field
            // as it was.
            final Observable<List<Link>> obtainLinks = linkDao.getLinksForForeignId(performer.getId()).take(1);
            final Observable<List<CustomField>> obtainCustomFields = customFieldDao.getCustomFieldsForForeignId(performer.getId()).take(1);
            final Observable<List<Image>> obtainImages = imageDao.getImagesForForeignId(performer.getId()).take(1);
            final Observable<List<Questionnaire>> observableQuestionnaire = obtainAllQuestionnairesForForeignId(performer.getId());
            final Observable<List<Tag>> observableTags = performerDao.obtainPerformersTags(performer).take(1);

            return Observable.zip(obtainLinks, obtainCustomFields,
                    obtainImages, observableQuestionnaire, observableTags, (links, customFields, images, questionnaires, tags) -> {
                        if (!links.isEmpty()) {
                            performer.setLinks(links);
                        }

                        if (!customFields.isEmpty()) {
                            performer.setCustomFields(customFields);
                        }

                        if (!images.isEmpty()) {
                            performer.setImages(images);
                        }

                        if (!questionnaires.isEmpty()) {
                            performer.setQuestionnaires(questionnaires);
                        }

                        if (!tags.isEmpty()) {
                            performer.setTags(tags);
                        }

                        return performer;
                    });
        } else
            return Observable.just((Performer) null);
    }

    private Observable<Performer> obtainPerformersUpcomingSessions(@Nullable Performer performer) {
        if (performer != null) {
            // Upcoming sessions are set on the performer even when the list is empty.
            Observable<List<Session>> observableSessions = sessionDao.getSessionsForPerformer(performer.getId()).take(1);
            return observableSessions
                    .doOnNext(performer::setUpcomingSessions)
                    .flatMap(list -> Observable.just(performer));
        } else return Observable.just((Performer) null);
    }

    final Observable<Group> obtainAdditionalGroupData(@Nullable Group group) {
        if (group != null) {
            // The group's image list is replaced even when the new list is empty.
            Observable<List<Image>> observableImages = imageDao.getImagesForForeignId(group.getId()).take(1);
            return observableImages
                    .doOnNext(group::setImages)
                    .flatMap(t -> Observable.just(group));
        } else
            return Observable.just((Group) null);
    }

    final Observable<Section> obtainAdditionalSectionData(@Nullable Section section) {
        if (section != null) {
            // Info items are set on the section even when the list is empty.
            Observable<List<Info>> observableInfos = infoDao.getInfoForSectionId(section.getId()).take(1);
            return observableInfos
                    .doOnNext(section::setInfo)
                    .flatMap(t -> Observable.just(section));
        } else
            return Observable.just((Section) null);
    }

    final Observable<Questionnaire> obtainAdditionalQuestionnaireData(@Nullable Questionnaire questionnaire) {
        if (questionnaire != null) {
            // first() makes both lookups fail with NoSuchElementException if a DAO completes
            // without a value; empty lists leave the fields as they were.
            Observable<List<Answer>> observableAnswers = answerDao.getAnswersForQuestionnaireId(questionnaire.getId()).first();
            Observable<Questionnaire> observableQuestionnaire = Observable.zip(observableAnswers,
                    myAnswerDao.getMyAnswersForQuestionnaireId(questionnaire.getId()).first(), (answers, myAnswers) -> {
                if (!answers.isEmpty()) {
                    questionnaire.setAnswers(answers);
                }

                if (!myAnswers.isEmpty())
                    questionnaire.setMyAnswers(myAnswers);

                return questionnaire;

            });

            return observableQuestionnaire;
        } else
            return Observable.just((Questionnaire) null);
    }

    final Observable<News> obtainAdditionalNewsData(@Nullable News news) {
        if (news != null) {
            // Images and tags are zipped, and each empty list leaves the news field as it was; a
            // null news item yields a single null.
            Observable<List<Image>> observableImages = imageDao.getImagesForForeignId(news.getId()).take(1);
            Observable<List<Tag>> observableTags = newsDao.obtainNewsTags(news).take(1);
            Observable<News> observableNews = Observable.zip(observableImages, observableTags, (images, tags) -> {
                if (!images.isEmpty()) {
                    news.setImages(images);
                }
                if (!tags.isEmpty()) {
                    news.setTags(tags);
                }

                return news;
            });

            return observableNews;
        }
        return Observable.just((News) null);
    }

    final Observable<Event> obtainDaysForEventId(@Nullable final Event event) {

        // A null event completes with no value, not with a null, so callers see an empty stream.
        if (event == null) return Observable.empty();
        else return dayDao.getDaysForEventId(event.getId())
                .take(1)
                .flatMap(days -> {
                    event.setDays(days);
                    return Observable.just(event);
                });
    }

    @Override
    public Observable<Day> obtainDayForDate(@Nullable DateTime dateTime) {
        // Looks up the day within the event whose id the event manager currently holds; first()
        // errors if the DAO completes without a value.
        return dayDao.getDayForTime(App.getEventManager().getEventId(), dateTime).first();
    }

    final Observable<Event> obtainColorsForEventId(@Nullable Event event) {
        // Same null handling as obtainDaysForEventId: an empty stream, not a null.
        if (event == null) return Observable.empty();
        else return colorsDao.getColorsForEventId(event.getId())
                .take(1)
                .flatMap(colors -> {
                    event.setColors(colors);
                    return Observable.just(event);
                });
    }

    final Observable<Multievent> obtainEventsForMultievent(@Nullable Multievent multievent) {
        // A null multievent produces an error with no message. Otherwise each event gets its days
        // and then its colors, and an event dropped by obtainDaysForEventId never reaches the
        // colors step.
        if (multievent == null) return Observable.error(new Throwable());
        else return eventDao.getEvents()
                .take(1)
                .flatMapIterable(events -> events)
                .flatMap(this::obtainDaysForEventId)
                .flatMap(this::obtainColorsForEventId)
                .toList()
                .flatMap(events -> {
                    multievent.setEvents(events);
                    return Observable.just(multievent);
                });
    }
    //endregion

    //region SORTING DATA
    private static int compareMaps(MapObject o1, MapObject o2) {
        // Sorts by day id and then by order, both ascending, so (day 2, order 1) comes after (day
        // 1, order 5).
        if (o1.getDayId() > o2.getDayId()) return 1;
        if (o1.getDayId() < o2.getDayId()) return -1;
        if (o1.getOrder() > o2.getOrder()) return 1;
        if (o1.getOrder() < o2.getOrder()) return -1;
        return 0;
    }

    private static int compareSections(Section o1, Section o2) {
        if (o1.getOrder() > o2.getOrder()) return 1;
        if (o1.getOrder() < o2.getOrder()) return -1;
        return 0;
    }

    private static int compareQuestionnaires(Questionnaire o1, Questionnaire o2) {
        if (o1.getOrder() > o2.getOrder()) return 1;
        if (o1.getOrder() < o2.getOrder()) return -1;
        return 0;
    }

    private static int compareNews(News o1, News o2) {
        // Among items with the same ongoing state, a larger creation value sorts earlier, so an
        // item created at 200 comes before one created at 100.
        if (o1.getOngoing() && !o2.getOngoing()) return -1;
        if (!o1.getOngoing() && o2.getOngoing()) return 1; //ongoing always first
        if (o1.get_createdAt() > o2.get_createdAt()) return -1;
        if (o1.get_createdAt() < o2.get_createdAt()) return 1;
        return 0;
    }

    // Groups without order come first, the rest by order, then by title
    private static int compareGroups(Group group1, Group group2) {
        // For example, orders 2, 0, 1 give 0, 1, 2. Two groups with order 1 fall through to
        // String.compareTo on their titles, so titles must be non-null.
        if (group1.getOrder() == 0 && group2.getOrder() > 0)
            return -1;
        if (group1.getOrder() > 0 && group2.getOrder() == 0)
            return 1;
        if (group1.getOrder() > group2.getOrder()) return 1;
        if (group1.getOrder() < group2.getOrder()) return -1;
        return group1.getTitle().compareTo(group2.getTitle());
    }

    // Performers without order come first, the rest by order, then by name
    private static int comparePerformers(Performer performer1, Performer performer2) {
        // For example, orders 3, 0, 1 give 0, 1, 3. Equal orders fall through to String.compareTo
        // on names, so names must be non-null.
        if (performer1.getOrder() == 0 && performer2.getOrder() > 0)
            return -1;
        if (performer1.getOrder() > 0 && performer2.getOrder() == 0)
            return 1;
        if (performer1.getOrder() > performer2.getOrder())
            return 1;
        if (performer1.getOrder() < performer2.getOrder())
            return -1;
        return performer1.getName().compareTo(performer2.getName());
    }

    private static int compareSessions(Session session1, Session session2) {
        // Order first, then title by String.compareTo; titles must be non-null.
        if (session1.getOrder() > session2.getOrder()) return 1;
        if (session1.getOrder() < session2.getOrder()) return -1;
        if (session1.getTitle().compareTo(session2.getTitle()) > 0) return 1;
        if (session1.getTitle().compareTo(session2.getTitle()) < 0) return -1;
        return 0;
    }

    private static int compareTags(Tag tag, Tag at1) {
        // Order only; tags with equal orders compare as equal.
        if (tag.getOrder() > at1.getOrder()) return 1;
        if (tag.getOrder() < at1.getOrder()) return -1;
        return 0;
    }
    //endregion

    //region CREATE STORE OBJECTS OBSERVABLES
    final Observable<Boolean> createStoreGroupInnerObjectsObservable(@NonNull List<Group> groups) {
        // Images of all groups are pooled with their group's id as foreign id and written in one
        // updateData call; groups with null images are skipped.
        List<Image> groupsImages = new ArrayList<>();

        for (Group group : groups) {
            if (group.getImages() == null) continue;
            for (Image image : group.getImages()) {
                image.setForeignID(group.getId());
                groupsImages.add(image);
            }
        }

        return imageDao.updateData(groupsImages);
    }

    final Observable<Boolean> createStoreSectionInnerObjectsObservable(@NonNull Section section) {
        // Info items are stamped with the section id; a null info list skips the loop and is
        // handed to updateData as it is.
        if (section.getInfo() != null)
            for (Info info : section.getInfo()) {
                info.setSectionId(section.getId());
            }
        return infoDao.updateData(section.getInfo());
    }

    final Observable<Boolean> createStoreNewsInnerObjectsObservable(@NonNull News news) {
        // News images and tags are written as they are, with no foreign id set here; concat writes
        // images before tags.
        Observable<Boolean> imagesObservable = imageDao.updateData(news.getImages());
        Observable<Boolean> tagsObservable = tagDao.updateData(news.getTags());
        return Observable.concat(imagesObservable, tagsObservable);
    }

    final Observable<Boolean> createStorePerformerInnerObjectsObservable(@NonNull List<Performer> performers) {
        List<Link> performersLinks = new ArrayList<>();
        List<CustomField> performersCustomFields = new ArrayList<>();
        List<Image> performersImages = new ArrayList<>();
        List<Questionnaire> performersQuestionnaires = new ArrayList<>();
        List<Tag> performerTags = new ArrayList<>();

        // Every child is stamped with its performer's id and pooled across all performers, so each
        // DAO receives one batch.
        for (Performer performer : performers) {
            if (performer.getLinks() != null)
                for (Link link : performer.getLinks()) {
                    link.setForeignID(performer.getId());
                    performersLinks.add(link);
                }

            if (performer.getCustomFields() != null)
                for (CustomField customField : performer.getCustomFields()) {
                    customField.setForeignID(performer.getId());
                    performersCustomFields.add(customField);
                }

            if (performer.getImages() != null)
                for (Image image : performer.getImages()) {
                    image.setForeignID(performer.getId());
                    performersImages.add(image);
                }

            if (performer.getQuestionnaires() != null)
                for (Questionnaire questionnaire : performer.getQuestionnaires()) {
                    questionnaire.setForeignId(performer.getId());
                    performersQuestionnaires.add(questionnaire);
                }

            // Tags are pooled without a foreign id, unlike the other children.
            if(!ArrayUtils.isEmpty(performer.getTags())){
                for(Tag tag: performer.getTags()){
                    performerTags.add(tag);
                }
            }
        }

        Observable<Boolean> storeLinks = linkDao.updateData(performersLinks);
        Observable<Boolean> storeCustomFields = customFieldDao.updateData(performersCustomFields);
        Observable<Boolean> storeImages = imageDao.updateData(performersImages);
        // Questionnaires go through storeQuestionnairesWithsItsAnswers, which also stamps and
        // inserts their answers.
        Observable<Boolean> storeQuestionnaires = storeQuestionnairesWithsItsAnswers(performersQuestionnaires);
        Observable<Boolean> storePerformerTags = tagDao.updateData(performerTags);

        // concat writes links, custom fields, images, questionnaires and tags in that order, each
        // starting after the previous one completes.
        return Observable.concat(storeLinks, storeCustomFields, storeImages, storeQuestionnaires, storePerformerTags);
    }

    final Observable<Session> createSessionTitleObservable(@NonNull final Session session) {
        // Only sessions whose title is empty by TextUtils.stringEmpty look up performers. The
        // title is set to each performer's name in turn, so the last one wins: performers A then B
        // give title B. The session is emitted once per performer, and not at all when it has
        // none, which leaves its title empty.
        if (TextUtils.stringEmpty(session.getTitle())) {
            Observable<List<Performer>> observablePerformers = performerDao.obtainPerformersBySessionId(session.getId()).take(1);
            return observablePerformers
                    .flatMap(performers -> Observable.from(performers))
                    .doOnNext(performer -> session.setTitle(performer.getName()))
                    .flatMap(p -> Observable.just(session));
        } else
            return Observable.just(session);
    }

    final Observable<Boolean> createStoreSessionInnerObjectsObservable(@NonNull List<Session> sessions) {
        List<Link> sessionsLinks = new ArrayList<>();
        List<CustomField> sessionsCustomFields = new ArrayList<>();
        List<Image> sessionsImages = new ArrayList<>();
        List<Questionnaire> sessionQuestionnaires = new ArrayList<>();
        List<Tag> sessionTags = new ArrayList<>();

        // Same pooling as the performer helper, keyed by session id.
        for (Session session : sessions) {
            if (session.getLinks() != null)
                for (Link link : session.getLinks()) {
                    link.setForeignID(session.getId());
                    sessionsLinks.add(link);
                }

            if (session.getCustomFields() != null)
                for (CustomField customField : session.getCustomFields()) {
                    customField.setForeignID(session.getId());
                    sessionsCustomFields.add(customField);
                }

            if (session.getImages() != null)
                for (Image image : session.getImages()) {
                    image.setForeignID(session.getId());
                    sessionsImages.add(image);
                }

            if (session.getQuestionnaires() != null)
                for (Questionnaire questionnaire : session.getQuestionnaires()) {
                    questionnaire.setForeignId(session.getId());
                    sessionQuestionnaires.add(questionnaire);
                }

            if(!ArrayUtils.isEmpty(session.getTags())){
                for(Tag tag: session.getTags()){
                    sessionTags.add(tag);
                }
            }
        }

        Observable<Boolean> storeLinks = linkDao.updateData(sessionsLinks);
        Observable<Boolean> storeCustomFields = customFieldDao.updateData(sessionsCustomFields);
        Observable<Boolean> storeImages = imageDao.updateData(sessionsImages);
        Observable<Boolean> storeQuestionnaires = storeQuestionnairesWithsItsAnswers(sessionQuestionnaires);
        Observable<Boolean> storeTags = tagDao.updateData(sessionTags);

        // Writes run in order: links, custom fields, images, questionnaires, then tags.
        return Observable.concat(storeLinks, storeCustomFields, storeImages, storeQuestionnaires, storeTags);
    }

    final Observable<Boolean> createStoreTrackInnerObjectsObservable(@NonNull List<Track> tracks) {
        List<Link> trackLinks = new ArrayList<>();
        List<CustomField> trackCustomFields = new ArrayList<>();
        List<Image> trackImages = new ArrayList<>();

        // Only links, custom fields and images are stamped with the track id and pooled; tracks
        // carry no questionnaires or tags here.
        for (Track track : tracks) {
            if (track.getLinks() != null)
                for (Link link : track.getLinks()) {
                    link.setForeignID(track.getId());
                    trackLinks.add(link);
                }

            if (track.getCustomFields() != null)
                for (CustomField customField : track.getCustomFields()) {
                    customField.setForeignID(track.getId());
                    trackCustomFields.add(customField);
                }

            if (track.getImages() != null)
                for (Image image : track.getImages()) {
                    image.setForeignID(track.getId());
                    trackImages.add(image);
                }
        }

        Observable<Boolean> storeLinks = linkDao.updateData(trackLinks);
        Observable<Boolean> storeCustomFields = customFieldDao.updateData(trackCustomFields);
        Observable<Boolean> storeImages = imageDao.updateData(trackImages);

        // concat keeps the write order links, custom fields, images.
        return Observable.concat(storeLinks, storeCustomFields, storeImages);
    }
    //endregion

    @Override
    public Observable<List<MapObject>> obtainMapObjectsForTrackId(@NonNull String trackId){
        // Returns the DAO result unchanged, with no take(1).
        return mapObjectDao.obtainMapObjectForTrackId(trackId);
    }

    @Override
    public Observable<List<Performer>> obtainTrendingPerformersList() {
        // Raw DAO list with no images attached, unlike obtainTrendingPerformers.
        return performerDao.obtainTrendingPerformeList();
    }

    @Override
    public Observable<List<Session>> obtainTrendingSessionsList() {
        // Raw DAO list of trending sessions, with no images or tracks attached.
        return sessionDao.obtainTrendingSessionsList();
    }
}
