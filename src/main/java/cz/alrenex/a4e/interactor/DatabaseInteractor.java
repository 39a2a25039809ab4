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

import org.joda.time.b_2;

import rx.e_2;

public class DatabaseInteractor implements IDatabaseInteractor {
    public static final String TAG = DatabaseInteractor.class.getName();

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

    public DatabaseInteractor() {
        // Fields are filled by injection here, so the app component has to exist before this class
        // is built; no DAO field can be used before this line has run.
        App.getAppComponent().inject(this);
    }

    //region STORE DATA
    @Override
    public e_2<Boolean> storeQuestionnairesWithsItsAnswers(@Nullable List<Questionnaire> questionnaires) {
        // A null list gives false and touches no table.
        if (questionnaires == null) return e_2.b(false);
        e_2<Boolean> storeQuestionnairesObservable = questionnaireDao.insertInBatch(questionnaires);
        e_2<Boolean> storeAnswersObservable = e_2.a(questionnaires)
                .a(questionnaire -> {
                    // Each answer is tagged with its questionnaire's id so that
                    // getAnswersForQuestionnaireId can find it again. getAnswers must be non-null
                    // for every questionnaire, or this loop throws.
                    for (Answer answer : questionnaire.getAnswers()) {
                        answer.setQuestionnaireId(questionnaire.getId());
                    }
                })
                .f(questionnaire -> answerDao.insertInBatch(questionnaire.getAnswers()))
                .j()
                .h(list -> true);
        return e_2.b(storeQuestionnairesObservable, storeAnswersObservable);
    }

    @Override
    public e_2<Boolean> storePerformersWithItsObjects(@NonNull final List<Performer> performers) {
        e_2<Boolean> performersInnerObjectsObservable = e_2.b(performers)
                .f(this::createStorePerformerInnerObjectsObservable)
                .j()
                .h(list -> true);
        e_2<Boolean> storePerformersObservable = performerDao.insertInBatch(performers);
        return e_2.b(storePerformersObservable, performersInnerObjectsObservable);
    }

    @Override
    public e_2<Boolean> storeSectionsWithItsObjects(@NonNull List<Section> sections) {
        // This sorts the caller's list in place, so the list must be mutable and the caller sees
        // the new order. The same sorted list is then passed to the insert.
        Collections.sort(sections, (o1, o2) -> {
            if (o1.getOrder() > o2.getOrder()) return 1;
            if (o1.getOrder() < o2.getOrder()) return -1;
            return 0;

        });
        e_2<Boolean> innerObjectsObservable = e_2.a(sections)
                .f(this::createStoreSectionInnerObjectsObservable);
        return e_2.b(sectionDao.insertInBatch(sections), innerObjectsObservable)
                .j()
                .h(list -> true);
    }

    @Override
    public e_2<Boolean> storeGroupsWithItsObjects(@NonNull List<Group> groups) {
        e_2<Boolean> updateGroupsInnerObjects = e_2.b(groups)
                .f(this::createStoreGroupInnerObjectsObservable)
                .h(aBoolean -> true);
        return e_2.b(groupDao.insertInBatch(groups), updateGroupsInnerObjects);
    }

    @Override
    public e_2<Boolean> storeSessionsWithItsObjects(@NonNull List<Session> sessions) {
        e_2<Boolean> updateSessions = e_2.b(sessions)
                .f(this::createStoreSessionInnerObjectsObservable)
                .j()
                .h(list -> true);

        // Sessions with an empty title get a title from a performer before anything is written.
        e_2<List<Session>> saveSessionsObservable = e_2.a(sessions)
                .f(this::createSessionTitleObservable)
                .j();
        // The session insert is created inside the callback that receives the retitled list, not
        // ahead of time like updateSessions. This keeps it after the title pass. It writes the
        // same session objects that the title pass changed.
        return saveSessionsObservable.f(list -> e_2.b(sessionDao.insertInBatch(sessions), updateSessions));
    }

    @Override
    public e_2<Boolean> storeNewsWithItsObjects(@NonNull List<News> news) {
        e_2<Boolean> newsInnerObjectsObservable = e_2.a(news)
                .f(this::createStoreNewsInnerObjectsObservable)
                .j()
                .h(list -> true);

        e_2<Boolean> storeNewsObservable = e_2.a(newsDao.insertInBatch(news), newsInnerObjectsObservable);
        return storeNewsObservable;

    }

    @Override
    public e_2<Boolean> storeFullProgram(@NonNull FullProgramResponse response) {
        e_2<Boolean> storeFullProgramNetworkDataObservable;

        e_2<Boolean> eventObservable = storeEventWithDays(response.getEvent());
        e_2<Boolean> performersObservable = storePerformersWithItsObjects(response.getPerformers());
        e_2<Boolean> sessionsObservable = storeSessionsWithItsObjects(response.getSessions());
        e_2<Boolean> tracksObservable = storeTracksWithItsObjects(response.getTracks());
        e_2<Boolean> groupsObservable = storeGroupsWithItsObjects(response.getGroups());

        // Sessions are reached only through the performers result. The title fallback in
        // createSessionTitleObservable looks up performers by session id, so performers need to be
        // in the database by the time sessions are stored.
        storeFullProgramNetworkDataObservable = e_2.a(eventObservable,
                performersObservable.f(performer -> sessionsObservable),
                tracksObservable,
                groupsObservable)
                .j()
                .f(list -> e_2.b(true));
        return storeFullProgramNetworkDataObservable;
    }

