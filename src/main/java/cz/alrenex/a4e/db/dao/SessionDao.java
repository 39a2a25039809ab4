/*
 * Stores sessions together with their tag links, performer links and favourite marks, and serves
 * the session queries built by the injected SessionQueryFactory. Writing a session first records
 * its tag and performer ids in session_tag and session_performer, then replaces the session row by
 * id. Favourite state lives in its own session_favoured table, and toggling it also posts an
 * UpdateListEvent on the app bus. Reads bind caller values, the current time in milliseconds, or
 * nothing to a factory query and map the rows to sessions or session-track pairs. Trending reads
 * also inline an id list from the app's event manager.
 */
package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.squareup.sqlbrite.BriteDatabase;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.db.dao.base.BaseDao;
import cz.alrenex.a4e.db.dao.queryFactory.SessionQueryFactory;
import cz.alrenex.a4e.domain.model.Day;
import cz.alrenex.a4e.domain.model.Session;
import cz.alrenex.a4e.domain.model.SessionFavouredMapper;
import cz.alrenex.a4e.domain.model.SessionMapper;
import cz.alrenex.a4e.domain.model.SessionPerformerRelationMapper;
import cz.alrenex.a4e.domain.model.SessionTagRelationMapper;
import cz.alrenex.a4e.domain.model.Tag;
import cz.alrenex.a4e.domain.model.TagMapper;
import cz.alrenex.a4e.domain.model.Track;
import cz.alrenex.a4e.domain.model.mapper.SessionFavouredTrackMapper;
import cz.alrenex.a4e.domain.model.mapper.SessionFavouredTrendingTrackMapper;
import cz.alrenex.a4e.domain.model.mapper.SessionSessionFavouredMapper;
import cz.alrenex.a4e.domain.model.mapper.SessionTagMapper;
import cz.alrenex.a4e.domain.model.mapper.SessionTrendingMapper;
import cz.alrenex.a4e.domain.rx.event.UpdateListEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.functions.Func1;
import rx.Observable;

public class SessionDao extends BaseDao<Session> {

    public static final String TAG = SessionDao.class.getName();

    /**
     * Supplies the SQL for nearly every read here; obtainSessionsTags builds its own query inline.
     */
    private final SessionQueryFactory queryFactory;

    public SessionDao(SessionQueryFactory queryFactory) {
        this.queryFactory = queryFactory;
    }

