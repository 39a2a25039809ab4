/*
 * Declares the local-store contract for the event program: sessions, tracks, map objects,
 * performers, groups, like stats, questionnaires, news, tags, sections, the event with its days,
 * and the multievent. Data goes in as whole lists through store methods that emit a Boolean. It
 * comes out through obtain methods as RxJava Observables. A few updates and deletes are plain void
 * calls that give the caller nothing to wait on. Many session reads emit each Session paired with
 * its Track, so a caller gets both in one emission.
 */
package cz.alrenex.a4e.interactor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import cz.alrenex.a4e.domain.model.Day;
import cz.alrenex.a4e.domain.model.Event;
import cz.alrenex.a4e.domain.model.Group;
import cz.alrenex.a4e.domain.model.LikeStat;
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

import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;

import rx.Observable;

public interface IDatabaseInteractor {

    //Session
    Observable<Boolean> storeSessionsWithItsObjects(@NonNull List<Session> sessions);
    Observable<List<Session>> obtainAllSessions();
    Observable<List<Session>> obtainAllSessionsBaseData();
    Observable<List<Session>> obtainTrendingSessionsList();
    Observable<List<Session>> obtainAllSessionByParentId(String parentId);
    /**
     * Narrows the read to one Day and takes an array of extra field names to load on top of the
     * base data.
     */
    Observable<List<Session>> obtainAllSessionsBaseDataForDay(final Day day, final String[] additionalSelectedFields);

    Observable<List<Pair<Session, Track>>> obtainSessionTrackPairsByGroupId(@NonNull String groupId);
    Observable<Pair<Session, Track>> obtainSessionWithTrackForId(@NonNull String sessionId);
    /**
     * Paged read: rowCount caps how many pairs one call emits and offset skips that many first, in
     * the usual limit/offset sense. For example, rowCount 20 with offset 40 asks for the third
     * page of twenty.
     */
    Observable<List<Pair<Session, Track>>> obtainAllSessionTrackPairs(int rowCount, int offset);
    Observable<List<Pair<Session, Track>>> obtainAllSessionTrackPairsWithoutSubsessions(int rowCount, int offset);
    /**
     * The four paged reads differ only by two filters, not ended and without subsessions, and the
     * next declaration applies both at once.
     */
    Observable<List<Pair<Session, Track>>> obtainAllNotEndedSessionTrackPairs(int rowCount, int offset);
    Observable<List<Pair<Session, Track>>> obtainAllNotEndedSessionTrackPairsWithoutSubsessions(int rowCount, int offset);
    Observable<List<Pair<Session, Track>>> obtainTrendingSessionTrackPairs();
    Observable<List<Pair<Session, Track>>> obtainAllSessionTrackPairsByParentId(
            @NonNull String parentId);
    Observable<List<Pair<Session, Track>>> obtainAllSessionTrackPairsByTrackId(
            @NonNull String trackId);
    /**
     * Trending pairs split the same way as the favoured reads further down: all of them, those
     * that are not parent sessions, and those that are not subsessions.
     */
    Observable<List<Pair<Session, Track>>> obtainAllNotParentSessionTrendingSessionTrackPairs();
    Observable<List<Pair<Session, Track>>> obtainAllNotSubsessionTrendingSessionTrackPairs();

    Observable<Session> obtainSessionById(String sessionId);

    Observable<List<Pair<Session, Track>>> obtainAllFavouredSessionTrackPairs();
    Observable<List<Pair<Session, Track>>> obtainAllNotParentSessionFavouredSessionTrackPairs();
    Observable<List<Pair<Session, Track>>> obtainAllNotSubsessionFavouredSessionTrackPairs();

    /**
     * Emits only the favourite session IDs as strings, for callers that need membership rather
     * than full Session objects.
     */
    Observable<List<String>> obtainFavouriteSessionIds();

    Observable<Integer> obtainNumberOfFavouriteItems();

    /**
     * Returns void, so through this method the caller cannot observe when the write finishes or
     * whether it failed. The isSubsession flag travels with the ID.
     */
    void updateSessionFavouredState(String sessionId, boolean selected,
            boolean isSubsession);

    //Tracks
    Observable<Boolean> storeTracksWithItsObjects(@NonNull List<Track> tracks);
    Observable<List<Track>> obtainAllTracks();
    Observable<List<Track>> obtainAllVisibleTracks();
    Observable<List<Track>> obtainAllTracksWithoutDescription();
    Observable<Track> obtainTrackWithItsObjectsForId(@NonNull String trackId);

    /**
     * Like the favoured-state update, this write returns nothing to subscribe to.
     */
    void updateTrackUnfollowedState(@NonNull String trackId, boolean isUnfollowed);