    @Override
    public e_2<Boolean> storeMultievent(@NonNull MultiEventResponse multiEventResponse) {
        e_2<Boolean> eventsObservable = storeEvents(multiEventResponse.getEvents());
        e_2<Boolean> multieventObservable = storeMultieventObject(multiEventResponse.getMultievent());

        return e_2.b(
                multieventObservable,
                eventsObservable
        )
                .j()
                .f(list -> e_2.b(true));
    }

    @Override
    public e_2<Boolean> storeLikeStats(@NonNull List<LikeStat> likeStats) {
        return likeStatDao.insertInBatch(likeStats);
    }

    @Override
    public e_2<Boolean> storeMaps(@NonNull List<MapObject> maps) {
        return mapObjectDao.insertInBatch(maps);
    }

    @Override
    public e_2<Boolean> storeMultieventObject(@NonNull Multievent multievent) {
        // Days carry the multievent's id as their event id, so they can be looked up through
        // getDaysForEventId.
        for (Day day : multievent.getDays()) {
            day.setEventId(multievent.getId());
        }

        return dayDao.insertInBatch(multievent.getDays())
                .a(days -> multieventDao.insertItem(multievent));
    }

    public e_2<Boolean> storeEvents(@NonNull List<Event> events) {
        return e_2.a(events)
                .f(event -> {
                    // Each event's days and colors get that event's id before they are written.
                    // obtainDaysForEventId and obtainColorsForEventId read them back by that id.
                    for (Day day : event.getDays()) {
                        day.setEventId(event.getId());
                    }

                    event.getColors().setEventId(event.getId());

                    // The colors insert is called directly inside this callback. Its result is not
                    // part of the returned chain.
                    colorsDao.insertItem(event.getColors());

                    return dayDao.insertInBatch(event.getDays())
                            .a(days -> eventDao.insertItem(event));
                })
                .j()
                .f(list -> e_2.b(true));
    }

    @Override
    public e_2<Boolean> storeEventWithDays(@NonNull final Event event) {
        // Days get the event id before the batch insert, because they are read back per event id.
        for (Day day : event.getDays()) {
            day.setEventId(event.getId());
        }
        return dayDao.insertInBatch(event.getDays())
                   .a(dayList -> eventDao.insertItem(event));
    }