    @Override
    public long insertItem(@NonNull Session session) {
        // Tag and performer links are written before the session row, each in its own transaction.
        // A failure there is printed and swallowed, so the session row is still inserted.
        storeAdditionalData(session);
        // A missing start or end time is replaced by new Date(0), the epoch, so neither time is
        // passed on as null. CONFLICT_REPLACE lets a session sent again overwrite its row by _id.
        return db.insert(
                getTableName(),
                SessionMapper.contentValues()
                        .id(session.getId())
                        .title(session.getTitle())
                        .type(session.getType())
                        .parentId(session.getParentId())
                        .description(session.getDescription())
                        .length(session.getLength())
                        .trackId(session.getTrackId())
                        .timeFrom(session.getTimeFrom() != null ? session.getTimeFrom() : new Date(0))
                        .timeTo(session.getTimeTo() != null ? session.getTimeTo() : new Date(0))
                        .discussionAllowed(session.isDiscussionAllowed())
                        .build(),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public long clearTable() {
        // The link tables are emptied along with the session rows, but session_favoured is left
        // untouched, so favourite marks survive a full reload of sessions.
        clearSessionPerformerRelationTable();
        clearSessionTagRelationTable();
        return super.clearTable();
    }

    /**
     * If the state is favored inserts entry to the favored table otherwise deletes
     */
    public int updateSessionFavouredStatusBySessionId(@NonNull String sessionId, boolean isFavored) {
        // Returns the insert result narrowed to int when favouring, and the number of deleted rows
        // when unfavouring. Both paths post an UpdateListEvent whether or not the table actually
        // changes.
        return isFavored ?
                insertSessionFavoured(sessionId) :
                deleteSessionFavoured(sessionId);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        createSessionTagRelationTable(db);
        createSessionPerformerRelationTable(db);
        createSessionFavouredTable(db);
        createSessionTable(db);
    }

    /**
     * Returns a list of sessions and tracks whose session has not ended yet
     */
    public Observable<List<Pair<Session, Track>>> obtainNotEndedSessionTrackPairs(int offset, int limit) {
        // The time is read once when the method is called and bound as a decimal string. If the
        // returned observable emits again later, it still uses this same cutoff. Offset and limit
        // go to the factory, not into the arguments.
        long currentTime = System.currentTimeMillis();
        return query(
                queryFactory.createNotEndedSessionTrackPairsQuery(offset, limit)
        ).args(String.valueOf(currentTime)).run().mapToList(SessionFavouredTrackMapper.MAPPER);
    }

    public Observable<List<Pair<Session, Track>>> obtainSessionTrackPairsWithoutSubsessions(int offset, int limit) {
        // The empty argument array binds nothing; paging comes only from the offset and limit
        // handed to the factory.
        return query(
                queryFactory.createSessionTrackPairsQueryWithoutSubsessions(offset, limit)
        ).args(new String[0]).run().mapToList(SessionFavouredTrackMapper.MAPPER);
    }


    public Observable<List<Pair<Session, Track>>> obtainSessionTrackPairs(int offset, int limit) {
        return query(
                queryFactory.createSessionTrackPairsQuery(offset, limit)
        ).args(new String[0]).run().mapToList(SessionFavouredTrackMapper.MAPPER);
    }


    public Observable<List<Pair<Session, Track>>> obtainNotEndedSessionTrackPairsWithoutSubsessions(int offset, int limit) {
        // Same cutoff rule as obtainNotEndedSessionTrackPairs: the current millis are captured
        // once per call and bound as the only argument.
        long currentTime = System.currentTimeMillis();
        return query(
                queryFactory.createNotEndedSessionTrackPairsQueryWithoutSubsessions(offset, limit)
        ).args(String.valueOf(currentTime)).run().mapToList(SessionFavouredTrackMapper.MAPPER);
    }

    //region KILLER
    public Observable<List<Pair<Session, Track>>> obtainSessionTrackPairsByParentId(@NonNull String sessionID) {
        // The parent session id is the only bound argument. Each row becomes a session-track pair
        // through SessionFavouredTrackMapper.
        return query(
                queryFactory.createSessionTrackPairsQueryWithGivenParentSessionId()
        ).args(sessionID).run().mapToList(SessionFavouredTrackMapper.MAPPER);
    }

    public Observable<List<Session>> obtainSessionByParentId(String sessionId) {
        // Unlike the method above, this maps rows with SessionSessionFavouredMapper and yields
        // sessions without their tracks.
        return query(
                queryFactory.createSessionsQueryWithGivenParentSessionId()
        ).args(sessionId).run().mapToList(SessionSessionFavouredMapper.MAPPER);
    }


    public Observable<List<Pair<Session, Track>>> obtainSessionTrackPairsByPerformerIdWithoutSubsession(@NonNull String performerId) {
        // The three performer variants differ only in the factory query they use. Each binds the
        // performer id as its single argument.
        return query(
                queryFactory.createSessionTrackPairsQueryForPerformerIdWithoutSubsession()
        ).args(performerId).run().mapToList(SessionFavouredTrackMapper.MAPPER);
    }

    public Observable<List<Pair<Session, Track>>> obtainSessionTrackPairsByPerformerId(@NonNull String performerId) {
        return query(
                queryFactory.createSessionTrackPairsQueryForPerformerId()
        ).args(performerId).run().mapToList(SessionFavouredTrackMapper.MAPPER);
    }

    public Observable<List<Pair<Session, Track>>> obtainSessionTrackPairsByPerformerIdForDialog(@NonNull String performerId) {
        return query(
                queryFactory.createSessionTrackPairsQueryForPerformerIdForDialog()
        ).args(performerId).run().mapToList(SessionFavouredTrackMapper.MAPPER);
    }

    public Observable<List<Pair<Session, Track>>> obtainSessionTrackPairsByGroupId(@NonNull String groupId) {
        return query(
                queryFactory.createSessionTrackPairsQueryWithGivenGroupId()
        ).args(groupId).run().mapToList(SessionFavouredTrackMapper.MAPPER);
    }

    public Observable<List<Pair<Session, Track>>> obtainSessionTrackPairsByTrackId(@NonNull String trackId) {
        return query(
                queryFactory.createSessionTrackPairsQueryWithGivenTrackId()
        ).args(trackId).run().mapToList(SessionFavouredTrackMapper.MAPPER);
    }

    /**
     * a query combining obtain session track pairs by name and session tags
     */
    public Observable<List<Pair<Session, Track>>> obtainFilteredSessionTrackPairs(@NonNull final String filter, final Set<String> tags) {
        // The filter string is bound three times, so the factory query must hold exactly three
        // placeholders, all receiving the same text.
        return query(
                queryFactory.createFilteredSessionsByTags()
        ).args(filter, filter, filter).run().mapToList(SessionFavouredTrackMapper.MAPPER)
                .map(new Func1<List<Pair<Session, Track>>, List<Pair<Session, Track>>>() {
                    @Override
                    public List<Pair<Session, Track>> call(List<Pair<Session, Track>> pairs) {
                        // The query can return several rows for one session. sessionsIds makes the
                        // map keep only the first pair seen for each session id, in query order.
                        List<Pair<Session, Track>> result = new ArrayList<>();
                        Set<String> sessionsIds = new HashSet<>();

                        if (pairs != null) {
                            for (Pair<Session, Track> pair : pairs) {
                                // With a null or empty tag set, every session passes. Otherwise a
                                // session passes when at least one of its tags has its text in the
                                // set, and a session with a null tag list never passes. Example:
                                // set {a}, rows S1 with tags [b, a], S1 again, and S2 with null
                                // tags give [S1] only.
                                if (tags == null || tags.isEmpty()) {
                                    if (!sessionsIds.contains(pair.first.getId())) {
                                        result.add(pair);
                                        sessionsIds.add(pair.first.getId());
                                    }
                                } else {
                                    if (!sessionsIds.contains(pair.first.getId()) && pair.first.getTags() != null) {
                                        for (Tag tag : pair.first.getTags()) {
                                            // The match uses tag.tag, the tag text, not the tag
                                            // id, so the set must hold tag texts.
                                            if (tags.contains(tag.tag)) {
                                                result.add(pair);
                                                sessionsIds.add(pair.first.getId());
                                                // break stops at the first matching tag, so a
                                                // session is added once even if several of its tags
                                                // match.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        return result;
                    }
                });
    }

    public Observable<List<Pair<Session, Track>>> obtainNotEndedFavouredSessionTrackPairs() {
        long currentTime = System.currentTimeMillis();
        return query(
                queryFactory.createNotEndedFavouredSessionTrackPairsQuery()
        ).args(String.valueOf(currentTime)).run().mapToList(SessionFavouredTrackMapper.MAPPER);
    }

    public Observable<List<Session>> obtainNotEndedFavouredSessions() {
        long currentTime = System.currentTimeMillis();
        return query(
                queryFactory.createNotEndedFavouredSessionsQuery()
        ).args(String.valueOf(currentTime)).run().mapToList(SessionMapper.MAPPER);
    }

    public Observable<Integer> obtainNumberOfFavouredSessions() {
        // mapToOne with INTMAPPER turns the single count row into one Integer per emission of the
        // query.
        return query(
                queryFactory.createNumberOfFavouredSessionsQuery()
        ).run().mapToOne(INTMAPPER);
    }

    public Observable<List<Pair<Session, Track>>> obtainNotEndedNotSubsessionFavouredSessionTrackPairs() {
        long currentTime = System.currentTimeMillis();
        return query(queryFactory.createNotEndedNotSubsessionFavouredSessionTrackPairsQuery())
                .args(String.valueOf(currentTime)).run().mapToList(SessionFavouredTrackMapper.MAPPER);
    }

    public Observable<List<Pair<Session, Track>>> obtainNotEndedNotMainsessionFavouredSessionTrackPairs() {
        long currentTime = System.currentTimeMillis();
        return query(queryFactory.createNotEndedNotMainsessionFavouredSessionTrackPairsQuery())
                .args(String.valueOf(currentTime)).run().mapToList(SessionFavouredTrackMapper.MAPPER);
    }


    /**
     * Returns favoured sessions without filter of end time
     */
    public Observable<List<Pair<Session, Track>>> obtainFavouredSessionTrackPairs() {
        return query(queryFactory.createFavouredSessionTrackPairsQuery()).run().mapToList(SessionFavouredTrackMapper.MAPPER);
    }

    /**
     * Returns trending sessions
     */
    public Observable<List<Pair<Session, Track>>> obtainTrendingSessionTrackPairs() {

        // The trending ids are read when this method is called and inlined into the SQL text. A
        // later change to the trending set takes effect only through a new call.
        return query(
                queryFactory.createTrendingSessionTrackPairsQuery(getIdsString())
        ).run().mapToList(SessionFavouredTrendingTrackMapper.MAPPER);
    }

    public Observable<List<Pair<Session, Track>>> obtainNotSubsessionTrendingSessionTrackPairs() {
        return query(queryFactory.createNotSubsessionTrendingSessionTrackPairsQuery(getIdsString()))
                .run().mapToList(SessionFavouredTrendingTrackMapper.MAPPER);
    }

    public Observable<List<Pair<Session, Track>>> obtainNotMainsessionTrendingSessionTrackPairs() {
        return query(queryFactory.createNotMainsessionTrendingSessionTrackPairsQuery(getIdsString())).args(new String[0]).run().mapToList(SessionFavouredTrendingTrackMapper.MAPPER);
    }

    /**
     * Builds a comma-separated list of double-quoted ids for inlining into SQL, doubling any
     * double quote inside an id. Example: ids a and b"c give "a","b""c", and a null id becomes
     * "null". A null or empty set gives the empty string. The order follows the set's iteration
     * order.
     */
    public static String getIdsString() {
        Set<String> ids = App.getEventManager().getTrendingIds();
        if (ids != null && !ids.isEmpty()) {
            List<String> quotedIds = new ArrayList<>();
            for (String id : ids) {
                quotedIds.add(String.valueOf(id).replace("\"", "\"\""));
            }
            return "\"" + TextUtils.join("\",\"", quotedIds) + "\"";
        } else return "";
    }


    public Observable<List<Pair<Session, Track>>> obtainNotSubsessionFavouredSessionTrackPairs() {
        return query(
                queryFactory.createNotSubsessionFavouredSessionTrackPairsQuery()
        ).run().mapToList(SessionFavouredTrackMapper.MAPPER);
    }

    public Observable<List<Pair<Session, Track>>> obtainNotMainsessionFavouredSessionTrackPairs() {
        return query(
                queryFactory.createNotMainsessionFavouredSessionTrackPairsQuery()
        ).args(new String[0]).run().mapToList(SessionFavouredTrackMapper.MAPPER);
    }



    //endregion KILLER


    /**
     * Returns session object for given id, where favored state is included
     *
     * @param sessionId id of session
     * @return Observable of session object
     */
    public Observable<Session> obtainSession(@NonNull String sessionId) {
        // mapToOneOrDefault emits null when no session has this id, so subscribers must handle a
        // null session.
        return query(
                queryFactory.createSessionWithSessionFavouredQueryBySessionId()
        ).args(sessionId).run().mapToOneOrDefault(SessionSessionFavouredMapper.MAPPER, null);
    }

    /**
     * Returns session with track object for given id, where favored state is included
     *
     * @param sessionId id of session
     * @return Observable of session and track pair
     */
    public Observable<Pair<Session, Track>> obtainSessionWithTrackWithFavouredStateById(String sessionId) {
        // Emits null instead of a pair when no session has this id.
        return query(
                queryFactory.createSessionFavouredTrackQueryBySessionId()
        ).args(sessionId).run().mapToOneOrDefault(SessionFavouredTrackMapper.MAPPER, null);
    }

    public Observable<List<Tag>> obtainSessionsTags(@NonNull Session session) {
        // Joins tags to session_tag on the tag id and keeps the rows linked to this session's id.
        // take(1) completes the stream after the first list, so it delivers one snapshot rather
        // than later updates.
        return query(
                SELECT("tags.*")
                        .FROM("tags")
                        .INNER_JOIN("session_tag")
                        .ON("tags._id = session_tag.tag_id")
                        .WHERE("session_tag.session_id = ?")
                        .ORDER_BY("_id")
        ).args(session.getId()).run().mapToList(TagMapper.MAPPER).take(1);
    }

    public Observable<List<Session>> obtainSessions() {
        return query(queryFactory.createSessionsWithSessionFavouredQuery())
                .run()
                .mapToList(SessionSessionFavouredMapper.MAPPER);
    }

    public Observable<List<Session>> obtainSessionsBaseData() {
        return query(queryFactory.createSessionsBaseDataWithoutSubsessionsQuery()
        ).run().mapToList(SessionTagMapper.MAPPER);
    }

    public Observable<List<Session>> obtainSessionsBaseDataForDay(Day day) {
        // The day is handed to the factory, so the day filter is part of the built SQL and no
        // argument is bound.
        return query(queryFactory.createSessionsBaseDataWithoutSubsessionsQueryForDay(day)
        ).run().mapToList(SessionTagMapper.MAPPER);
    }


    /**
     * Returns all sessions for given performer
     *
     * @return list of sessions
     */
    public Observable<List<Session>> getSessionsForPerformer(@NonNull String performerId) {
        return query(queryFactory.createSessionsForPerformerByPerformerID())
                .args(performerId)
                .run()
                .mapToList(SessionSessionFavouredMapper.MAPPER);
    }

    //region PRIVATE METHODS

    private int deleteSessionFavoured(@NonNull String sessionId) {
        // The event is posted before the delete runs, whether or not a row existed. The return is
        // the number of rows deleted, at most 1 because fav_session_id is the primary key.
        App.getBus().post(new UpdateListEvent(new Pair<>(sessionId, false)));
        return db.delete(
                "session_favoured",
                "fav_session_id=?",
                new String[]{sessionId}
        );
    }

    private int insertSessionFavoured(@NonNull String sessionId) {
        App.getBus().post(new UpdateListEvent(new Pair<>(sessionId, true)));
        // CONFLICT_IGNORE keeps an existing favourite row instead of failing or replacing it, so
        // favouring twice leaves one row. The long result is narrowed to int to share a return
        // type with the delete path.
        return (int) db.insert(
                "session_favoured",
                SessionFavouredMapper.contentValues().sessionId(sessionId).build(),
                SQLiteDatabase.CONFLICT_IGNORE);
    }

    private void storeAdditionalData(@NonNull Session session) {
        storeTags(session);
        storePerformers(session);
    }

    private void storeTags(@NonNull Session session) {
        // A null tag list writes nothing and keeps the session's existing links. Links are only
        // added here and removed in clearTable.
        if (session.getTags() == null) {
            return;
        }

        BriteDatabase.Transaction transaction = newTransaction();
        try {
            for (Tag tag : session.getTags()) {
                // session_tag has UNIQUE(session_id, tag_id), so CONFLICT_REPLACE turns a repeated
                // pair into a replacement instead of a duplicate.
                db.insert(
                        "session_tag",
                        SessionTagRelationMapper.contentValues()
                                .sessionId(session.getId())
                                .tagId(tag.getId())
                                .build(),
                        SQLiteDatabase.CONFLICT_REPLACE
                );
            }
            // If any insert throws, this is skipped and end() rolls back every link written in
            // this loop for the session.
            transaction.markSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            transaction.end();
        }
    }

    private void storePerformers(@NonNull Session session) {
        if (session.getPerformers() == null) {
            return;
        }

        BriteDatabase.Transaction transaction = newTransaction();
        try {
            // Performers arrive as plain id strings. The same replace-on-duplicate and
            // roll-back-on-failure rules as storeTags apply.
            for (String performerId : session.getPerformers()) {
                db.insert(
                        "session_performer",
                        SessionPerformerRelationMapper.contentValues()
                                .sessionId(session.getId())
                                .performerId(performerId)
                                .build(),
                        SQLiteDatabase.CONFLICT_REPLACE
                );
            }
            transaction.markSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            transaction.end();
        }
    }

    private void createSessionTable(SQLiteDatabase db) {
        // Start and end times are stored as millisecond numbers. The extra index on track_id
        // speeds lookups by track.
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS(getTableName(),
                "_id TEXT PRIMARY KEY",
                "time_from_millis NUMBER",
                "time_to_millis NUMBER",
                "title TEXT",
                "track_id TEXT",
                "parent_id TEXT",
                "TYPE INTEGER",
                "length INTEGER",
                "description TEXT",
                "discussion_allowed INTEGER"
        ).getSql());
        createIndex(db, getTableName(), "_id");
        createIndex(db, getTableName(), "track_id");
    }


    private void createSessionPerformerRelationTable(SQLiteDatabase db) {
        // There is no primary key: the UNIQUE pair keeps one row per session-performer link, and
        // the two indexes let lookups start from either side.
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("session_performer",
                "session_id TEXT",
                "performer_id TEXT",
                "UNIQUE (session_id,performer_id)"
        ).getSql());
        createIndex(db, "session_performer", "session_id");
        createIndex(db, "session_performer", "performer_id");
    }

    private void createSessionTagRelationTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("session_tag",
                "session_id TEXT",
                "tag_id TEXT",
                "UNIQUE (session_id,tag_id)"
        ).getSql());
        createIndex(db, "session_tag", "session_id");
        createIndex(db, "session_tag", "tag_id");
    }

    private void createSessionFavouredTable(SQLiteDatabase db) {
        // One row per favoured session: a session counts as favoured exactly when its id is
        // present here.
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("session_favoured", "fav_session_id TEXT PRIMARY KEY")
                .getSql());
        createIndex(db, "session_favoured", "fav_session_id");
    }


    public long clearSessionPerformerRelationTable() {
        // A null where clause deletes every row; the count of removed rows is returned widened to
        // long.
        return db.delete("session_performer", null, new String[]{});
    }

    public long clearSessionTagRelationTable() {
        return db.delete("session_tag", null, new String[]{});
    }


    @Override
    protected String getTableName() {
        return "sessions";
    }


    //endregion PRIVATE METHODS

    public Observable<List<Session>> obtainTrendingSessionsList() {
        // Binds the current millis and the literal 3 as the factory query's two arguments. The
        // time is captured once per call.
        long currentTime = System.currentTimeMillis();
        return query(
                queryFactory.getTrendings()
        )
                .args(String.valueOf(currentTime), "3")
                .run()
                .mapToList(SessionTrendingMapper.MAPPER);
    }



}
