package cz.alrenex.a4e.db.dao;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.squareup.a.a_2;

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

import rx.b.f;
import rx.e_2;

/**
 * This class owns the sessions table plus three side tables. session_tag and session_performer
 * link sessions to tags and performers. session_favoured holds one row per favoured session id.
 */
public class SessionDao extends BaseDao<Session> {

    public static final String TAG = SessionDao.class.getName();

    private final SessionQueryFactory queryFactory;

    public SessionDao(SessionQueryFactory queryFactory) {
        this.queryFactory = queryFactory;
    }

    @Override
    public long insertItem(@NonNull Session session) {
        // Tag and performer links are written first, each set in its own transaction, separate
        // from the session row insert below.
        storeAdditionalData(session);
        return db.a(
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
        // Link rows are cleared along with sessions. session_favoured is not touched here, so
        // favourites keep their session ids across a clear.
        clearSessionPerformerRelationTable();
        clearSessionTagRelationTable();
        return super.clearTable();
    }

    /**
     * If the state is favored inserts entry to the favored table otherwise deletes
     */
    public int updateSessionFavouredStatusBySessionId(@NonNull String sessionId, boolean isFavored) {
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
    public e_2<List<Pair<Session, Track>>> obtainNotEndedSessionTrackPairs(int offset, int limit) {
        // The current time is captured once, when this method is called, and bound as decimal
        // epoch milliseconds, e.g. 1500000000000 becomes "1500000000000".
        long currentTime = System.currentTimeMillis();
        return query(
                queryFactory.createNotEndedSessionTrackPairsQuery(offset, limit)
        ).a(String.valueOf(currentTime)).a().c(SessionFavouredTrackMapper.MAPPER);
    }

    public e_2<List<Pair<Session, Track>>> obtainSessionTrackPairsWithoutSubsessions(int offset, int limit) {
        return query(
                queryFactory.createSessionTrackPairsQueryWithoutSubsessions(offset, limit)
        ).a(new String[0]).a().c(SessionFavouredTrackMapper.MAPPER);
    }


    public e_2<List<Pair<Session, Track>>> obtainSessionTrackPairs(int offset, int limit) {
        return query(
                queryFactory.createSessionTrackPairsQuery(offset, limit)
        ).a(new String[0]).a().c(SessionFavouredTrackMapper.MAPPER);
    }


    public e_2<List<Pair<Session, Track>>> obtainNotEndedSessionTrackPairsWithoutSubsessions(int offset, int limit) {
        long currentTime = System.currentTimeMillis();
        return query(
                queryFactory.createNotEndedSessionTrackPairsQueryWithoutSubsessions(offset, limit)
        ).a(String.valueOf(currentTime)).a().c(SessionFavouredTrackMapper.MAPPER);
    }

    //region KILLER
    public e_2<List<Pair<Session, Track>>> obtainSessionTrackPairsByParentId(@NonNull String sessionID) {
        return query(
                queryFactory.createSessionTrackPairsQueryWithGivenParentSessionId()
        ).a(sessionID).a().c(SessionFavouredTrackMapper.MAPPER);
    }

    public e_2<List<Session>> obtainSessionByParentId(String sessionId) {
        return query(
                queryFactory.createSessionsQueryWithGivenParentSessionId()
        ).a(sessionId).a().c(SessionSessionFavouredMapper.MAPPER);
    }


    public e_2<List<Pair<Session, Track>>> obtainSessionTrackPairsByPerformerIdWithoutSubsession(@NonNull String performerId) {
        return query(
                queryFactory.createSessionTrackPairsQueryForPerformerIdWithoutSubsession()
        ).a(performerId).a().c(SessionFavouredTrackMapper.MAPPER);
    }

    public e_2<List<Pair<Session, Track>>> obtainSessionTrackPairsByPerformerId(@NonNull String performerId) {
        return query(
                queryFactory.createSessionTrackPairsQueryForPerformerId()
        ).a(performerId).a().c(SessionFavouredTrackMapper.MAPPER);
    }

    public e_2<List<Pair<Session, Track>>> obtainSessionTrackPairsByPerformerIdForDialog(@NonNull String performerId) {
        return query(
                queryFactory.createSessionTrackPairsQueryForPerformerIdForDialog()
        ).a(performerId).a().c(SessionFavouredTrackMapper.MAPPER);
    }

    public e_2<List<Pair<Session, Track>>> obtainSessionTrackPairsByGroupId(@NonNull String groupId) {
        return query(
                queryFactory.createSessionTrackPairsQueryWithGivenGroupId()
        ).a(groupId).a().c(SessionFavouredTrackMapper.MAPPER);
    }

    public e_2<List<Pair<Session, Track>>> obtainSessionTrackPairsByTrackId(@NonNull String trackId) {
        return query(
                queryFactory.createSessionTrackPairsQueryWithGivenTrackId()
        ).a(trackId).a().c(SessionFavouredTrackMapper.MAPPER);
    }

    /**
     * a query combining obtain session track pairs by name and session tags
     */
    public e_2<List<Pair<Session, Track>>> obtainFilteredSessionTrackPairs(@NonNull final String filter, final Set<String> tags) {
        // filter is bound three times, once per placeholder in the factory's filter query. The
        // count here must match that query.
        return query(
                queryFactory.createFilteredSessionsByTags()
        ).a(filter, filter, filter).a().c(SessionFavouredTrackMapper.MAPPER)
                .h(new f<List<Pair<Session, Track>>, List<Pair<Session, Track>>>() {
                    @Override
                    public List<Pair<Session, Track>> call(List<Pair<Session, Track>> pairs) {
                        List<Pair<Session, Track>> result = new ArrayList<>();
                        // The joined query can yield the same session more than once. Only the
                        // first pair for each session id is kept.
                        Set<String> sessionsIds = new HashSet<>();

                        // A null list from the query gives an empty result, never null.
                        if (pairs != null) {
                            for (Pair<Session, Track> pair : pairs) {
                                // With a null or empty tag set, tag filtering is skipped and only
                                // duplicate removal applies.
                                if (tags == null || tags.isEmpty()) {
                                    if (!sessionsIds.contains(pair.first.getId())) {
                                        result.add(pair);
                                        sessionsIds.add(pair.first.getId());
                                    }
                                } else {
                                    // Otherwise a session passes if any of its tags has its tag
                                    // field in the set. A session whose tags are null never
                                    // passes.
                                    if (!sessionsIds.contains(pair.first.getId()) && pair.first.getTags() != null) {
                                        for (Tag tag : pair.first.getTags()) {
                                            if (tags.contains(tag.tag)) {
                                                result.add(pair);
                                                sessionsIds.add(pair.first.getId());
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

    public e_2<List<Pair<Session, Track>>> obtainNotEndedFavouredSessionTrackPairs() {
        long currentTime = System.currentTimeMillis();
        return query(
                queryFactory.createNotEndedFavouredSessionTrackPairsQuery()
        ).a(String.valueOf(currentTime)).a().c(SessionFavouredTrackMapper.MAPPER);
    }

    public e_2<List<Session>> obtainNotEndedFavouredSessions() {
        long currentTime = System.currentTimeMillis();
        return query(
                queryFactory.createNotEndedFavouredSessionsQuery()
        ).a(String.valueOf(currentTime)).a().c(SessionMapper.MAPPER);
    }

    public e_2<Integer> obtainNumberOfFavouredSessions() {
        return query(
                queryFactory.createNumberOfFavouredSessionsQuery()
        ).a().a(INTMAPPER);
    }

    public e_2<List<Pair<Session, Track>>> obtainNotEndedNotSubsessionFavouredSessionTrackPairs() {
        long currentTime = System.currentTimeMillis();
        return query(queryFactory.createNotEndedNotSubsessionFavouredSessionTrackPairsQuery())
                .a(String.valueOf(currentTime)).a().c(SessionFavouredTrackMapper.MAPPER);
    }

    public e_2<List<Pair<Session, Track>>> obtainNotEndedNotMainsessionFavouredSessionTrackPairs() {
        long currentTime = System.currentTimeMillis();
        return query(queryFactory.createNotEndedNotMainsessionFavouredSessionTrackPairsQuery())
                .a(String.valueOf(currentTime)).a().c(SessionFavouredTrackMapper.MAPPER);
    }


    /**
     * Returns favoured sessions without filter of end time
     */
    public e_2<List<Pair<Session, Track>>> obtainFavouredSessionTrackPairs() {
        return query(queryFactory.createFavouredSessionTrackPairsQuery()).a().c(SessionFavouredTrackMapper.MAPPER);
    }

    /**
     * Returns trending sessions
     */
    public e_2<List<Pair<Session, Track>>> obtainTrendingSessionTrackPairs() {

        // getIdsString() reads the trending ids at call time. When there are none, the query
        // receives an empty string.
        return query(
                queryFactory.createTrendingSessionTrackPairsQuery(getIdsString())
        ).a().c(SessionFavouredTrendingTrackMapper.MAPPER);
    }

    public e_2<List<Pair<Session, Track>>> obtainNotSubsessionTrendingSessionTrackPairs() {
        return query(queryFactory.createNotSubsessionTrendingSessionTrackPairsQuery(getIdsString()))
                .a().c(SessionFavouredTrendingTrackMapper.MAPPER);
    }

    public e_2<List<Pair<Session, Track>>> obtainNotMainsessionTrendingSessionTrackPairs() {
        return query(queryFactory.createNotMainsessionTrendingSessionTrackPairsQuery(getIdsString())).a(new String[0]).a().c(SessionFavouredTrendingTrackMapper.MAPPER);
    }

    /**
     * This builds a comma-separated list of double-quoted trending ids and doubles any embedded
     * quote, e.g. {a, b"c} gives "a","b""c". A null or empty id set gives an empty string. The
     * order follows the set's iteration order.
     */
    public static String getIdsString() {
        Set<String> ids = App.getEventManager().getTrendingIds();
        if (ids != null && !ids.isEmpty()) {
            List<String> quotedIds = new ArrayList<>();
            for (String id : ids) {
                // String.valueOf turns a null id into the text null instead of throwing.
                quotedIds.add(String.valueOf(id).replace("\"", "\"\""));
            }
            return "\"" + TextUtils.join("\",\"", quotedIds) + "\"";
        } else return "";
    }


    public e_2<List<Pair<Session, Track>>> obtainNotSubsessionFavouredSessionTrackPairs() {
        return query(
                queryFactory.createNotSubsessionFavouredSessionTrackPairsQuery()
        ).a().c(SessionFavouredTrackMapper.MAPPER);
    }

    public e_2<List<Pair<Session, Track>>> obtainNotMainsessionFavouredSessionTrackPairs() {
        return query(
                queryFactory.createNotMainsessionFavouredSessionTrackPairsQuery()
        ).a(new String[0]).a().c(SessionFavouredTrackMapper.MAPPER);
    }



    //endregion KILLER


    /**
     * Returns session object for given id, where favored state is included
     *
     * @param sessionId id of session
     * @return e_2 of session object
     */
    public e_2<Session> obtainSession(@NonNull String sessionId) {
        return query(
                queryFactory.createSessionWithSessionFavouredQueryBySessionId()
        ).a(sessionId).a().b(SessionSessionFavouredMapper.MAPPER);
    }

    /**
     * Returns session with track object for given id, where favored state is included
     *
     * @param sessionId id of session
     * @return e_2 of session and track pair
     */
    public e_2<Pair<Session, Track>> obtainSessionWithTrackWithFavouredStateById(String sessionId) {
        return query(
                queryFactory.createSessionFavouredTrackQueryBySessionId()
        ).a(sessionId).a().b(SessionFavouredTrackMapper.MAPPER);
    }

    public e_2<List<Tag>> obtainSessionsTags(@NonNull Session session) {
        return query(
                SELECT("tags.*")
                        .a("tags")
                        .d("session_tag")
                        .a("tags._id = session_tag.tag_id")
                        .a("session_tag.session_id = ?")
                        .a("_id")
        ).a(session.getId()).a().c(TagMapper.MAPPER).i();
    }

    public e_2<List<Session>> obtainSessions() {
        return query(queryFactory.createSessionsWithSessionFavouredQuery())
                .a()
                .c(SessionSessionFavouredMapper.MAPPER);
    }

    public e_2<List<Session>> obtainSessionsBaseData() {
        return query(queryFactory.createSessionsBaseDataWithoutSubsessionsQuery()
        ).a().c(SessionTagMapper.MAPPER);
    }

    public e_2<List<Session>> obtainSessionsBaseDataForDay(Day day) {
        return query(queryFactory.createSessionsBaseDataWithoutSubsessionsQueryForDay(day)
        ).a().c(SessionTagMapper.MAPPER);
    }


    /**
     * Returns all sessions for given performer
     *
     * @return list of sessions
     */
    public e_2<List<Session>> getSessionsForPerformer(@NonNull String performerId) {
        return query(queryFactory.createSessionsForPerformerByPerformerID())
                .a(performerId)
                .a()
                .c(SessionSessionFavouredMapper.MAPPER);
    }

    //region PRIVATE METHODS

    private int deleteSessionFavoured(@NonNull String sessionId) {
        // The bus event is posted before the delete, whether or not a favoured row existed.
        App.getBus().post(new UpdateListEvent(new Pair<>(sessionId, false)));
        return db.a(
                "session_favoured",
                "fav_session_id=?",
                new String[]{sessionId}
        );
    }

    /**
     * fav_session_id is the primary key and CONFLICT_IGNORE keeps an existing row, so favouring
     * twice leaves one row. The event is posted before the insert in either case.
     */
    private int insertSessionFavoured(@NonNull String sessionId) {
        App.getBus().post(new UpdateListEvent(new Pair<>(sessionId, true)));
        return (int) db.a(
                "session_favoured",
                SessionFavouredMapper.contentValues().sessionId(sessionId).build(),
                SQLiteDatabase.CONFLICT_IGNORE);
    }

    private void storeAdditionalData(@NonNull Session session) {
        storeTags(session);
        storePerformers(session);
    }

    private void storeTags(@NonNull Session session) {
        // A null tag list writes no links and leaves any stored ones as they are.
        if (session.getTags() == null) {
            return;
        }

        a_2.b_2 transaction = newTransaction();
        try {
            for (Tag tag : session.getTags()) {
                // With UNIQUE (session_id, tag_id) and CONFLICT_REPLACE, storing the same session
                // and tag again replaces the link instead of duplicating it.
                db.a(
                        "session_tag",
                        SessionTagRelationMapper.contentValues()
                                .sessionId(session.getId())
                                .tagId(tag.getId())
                                .build(),
                        SQLiteDatabase.CONFLICT_REPLACE
                );
            }
            transaction.a();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            transaction.b();
        }
    }

    private void storePerformers(@NonNull Session session) {
        // A null performer list writes no links and leaves any stored ones as they are.
        if (session.getPerformers() == null) {
            return;
        }

        a_2.b_2 transaction = newTransaction();
        try {
            for (String performerId : session.getPerformers()) {
                // With UNIQUE (session_id, performer_id) and CONFLICT_REPLACE, repeating a pair
                // replaces the link instead of adding a second row.
                db.a(
                        "session_performer",
                        SessionPerformerRelationMapper.contentValues()
                                .sessionId(session.getId())
                                .performerId(performerId)
                                .build(),
                        SQLiteDatabase.CONFLICT_REPLACE
                );
            }
            transaction.a();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            transaction.b();
        }
    }

    private void createSessionTable(SQLiteDatabase db) {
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
        ).c());
        createIndex(db, getTableName(), "_id");
        createIndex(db, getTableName(), "track_id");
    }


    private void createSessionPerformerRelationTable(SQLiteDatabase db) {
        // Link tables have no primary key. The UNIQUE pair is the constraint the CONFLICT_REPLACE
        // inserts in storePerformers collide on.
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("session_performer",
                "session_id TEXT",
                "performer_id TEXT",
                "UNIQUE (session_id,performer_id)"
        ).c());
        createIndex(db, "session_performer", "session_id");
        createIndex(db, "session_performer", "performer_id");
    }

    private void createSessionTagRelationTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("session_tag",
                "session_id TEXT",
                "tag_id TEXT",
                "UNIQUE (session_id,tag_id)"
        ).c());
        createIndex(db, "session_tag", "session_id");
        createIndex(db, "session_tag", "tag_id");
    }

    private void createSessionFavouredTable(SQLiteDatabase db) {
        // A single primary-key column allows at most one favoured row per session id.
        db.execSQL(CREATE_TABLE_IF_NOT_EXISTS("session_favoured", "fav_session_id TEXT PRIMARY KEY")
                .c());
        createIndex(db, "session_favoured", "fav_session_id");
    }


    public long clearSessionPerformerRelationTable() {
        return db.a("session_performer", null, new String[]{});
    }

    public long clearSessionTagRelationTable() {
        return db.a("session_tag", null, new String[]{});
    }


    @Override
    protected String getTableName() {
        return "sessions";
    }


    //endregion PRIVATE METHODS

    public e_2<List<Session>> obtainTrendingSessionsList() {
        // Arguments are positional: the current time comes first, then "3". They must follow the
        // placeholder order in getTrendings().
        long currentTime = System.currentTimeMillis();
        return query(
                queryFactory.getTrendings()
        )
                .a(String.valueOf(currentTime), "3")
                .a()
                .c(SessionTrendingMapper.MAPPER);
    }



}