    @Override
    public e_2<List<Pair<Session, Track>>> obtainAllNotEndedSessionTrackPairs(int timeZone, int todayTimeLong) {
        return sessionDao.obtainNotEndedSessionTrackPairs(timeZone, todayTimeLong)
                .f(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public e_2<List<Pair<Session, Track>>> obtainAllNotEndedSessionTrackPairsWithoutSubsessions(int timeZone, int todayTimeLong) {
        return sessionDao.obtainNotEndedSessionTrackPairsWithoutSubsessions(timeZone, todayTimeLong)
                .f(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public e_2<List<Pair<Session, Track>>> obtainAllSessionTrackPairs(int timeZone, int todayTimeLong) {
        return sessionDao.obtainSessionTrackPairs(timeZone, todayTimeLong)
                .f(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public e_2<List<Pair<Session, Track>>> obtainAllSessionTrackPairsWithoutSubsessions(int timeZone, int todayTimeLong) {
        return sessionDao.obtainSessionTrackPairsWithoutSubsessions(timeZone, todayTimeLong)
                .f(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public e_2<List<Pair<Session, Track>>> obtainAllFavouredSessionTrackPairs() {
        e_2<List<Pair<Session, Track>>> favouredSessionTrackPairs = sessionDao.obtainFavouredSessionTrackPairs()
                .f(this::obtainSessionImagesForTrackPairs);
        return favouredSessionTrackPairs;
    }

    @Override
    public e_2<List<Pair<Session, Track>>> obtainTrendingSessionTrackPairs() {
        return sessionDao
                .obtainTrendingSessionTrackPairs()
                .f(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public e_2<List<Pair<Session, Track>>> obtainAllNotSubsessionTrendingSessionTrackPairs() {
        return sessionDao.obtainNotSubsessionTrendingSessionTrackPairs()
                .f(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public e_2<List<Pair<Session, Track>>> obtainAllNotParentSessionTrendingSessionTrackPairs() {
        return sessionDao.obtainNotMainsessionTrendingSessionTrackPairs()
                .f(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public e_2<List<Performer>> obtainTrendingPerformers() {
        return performerDao.obtainTrendingPerformeList()
                .f()
                .g(performer -> performer)
                .f(performer -> obtainPerformerImages(performer).f())
                .j();
    }

    @Override
    public e_2<List<Pair<Session, Track>>> obtainAllNotSubsessionFavouredSessionTrackPairs() {
        return sessionDao.obtainNotSubsessionFavouredSessionTrackPairs()
                .f(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public e_2<List<Pair<Session, Track>>> obtainAllNotParentSessionFavouredSessionTrackPairs() {
        return sessionDao.obtainNotMainsessionFavouredSessionTrackPairs()
                .f(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public e_2<Boolean> storeTracksWithItsObjects(@NonNull List<Track> tracks) {
        e_2<Boolean> tracksObservable = e_2.b(tracks)
                .f(this::createStoreTrackInnerObjectsObservable)
                .h(aBoolean -> true);

        return e_2.b(trackDao.insertInBatch(tracks), tracksObservable)
                .j()
                .h(list -> true);
    }

    @Override
    public e_2<List<Group>> obtainAllGroups() {
        e_2<List<Group>> groupsObservable = groupDao.obtainGroups()
                .i()
                .g(list -> list)
                .f(this::obtainAdditionalGroupData)
                .a(DatabaseInteractor::compareGroups);

        return groupsObservable;
    }

    @Override
    public e_2<List<Track>> obtainAllTracks() {
        return trackDao.obtainTracks()
                .i()
                .g(tracks -> tracks)
                .d(this::obtainAdditionalTrackData)
                .j();
    }

    @Override
    public e_2<List<Track>> obtainAllTracksWithoutDescription() {
        return trackDao.obtainTracksWithoutDescription()
                .i()
                .g(tracks -> tracks)
                .d(this::obtainAdditionalTrackData)
                .j();
    }

    @Override
    public e_2<List<Track>> obtainAllVisibleTracks() {
        return trackDao.obtainVisibleTracks()
                .i();
    }

    @Override
    public e_2<List<Performer>> obtainAllPerformers() {
        e_2<List<Performer>> performersByDayObservable = performerDao.obtainPerformers()
                .g(performers -> performers)
                .f(this::obtainPerformerTags)
                .a(DatabaseInteractor::comparePerformers);
        return performersByDayObservable;
    }

    @Override
    public e_2<List<Group>> obtainGroupsWithSessions() {
        e_2<List<Group>> groupsObservable = groupDao.obtainGroupsWithSessions()
                .f(groups -> {
                    e_2<List<Group>> listE_2 = e_2.a(groups)
                            .f(this::obtainAdditionalGroupData)
                            .a(DatabaseInteractor::compareGroups);
                    return listE_2;
                });
        return groupsObservable;
    }

    @Override
    public e_2<List<Group>> obtainGroupsWithPerformers(String programId, String eventId, String timeZone) {
        return groupDao.obtainGroupsWithPerformers(programId, eventId, timeZone)
                .i()
                .g(list -> list)
                .f(this::obtainAdditionalGroupData)
                .a(DatabaseInteractor::compareGroups);
    }

    @Override
    public e_2<List<Performer>> obtainPerformersForGroup(String groupId) {
        return performerDao.obtainPerformersByGroupId(groupId)
                .i()
                .g(p -> p)
                .f(this::obtainPerformerImages)
                .a(DatabaseInteractor::comparePerformers);
    }

    @Override
    public e_2<List<Performer>> obtainPerformersForSession(String sessionId) {
        return performerDao.obtainPerformersBySessionId(sessionId)
                .i()
                .g(p -> p)
                .f(this::obtainPerformerImages)
                .j()
                .i()
                ;
    }

    @Override
    public e_2<List<Pair<Performer, Session>>> obtainFilteredPerformersWithUpcomingSessions(String eventId, String programId, String searchText, String timeZone) {
        return performerDao.obtainFilteredPerformers(eventId, programId, searchText, timeZone)
                .i();
    }

    @Override
    public e_2<List<Session>> obtainAllSessions() {
        return sessionDao.obtainSessions()
                .i()
                .g(sessions -> sessions)
                .f(this::obtainSessionImages)
                .a(DatabaseInteractor::compareSessions);
    }

    @Override
    public e_2<List<Session>> obtainAllSessionsBaseData() {
        return sessionDao.obtainSessionsBaseData()
                .f(sessions -> e_2.a(sessions)
                        .a(DatabaseInteractor::compareSessions));
    }

    @Override
    public e_2<List<Session>> obtainAllSessionsBaseDataForDay(Day day, String[] tags) {
        return sessionDao.obtainSessionsBaseDataForDay(day)
                .f(sessions -> e_2.a(sessions)
                        .f(session -> obtainPerformersBelongingToSession(session.getId())
                                .h(performers -> new Pair<>(session, performers)))
                        .e(sessionListPair -> {
                            // A null tags array means no tag excludes anything, so every session
                            // of the day is kept.
                            List<String> tagsList = (tags == null) ? new ArrayList<>() : Arrays.asList(tags);

                            // A session is dropped as soon as any of its performers has a tag
                            // whose text is in tagsList. For example, with tags {"a"}, a session
                            // whose performer is tagged "a" is removed. Performers come from
                            // obtainPerformersBelongingToSession, which also loads their tags.
                            for (Performer performer : sessionListPair.second) {
                                for (Tag tag : performer.getTags()) {
                                    if (tagsList.contains(tag.getTag())) {
                                        return false;
                                    }
                                }
                            }
                            return true;
                        })
                        .h(sessionListPair -> sessionListPair.first)
                        .a(DatabaseInteractor::compareSessions));
    }

    @Override
    public e_2<List<String>> obtainFavouriteSessionIds() {
        // Only favoured sessions that have not ended are included. Their ids are returned in
        // ascending string order.
        return sessionDao.obtainNotEndedFavouredSessions()
                .i()
                .g(sessions -> sessions)
                .h(session -> session.getId())
                .a(String::compareTo);
    }

    @Override
    public e_2<Integer> obtainNumberOfFavouriteItems() {
        return sessionDao.obtainNumberOfFavouredSessions();
    }

    @Override
    public e_2<Pair<Session, Track>> obtainSessionWithTrackForId(@NonNull String sessionId) {
        // Extra data is written onto the session inside the pair. The pair itself, not the
        // returned session, is passed on.
        return sessionDao.obtainSessionWithTrackWithFavouredStateById(sessionId)
                .f(sessionTrackPair -> obtainAdditionalSessionData(sessionTrackPair.first)
                        .f(session -> e_2.b(sessionTrackPair)));
    }

    @Override
    public e_2<List<News>> obtainAllNews() {
        return newsDao.obtainNews()
                .i()
                .g(news -> news)
                .f(this::obtainAdditionalNewsData)
                .a(DatabaseInteractor::compareNews);
    }

    @Override
    public e_2<List<MapObject>> obtainAllMapObjects() {
        return mapObjectDao.obtainMapsObjects()
                .i()
                .g(maps -> maps)
                .a(DatabaseInteractor::compareMaps);
    }

    @Override
    public e_2<List<Section>> obtainAllSections() {
        return sectionDao.obtainSections()
                .i()
                .g(sections -> sections)
                .f(this::obtainAdditionalSectionData)
                .a(DatabaseInteractor::compareSections);
    }

    @Override
    public e_2<List<Tag>> obtainAllTags() {
        return tagDao.obtainTags()
                .i()
                .g(tags -> tags)
                .a(DatabaseInteractor::compareTags);
    }

    @Override
    public e_2<List<Questionnaire>> obtainAllQuestionnairesWithoutForeignId() {
        return questionnaireDao.getQuestionnairesWithoutForeignId()
                .i()
                .g(questionnaires -> questionnaires)
                .f(this::obtainAdditionalQuestionnaireData)
                .a(DatabaseInteractor::compareQuestionnaires);
    }

    @Override
    public e_2<Track> obtainTrackWithItsObjectsForId(@NonNull String trackId) {
        return trackDao.obtainTrack(trackId)
                .f(this::obtainAdditionalTrackData);
    }

    @Override
    public e_2<List<Questionnaire>> obtainAllQuestionnairesForForeignId(@NonNull String foreignId) {
        return questionnaireDao
                .getQuestionnairesForForeignId(foreignId)
                .i()
                .g(questionnaires -> questionnaires)
                .f(questionnaire ->
                        answerDao.getAnswersForQuestionnaireId(questionnaire.getId())
                                .a(questionnaire::setAnswers)
                                .i()
                                .f(answers -> e_2.b(questionnaire)))
                .a(DatabaseInteractor::compareQuestionnaires);
    }

    @Override
    public e_2<List<Performer>> obtainPerformersBelongingToSession(@NonNull String sessionId) {
        e_2<List<Performer>> performerBelongingToSessionObservable = performerDao.obtainPerformersWhichBelongToSession(sessionId)
                .i()
                .g(performers -> performers)
                .f(this::obtainPerformerTags)
                .f(this::obtainPerformerImages)
                .j();
        return performerBelongingToSessionObservable;
    }

    @Override
    public e_2<Event> obtainEventWithDays() {
        return eventDao.getEvent()
                .f(this::obtainDaysForEventId);
    }

    @Override
    public e_2<Multievent> obtainMultievent() {
        return multieventDao.getMultiEvent()
                .f(this::obtainEventsForMultievent);
    }

    @Override
    public e_2<List<Pair<Session, Track>>> obtainAllSessionTrackPairsByPerformerIdForDialog(@NonNull String performerId) {
        return sessionDao.obtainSessionTrackPairsByPerformerIdForDialog(performerId)
                .f(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public void updateSessionFavouredState(String sessionId, boolean favoured, boolean ignored) {
        sessionDao.updateSessionFavouredStatusBySessionId(sessionId, favoured);
    }


    @Override
    public e_2<List<Pair<Session, Track>>> obtainAllSessionTrackPairsByParentId(@NonNull String mainSessionId) {
        return sessionDao.obtainSessionTrackPairsByParentId(mainSessionId)
                .f(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public e_2<Session> obtainSessionById(String sessionId) {
        return sessionDao.obtainSession(sessionId).i();
    }

    @Override
    public e_2<List<Session>> obtainAllSessionByParentId(String groupSessionId) {
        return sessionDao.obtainSessionByParentId(groupSessionId).i();
    }

    @Override
    public e_2<List<Pair<Session, Track>>> obtainAllSessionTrackPairsByPerformerId(@NonNull String performerId) {
        return sessionDao.obtainSessionTrackPairsByPerformerId(performerId)
                .f(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public e_2<List<Pair<Session, Track>>> obtainSessionTrackPairsByGroupId(@NonNull String groupId) {
        return sessionDao.obtainSessionTrackPairsByGroupId(groupId)
                .i()
                .f(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public e_2<List<Pair<Session, Track>>> obtainAllSessionTrackPairsByTrackId(@NonNull String trackId) {
        return sessionDao.obtainSessionTrackPairsByTrackId(trackId)
                .f(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public e_2<List<Pair<Session, Track>>> obtainFilteredSessionTrackPairs(@NonNull String searchText, Set<String> tags) {
        return sessionDao.obtainFilteredSessionTrackPairs(searchText, tags)
                .f(this::obtainSessionImagesForTrackPairs);
    }

    @Override
    public void updateTrackUnfollowedState(@NonNull String trackId, boolean unfollowed) {
        trackDao.updateTrackUnfollowedStatusByTrackId(trackId, unfollowed);
    }

    /**
     * Links, custom fields, tags and images are shared by performers, sessions, tracks, groups and
     * news, and are told apart only by foreign id. Clearing these tables removes those child rows
     * for every owner at once.
     */
    @Override
    public void deleteSharedTables() {
        linkDao.clearTable();
        customFieldDao.clearTable();
        tagDao.clearTable();
        imageDao.clearTable();
    }

    @Override
    public void deleteNews() {
        newsDao.clearTable();
    }

    @Override
    public void deleteMaps() {
        mapObjectDao.clearTable();
    }
    //endregion

    //region OBTAIN DATA

    @Override
    public e_2<Performer> obtainPerformerForId(String action) {
        return performerDao.obtainPerformer(action)
                .f(this::obtainAdditionalPerformerData);
    }

    @Override
    public e_2<Group> obtainGroupForId(String action) {
        return groupDao.obtainGroup(action)
                .f(this::obtainAdditionalGroupData);
    }

    public e_2<List<News>> obtainNews() {
        return newsDao.obtainNews()
                .i()
                .g(newsList -> newsList)
                .f(this::obtainAdditionalNewsData)
                .a(DatabaseInteractor::compareNews);
    }

    /**
     * Each child list replaces the track's own only when it is non-empty. If a lookup finds
     * nothing, the track keeps whatever it already held. A null track gives a null value, and no
     * lookup is made.
     */
    final e_2<Track> obtainAdditionalTrackData(@Nullable Track track) {
        if (track != null) {
            final e_2<List<Link>> obtainLinks = linkDao.getLinksForForeignId(track.getId()).i();
            final e_2<List<CustomField>> obtainCustomFields = customFieldDao.getCustomFieldsForForeignId(track.getId()).i();
            final e_2<List<Image>> obtainImages = imageDao.getImagesForForeignId(track.getId()).i();
            return e_2.b(obtainLinks, obtainCustomFields,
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
            return e_2.b((Track) null);
        }
    }

    final e_2<Session> obtainSessionImages(@Nullable Session session) {
        if (session != null) {
            final e_2<List<Image>> images = imageDao.getImagesForForeignId(session.getId()).i();

            return images
                          .a(session::setImages)
                          .f(newImages -> e_2.b(session));
        } else
            return e_2.b((Session) null);
    }

    /**
     * The names and the ids are built from the same performer list, so the two lists stay
     * parallel.
     */
    private e_2<Session> obtainSessionPerformer(@Nullable Session session) {
        if (session != null) {
            return performerDao.obtainPerformersBySessionId(session.getId())
                    .i()
                    .f(performers -> {
                        e_2<List<String>> performerNames = e_2.a(performers)
                                .f(performer -> e_2.b(performer.getName()))
                                .j()
                                .a(session::setPerformers);

                        e_2<List<String>> performerIds = e_2.a(performers)
                                .f(performer -> e_2.b(performer.getId()))
                                .j()
                                .a(session::setPerformerIds);

                        return performerNames.f(performerName -> performerIds);
                    })
                    .f(performer -> e_2.b(session));

        } else return e_2.b((Session) null);
    }

    /**
     * The images are set on the session object inside each pair, and the original pairs are what
     * is returned.
     */
    private e_2<List<Pair<Session, Track>>> obtainSessionImagesForTrackPairs(List<Pair<Session, Track>> sessions) {

        return e_2.a(sessions)
                .f(sessionTrackPair -> obtainSessionImages(sessionTrackPair.first)
                        .f(session -> e_2.b(sessionTrackPair))
                )
                .j()
                .i();
    }

    /**
     * As with tracks, each list is applied only when non-empty. Questionnaires come with their
     * answers already loaded by obtainAllQuestionnairesForForeignId.
     */
    private e_2<Session> obtainAdditionalSessionData(@Nullable Session session) {
        if (session != null) {
            final e_2<List<Link>> obtainLinks = linkDao.getLinksForForeignId(session.getId()).i();
            final e_2<List<CustomField>> obtainCustomFields = customFieldDao.getCustomFieldsForForeignId(session.getId()).i();
            final e_2<List<Image>> obtainImages = imageDao.getImagesForForeignId(session.getId()).i();
            final e_2<List<Questionnaire>> observableQuestionnaire = obtainAllQuestionnairesForForeignId(session.getId());
            final e_2<List<Tag>> observableTags = sessionDao.obtainSessionsTags(session);

            e_2<Session> obtainAdditionalSessionsData = e_2.a(obtainLinks, obtainCustomFields,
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
            return e_2.b((Session) null);
    }

    /**
     * Both the performer and its id must be non-null. Otherwise no image lookup is made and a null
     * performer is returned.
     */
    final e_2<Performer> obtainPerformerImages(@Nullable Performer performer) {
        if (performer != null && performer.getId() != null) {
            final e_2<List<Image>> obtainImages = imageDao.getImagesForForeignId(performer.getId()).i();
            return obtainImages
                          .a(performer::setImages)
                          .f(images -> e_2.b(performer));
        } else
            return e_2.b((Performer) null);
    }

    /**
     * This needs a non-null performer with a non-null id, like obtainPerformerImages.
     */
    private e_2<Performer> obtainPerformerTags(@Nullable Performer performer){
        if (performer != null && performer.getId() != null) {
            final e_2<List<Tag>> obtainTags = tagDao.obtainTagsForPerformer(performer.getId()).i();
            return obtainTags
                    .a(performer::setTags)
                    .f(tags -> e_2.b(performer));
        } else
            return e_2.b((Performer) null);

    }

    /**
     * A non-null pair must hold a non-null performer in first, because its id is read without a
     * check.
     */
    final e_2<Pair<Performer, Session>> obtainPerformerPairImages(@Nullable Pair<Performer, Session> performer) {
        if (performer != null) {
            final e_2<List<Image>> obtainImages = imageDao.getImagesForForeignId(performer.first.getId()).i();
            return obtainImages
                          .a(performer.first::setImages)
                          .f(t -> e_2.b(performer));
        } else return e_2.b((Pair<Performer, Session>) null);
    }

    private e_2<List<Pair<Performer, Session>>> obtainPerformersImages(@Nullable List<Pair<Performer, Session>> performers) {

        return e_2.a(performers)
                .d(this::obtainPerformerPairImages)
                .j();
    }

    @Override
    public e_2<Pair<Performer, Session>> obtainPerformerTags(@Nullable Pair<Performer, Session> performerSessionPair) {
        if (performerSessionPair != null) {
            e_2<List<Tag>> observableTags = tagDao.obtainTagsForPerformer(performerSessionPair.first.getId()).i();

            return observableTags
                    .a(performerSessionPair.first::setTags)
                    .f(t -> e_2.b(performerSessionPair));
        } else return e_2.b((Pair<Performer, Session>) null);
    }

    /**
     * The same rules apply as for sessions: five lookups keyed by the performer's id, and each
     * list is applied only when it is non-empty.
     */
    final e_2<Performer> obtainAdditionalPerformerData(@Nullable Performer performer) {
        if (performer != null) {
            final e_2<List<Link>> obtainLinks = linkDao.getLinksForForeignId(performer.getId()).i();
            final e_2<List<CustomField>> obtainCustomFields = customFieldDao.getCustomFieldsForForeignId(performer.getId()).i();
            final e_2<List<Image>> obtainImages = imageDao.getImagesForForeignId(performer.getId()).i();
            final e_2<List<Questionnaire>> observableQuestionnaire = obtainAllQuestionnairesForForeignId(performer.getId());
            final e_2<List<Tag>> observableTags = performerDao.obtainPerformersTags(performer).i();

            return e_2.a(obtainLinks, obtainCustomFields,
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
            return e_2.b((Performer) null);
    }

    private e_2<Performer> obtainPerformersUpcomingSessions(@Nullable Performer performer) {
        if (performer != null) {
            e_2<List<Session>> observableSessions = sessionDao.getSessionsForPerformer(performer.getId()).i();
            return observableSessions
                    .a(performer::setUpcomingSessions)
                    .f(list -> e_2.b(performer));
        } else return e_2.b((Performer) null);
    }

    final e_2<Group> obtainAdditionalGroupData(@Nullable Group group) {
        if (group != null) {
            e_2<List<Image>> observableImages = imageDao.getImagesForForeignId(group.getId()).i();
            return observableImages
                    .a(group::setImages)
                    .f(t -> e_2.b(group));
        } else
            return e_2.b((Group) null);
    }

    final e_2<Section> obtainAdditionalSectionData(@Nullable Section section) {
        if (section != null) {
            e_2<List<Info>> observableInfos = infoDao.getInfoForSectionId(section.getId()).i();
            return observableInfos
                    .a(section::setInfo)
                    .f(t -> e_2.b(section));
        } else
            return e_2.b((Section) null);
    }

    /**
     * Answers and the user's own answers are set only when non-empty, so existing lists stay in
     * place on an empty result.
     */
    final e_2<Questionnaire> obtainAdditionalQuestionnaireData(@Nullable Questionnaire questionnaire) {
        if (questionnaire != null) {
            e_2<List<Answer>> observableAnswers = answerDao.getAnswersForQuestionnaireId(questionnaire.getId()).f();
            e_2<Questionnaire> observableQuestionnaire = e_2.b(observableAnswers,
                    myAnswerDao.getMyAnswersForQuestionnaireId(questionnaire.getId()).f(), (answers, myAnswers) -> {
                if (!answers.isEmpty()) {
                    questionnaire.setAnswers(answers);
                }

                if (!myAnswers.isEmpty())
                    questionnaire.setMyAnswers(myAnswers);

                return questionnaire;

            });

            return observableQuestionnaire;
        } else
            return e_2.b((Questionnaire) null);
    }

    /**
     * Images and tags are each set only when the lookup returns something.
     */
    final e_2<News> obtainAdditionalNewsData(@Nullable News news) {
        if (news != null) {
            e_2<List<Image>> observableImages = imageDao.getImagesForForeignId(news.getId()).i();
            e_2<List<Tag>> observableTags = newsDao.obtainNewsTags(news).i();
            e_2<News> observableNews = e_2.b(observableImages, observableTags, (images, tags) -> {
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
        return e_2.b((News) null);
    }

    final e_2<Event> obtainDaysForEventId(@Nullable final Event event) {

        // A null event makes no day lookup.
        if (event == null) return e_2.c();
        else return dayDao.getDaysForEventId(event.getId())
                .i()
                .f(days -> {
                    event.setDays(days);
                    return e_2.b(event);
                });
    }

    @Override
    public e_2<Day> obtainDayForDate(@Nullable b_2 dateTime) {
        // The day is looked up for the current event id held by the event manager, not for an id
        // passed in.
        return dayDao.getDayForTime(App.getEventManager().getEventId(), dateTime).f();
    }

    final e_2<Event> obtainColorsForEventId(@Nullable Event event) {
        if (event == null) return e_2.c();
        else return colorsDao.getColorsForEventId(event.getId())
                .i()
                .f(colors -> {
                    event.setColors(colors);
                    return e_2.b(event);
                });
    }

    /**
     * A null multievent is answered with a new Throwable instead of a null value.
     */
    final e_2<Multievent> obtainEventsForMultievent(@Nullable Multievent multievent) {
        if (multievent == null) return e_2.b(new Throwable());
        else return eventDao.getEvents()
                .i()
                .g(events -> events)
                .f(this::obtainDaysForEventId)
                .f(this::obtainColorsForEventId)
                .j()
                .f(events -> {
                    multievent.setEvents(events);
                    return e_2.b(multievent);
                });
    }
    //endregion

    //region SORTING DATA
    private static int compareMaps(MapObject o1, MapObject o2) {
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

    /**
     * Ongoing items come first. Within each block, a larger get_createdAt comes first, so creation
     * times 100 and 250 list as 250, 100.
     */
    private static int compareNews(News o1, News o2) {
        if (o1.getOngoing() && !o2.getOngoing()) return -1;
        if (!o1.getOngoing() && o2.getOngoing()) return 1; //ongoing always first
        if (o1.get_createdAt() > o2.get_createdAt()) return -1;
        if (o1.get_createdAt() < o2.get_createdAt()) return 1;
        return 0;
    }

    // Groups without order come first, the rest by order, then by title
    private static int compareGroups(Group group1, Group group2) {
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

    /**
     * Sessions are compared by order first, then by title, both ascending. Titles must not be null
     * when orders are equal.
     */
    private static int compareSessions(Session session1, Session session2) {
        if (session1.getOrder() > session2.getOrder()) return 1;
        if (session1.getOrder() < session2.getOrder()) return -1;
        if (session1.getTitle().compareTo(session2.getTitle()) > 0) return 1;
        if (session1.getTitle().compareTo(session2.getTitle()) < 0) return -1;
        return 0;
    }

    private static int compareTags(Tag tag, Tag at1) {
        if (tag.getOrder() > at1.getOrder()) return 1;
        if (tag.getOrder() < at1.getOrder()) return -1;
        return 0;
    }
    //endregion

    //region CREATE STORE OBJECTS OBSERVABLES
    final e_2<Boolean> createStoreGroupInnerObjectsObservable(@NonNull List<Group> groups) {
        // Images of all groups are gathered into one list for a single updateData call. Groups
        // with null images add nothing.
        List<Image> groupsImages = new ArrayList<>();

        for (Group group : groups) {
            if (group.getImages() == null) continue;
            for (Image image : group.getImages()) {
                // obtainAdditionalGroupData reads group images back by this foreign id.
                image.setForeignID(group.getId());
                groupsImages.add(image);
            }
        }

        return imageDao.updateData(groupsImages);
    }

    final e_2<Boolean> createStoreSectionInnerObjectsObservable(@NonNull Section section) {
        // Infos are tagged with the section id that getInfoForSectionId uses. A null info list
        // skips the loop and is handed to updateData as null.
        if (section.getInfo() != null)
            for (Info info : section.getInfo()) {
                info.setSectionId(section.getId());
            }
        return infoDao.updateData(section.getInfo());
    }

    final e_2<Boolean> createStoreNewsInnerObjectsObservable(@NonNull News news) {
        // Images and tags are written with whatever foreign ids they already carry. Nothing is
        // stamped here.
        e_2<Boolean> imagesObservable = imageDao.updateData(news.getImages());
        e_2<Boolean> tagsObservable = tagDao.updateData(news.getTags());
        return e_2.a(imagesObservable, tagsObservable);
    }

    /**
     * Children are collected across all performers into one list per kind, so each DAO gets a
     * single updateData call. Links, custom fields, images and questionnaires are stamped with the
     * owning performer's id. Null child lists are skipped, and empty lists are still passed on.
     */
    final e_2<Boolean> createStorePerformerInnerObjectsObservable(@NonNull List<Performer> performers) {
        List<Link> performersLinks = new ArrayList<>();
        List<CustomField> performersCustomFields = new ArrayList<>();
        List<Image> performersImages = new ArrayList<>();
        List<Questionnaire> performersQuestionnaires = new ArrayList<>();
        List<Tag> performerTags = new ArrayList<>();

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

            // Tags are gathered as they are, without a foreign id. Tags are read back through
            // obtainTagsForPerformer, not by foreign id.
            if(!ArrayUtils.isEmpty(performer.getTags())){
                for(Tag tag: performer.getTags()){
                    performerTags.add(tag);
                }
            }
        }

        // Empty lists are still passed to each DAO, so every kind of child takes part in the
        // result even when no performer has any.
        e_2<Boolean> storeLinks = linkDao.updateData(performersLinks);
        e_2<Boolean> storeCustomFields = customFieldDao.updateData(performersCustomFields);
        e_2<Boolean> storeImages = imageDao.updateData(performersImages);
        // Questionnaires go through storeQuestionnairesWithsItsAnswers, so their answers are also
        // tagged with the questionnaire id.
        e_2<Boolean> storeQuestionnaires = storeQuestionnairesWithsItsAnswers(performersQuestionnaires);
        e_2<Boolean> storePerformerTags = tagDao.updateData(performerTags);

        return e_2.a(storeLinks, storeCustomFields, storeImages, storeQuestionnaires, storePerformerTags);
    }

    /**
     * When the title is empty, the title is taken from a performer's name, loaded by this
     * session's id. For that to work, the performers must already be stored. A session with a
     * non-empty title passes through unchanged.
     */
    final e_2<Session> createSessionTitleObservable(@NonNull final Session session) {
        if (TextUtils.stringEmpty(session.getTitle())) {
            e_2<List<Performer>> observablePerformers = performerDao.obtainPerformersBySessionId(session.getId()).i();
            return observablePerformers
                    .f(performers -> e_2.a(performers))
                    .a(performer -> session.setTitle(performer.getName()))
                    .f(p -> e_2.b(session));
        } else
            return e_2.b(session);
    }

    /**
     * Children are stamped with the session id, the same way as for performers. Sessions are read
     * back through getImagesForForeignId and similar lookups on that id.
     */
    final e_2<Boolean> createStoreSessionInnerObjectsObservable(@NonNull List<Session> sessions) {
        List<Link> sessionsLinks = new ArrayList<>();
        List<CustomField> sessionsCustomFields = new ArrayList<>();
        List<Image> sessionsImages = new ArrayList<>();
        List<Questionnaire> sessionQuestionnaires = new ArrayList<>();
        List<Tag> sessionTags = new ArrayList<>();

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

        e_2<Boolean> storeLinks = linkDao.updateData(sessionsLinks);
        e_2<Boolean> storeCustomFields = customFieldDao.updateData(sessionsCustomFields);
        e_2<Boolean> storeImages = imageDao.updateData(sessionsImages);
        e_2<Boolean> storeQuestionnaires = storeQuestionnairesWithsItsAnswers(sessionQuestionnaires);
        e_2<Boolean> storeTags = tagDao.updateData(sessionTags);

        return e_2.a(storeLinks, storeCustomFields, storeImages, storeQuestionnaires, storeTags);
    }

    /**
     * Tracks carry only links, custom fields and images. Each is stamped with the track id, and
     * null lists are skipped.
     */
    final e_2<Boolean> createStoreTrackInnerObjectsObservable(@NonNull List<Track> tracks) {
        List<Link> trackLinks = new ArrayList<>();
        List<CustomField> trackCustomFields = new ArrayList<>();
        List<Image> trackImages = new ArrayList<>();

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

        e_2<Boolean> storeLinks = linkDao.updateData(trackLinks);
        e_2<Boolean> storeCustomFields = customFieldDao.updateData(trackCustomFields);
        e_2<Boolean> storeImages = imageDao.updateData(trackImages);

        return e_2.a(storeLinks, storeCustomFields, storeImages);
    }
    //endregion

    @Override
    public e_2<List<MapObject>> obtainMapObjectsForTrackId(@NonNull String trackId){
        return mapObjectDao.obtainMapObjectForTrackId(trackId);
    }

    @Override
    public e_2<List<Performer>> obtainTrendingPerformersList() {
        return performerDao.obtainTrendingPerformeList();
    }

    @Override
    public e_2<List<Session>> obtainTrendingSessionsList() {
        return sessionDao.obtainTrendingSessionsList();
    }
}