    //Map
    Observable<List<MapObject>> obtainAllMapObjects();
    Observable<Boolean> storeMaps(@NonNull List<MapObject> mapObjects);
    Observable<List<MapObject>> obtainMapObjectsForTrackId(@NonNull String trackId);

    //Performer---------------------------------------------------------------------------------

    Observable<Boolean> storePerformersWithItsObjects(@NonNull List<Performer> performers);
    Observable<List<Performer>> obtainAllPerformers();
    Observable<List<Performer>> obtainPerformersForSession(String sessionId);
    Observable<Performer> obtainPerformerForId(String performerId);

    Observable<List<Performer>> obtainPerformersBelongingToSession(@NonNull String performerId);
    Observable<List<Pair<Session, Track>>> obtainAllSessionTrackPairsByPerformerId(
            @NonNull String performerId);
    Observable<List<Pair<Session, Track>>> obtainAllSessionTrackPairsByPerformerIdForDialog(
            @NonNull String performerId);

    Observable<List<Performer>> obtainPerformersForGroup(String groupId);

    Observable<List<Performer>> obtainTrendingPerformers();
    Observable<List<Performer>> obtainTrendingPerformersList();

    /**
     * All four filters are plain Strings, and each match is emitted as a performer paired with a
     * Session.
     */
    Observable<List<Pair<Performer, Session>>> obtainFilteredPerformersWithUpcomingSessions(
            String text, String time, String groupId,
            String sectionId);

    /**
     * Takes a possibly null performer and session pair and emits a pair, so a tag lookup can be
     * chained onto a pair produced by another read.
     */
    Observable<Pair<Performer, Session>> obtainPerformerTags(
            @Nullable  Pair<Performer, Session> performerSesionPair);

    // Filtered performers and sessions ---------------------------------------------------------
    Observable<List<Pair<Session, Track>>> obtainFilteredSessionTrackPairs(
            @NonNull String sessionName, Set<String> ids);

    //Group ------------------------------------------------------------------------

    Observable<List<Group>> obtainAllGroups();
    Observable<Boolean> storeGroupsWithItsObjects(@NonNull List<Group> groups);
    Observable<Group> obtainGroupForId(String groupId);
    Observable<List<Group>> obtainGroupsWithSessions();
    /**
     * Filters groups by three IDs at once: section, event and group.
     */
    Observable<List<Group>> obtainGroupsWithPerformers(String sectionId, String eventId, String groupId);

    //LikeStats---------------------------------------------------------------------

    Observable<Boolean> storeLikeStats(@NonNull List<LikeStat> likeStats);

    //Questionnaires----------------------------------------------------------------

    Observable<List<Questionnaire>> obtainAllQuestionnairesForForeignId(
            @NonNull String foreignId);
    Observable<List<Questionnaire>> obtainAllQuestionnairesWithoutForeignId();
    Observable<Boolean> storeQuestionnairesWithsItsAnswers(
            @NonNull List<Questionnaire> questionnaires);

    // News-------------------------------------------------------------------------

    Observable<Boolean> storeNewsWithItsObjects(@NonNull List<News> news);
    Observable<List<News>> obtainAllNews();

    // Tags-------------------------------------------------------------------------
    Observable<List<Tag>> obtainAllTags();

    // Section----------------------------------------------------------------------
    Observable<List<Section>> obtainAllSections();
    Observable<Boolean> storeSectionsWithItsObjects(@NonNull List<Section> sections);


    /**Delete data**/

    void deleteSharedTables();
    /**
     * Like deleteSharedTables, these deletes are void and give no completion signal.
     */
    void deleteMaps();
    void deleteNews();

    // Full program update
    Observable<Boolean> storeFullProgram(@NonNull final FullProgramResponse fullProgramResponse);

    /**Multievent data**/
    Observable<Multievent> obtainMultievent();
    /**
     * Storing the multievent accepts the raw MultiEventResponse. storeMultieventObject accepts the
     * Multievent model, which is also what obtainMultievent emits.
     */
    Observable<Boolean> storeMultievent(@NonNull MultiEventResponse multievent);


    /**
     * DateTime is a Joda instant with a time of day and a zone.
     */
    Observable<Day> obtainDayForDate(DateTime date);

    /**
     * Read and write pair for the Event together with its days. storeEventWithDays emits a Boolean
     * like the other store methods.
     */
    Observable<Event> obtainEventWithDays();

    Observable<Boolean> storeEventWithDays(@NonNull Event event);

    Observable<Boolean> storeMultieventObject(@NonNull final Multievent event);
}
