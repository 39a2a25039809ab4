package cz.alrenex.a4e.db.dao.queryFactory;

import android.support.annotation.NonNull;

import com.hannesdorfmann.sqlbrite.dao.sql.select.LIMIT;
import com.hannesdorfmann.sqlbrite.dao.sql.select.SELECT;
import com.hannesdorfmann.sqlbrite.dao.sql.SqlFinishedStatement;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.domain.model.Day;

/**
 * This class is responsible for creating sql queries concerning Sessions.
 */
public class SessionQueryFactory {

    public static final String TAG = SessionQueryFactory.class.getName();

    public static final String TRIMMED = "trimmed";

    @NonNull
    public SqlFinishedStatement createNotEndedSessionTrackPairsQuery(int limit, int offset) {
        return getBaseSessionsForListQuery()
                .WHERE(
                        "sessions.time_to_millis > ? " +
                        "AND track_unfollowed .unfollowed_track_id IS NULL" +
                        getNetworkingOnlyClause()
                )
                .ORDER_BY("time_from_millis")
                .LIMIT(String.valueOf(limit) + " OFFSET " + String.valueOf(offset));
    }

    @NonNull
    public SqlFinishedStatement createNotEndedSessionTrackPairsQueryWithoutSubsessions(int limit, int offset) {
        LIMIT baseQueryWithOutSubsessions = getBaseSessionsForListQuery()
                .WHERE(
                        "sessions.time_to_millis > ? " +
                        "AND track_unfollowed.unfollowed_track_id IS NULL " +
                        "AND sessions.parent_id IS NULL" +
                        getNetworkingOnlyClause()
                )
                .ORDER_BY("time_from_millis")
                .LIMIT(String.valueOf(limit) + " OFFSET " + String.valueOf(offset));
        baseQueryWithOutSubsessions.asCompileableStatement();
        return baseQueryWithOutSubsessions;
    }

    @NonNull
    public SqlFinishedStatement getProgramMightyHack() {
        return new SELECT("sessions.title, sessions.time_from_millis, sessions._id, sessions.length, sessions.TYPE, sessions.discussion_allowed, sessions.description, tracks.name, tracks.color, tags.tag, trim(sessions.title) as trimmed, session_favoured.*, sessions._id as session_id")
                .FROM("sessions")
                // join performers of the session
                .LEFT_OUTER_JOIN("session_performer").ON("session_performer.session_id=sessions._id")
                .LEFT_OUTER_JOIN("performers").ON("session_performer.performer_id=performers._id")
                // select favorite data for session
                .LEFT_OUTER_JOIN("session_favoured").ON("sessions._id=session_favoured.fav_session_id")
                // select color for the session from track
                .LEFT_OUTER_JOIN("tracks").ON("sessions.track_id=tracks._id")
                .LEFT_OUTER_JOIN("track_unfollowed").ON("track_unfollowed.unfollowed_track_id=tracks._id")
                .LEFT_OUTER_JOIN("performer_tag").ON("performers._id=performer_tag.performer_id")
                .LEFT_OUTER_JOIN("tags").ON("tags._id=performer_tag.tag_id")
                // select only sessions which has not been already ended  and not unfollowed
                .WHERE(
                        "sessions.time_to_millis > ? " +
                        "AND track_unfollowed.unfollowed_track_id IS NULL " +
                        "AND sessions.parent_id IS NULL " +
                        "AND tags.tag NOT IN (\"divadlo\", \"dj\")" +
                        getNetworkingOnlyClause()
                )
                .GROUP_BY("sessions._id");
    }

    /**
     * Query get info for session id, session time, session name, color - it is used for create
     * session cell views for list.
     *
     * @param limit  count of items to limit query
     * @param offset from which row to start limit offset
     * @return query for sessions
     */
    @NonNull
    public SqlFinishedStatement createSessionTrackPairsQuery(int limit, int offset) {
        return getBaseSessionsForListQuery().ORDER_BY("time_from_millis").LIMIT(String.valueOf(limit) + " OFFSET " + String.valueOf(offset));
    }

    /**
     * Query get info for session id, session time, session name, color - it is used for create
     * session cell views for list. It doesn't contain subsessions
     *
     * @param limit  count of items to limit query
     * @param offset from which row to start limit offset
     * @return query for sessions
     */
    @NonNull
    public SqlFinishedStatement createSessionTrackPairsQueryWithoutSubsessions(int limit, int offset) {
        return getBaseSessionsForListQuery()
                .WHERE("track_unfollowed.unfollowed_track_id IS NULL AND sessions.parent_id IS NULL" +
                getNetworkingOnlyClause())
                .ORDER_BY("time_from_millis")
                .LIMIT(String.valueOf(limit) + " OFFSET " + String.valueOf(offset));
    }

    /**
     * Query get info for session id, session time, session name, color - it is used for create
     * session cell views for list. It doesn't contain subsessions
     *
     * @return query for sessions
     */
    @NonNull
    public SqlFinishedStatement createSessionTrackPairsQueryForPerformerIdWithoutSubsession() {
        return getBaseSessionsForListQuery()
                .LEFT_OUTER_JOIN("session_performer").ON("sessions._id=session_id")
                .LEFT_OUTER_JOIN("performers").ON("performers._id=performer_id")
                .WHERE("performers._id = ? AND track_unfollowed.unfollowed_track_id IS NULL AND sessions.parent_id IS NULL" + getNetworkingOnlyClause());
    }

    /**
     * Query get info for session id, session time, session name, color - it is used for create
     * session cell views for list. It doesn't contain sessions of type 1
     *
     * @return query for sessions
     */
    @NonNull
    public SqlFinishedStatement createSessionTrackPairsQueryForPerformerId() {
        return getBaseSessionsForListQuery()
                .LEFT_OUTER_JOIN("session_performer")
                .ON("sessions._id=session_id")
                .LEFT_OUTER_JOIN("performers")
                .ON("performers._id=performer_id")
                .WHERE("performers._id = ? AND track_unfollowed.unfollowed_track_id IS NULL AND sessions.TYPE <> 1" + getNetworkingOnlyClause());
    }

    /**
     * Query get info for session id, session time, session name, color - it is used for create
     * session cell views for list.
     *
     * @return query for sessions
     */
    @NonNull
    public SqlFinishedStatement createSessionTrackPairsQueryForPerformerIdForDialog() {
        return getBaseSessionsForListQuery()
                .LEFT_OUTER_JOIN("session_performer")
                .ON("sessions._id=session_id")
                .LEFT_OUTER_JOIN("performers")
                .ON("performers._id=performer_id")
                .WHERE("performers._id = ? AND track_unfollowed.unfollowed_track_id IS NULL" + getNetworkingOnlyClause());
    }

    @NonNull
    public SqlFinishedStatement createSessionFavouredTrackQueryBySessionId() {
        return getBaseSessionsForListQuery()
                .WHERE("sessions._id = ?");
    }

    /**
     * Query get info for session id, session time, session name, color - it is used for create
     * session cell views for list, it doesn't contain unfollowed sessions and specialy it returns only sessions
     * which was already favoured to database (session_favoured table) and hasn't already ended.
     *
     * @return query for sessions
     */
    @NonNull
    public SqlFinishedStatement createNotEndedFavouredSessionTrackPairsQuery() {
        return new SELECT("sessions.title, sessions.time_from_millis, sessions.TYPE, tracks.name, tracks.color, session_favoured.*, sessions._id as session_id")
                .FROM("sessions")
                .INNER_JOIN("session_favoured").ON("sessions._id=session_favoured.fav_session_id")
                .LEFT_OUTER_JOIN("tracks").ON("sessions.track_id=tracks._id")
                .LEFT_OUTER_JOIN("track_unfollowed").ON("track_unfollowed.unfollowed_track_id=tracks._id")
                .WHERE(
                        "sessions.time_to_millis > ? AND track_unfollowed.unfollowed_track_id " +
                        "IS NULL" +
                        getNetworkingOnlyClause()
                );
    }

    /**
     * Query get info for session id, session time, session name, color - it is used for create
     * session cell views for list, it doesn't contain unfollowed sessions and specialy it returns only sessions
     * which was already favoured to database (session_favoured table) and hasn't already ended and doesn't contain subsessions.
     *
     * @return query for sessions
     */
    @NonNull
    public SqlFinishedStatement createNotEndedNotSubsessionFavouredSessionTrackPairsQuery() {
        return new SELECT("sessions.title, sessions.time_from_millis, sessions.TYPE, tracks.name, tracks.color, session_favoured.*, sessions._id as session_id")
                .FROM("sessions")
                .INNER_JOIN("session_favoured").ON("sessions._id=session_favoured.fav_session_id")
                .LEFT_OUTER_JOIN("tracks").ON("sessions.track_id=tracks._id")
                .LEFT_OUTER_JOIN("track_unfollowed").ON("track_unfollowed.unfollowed_track_id=tracks._id")
                .WHERE(
                        "sessions.time_to_millis > ? AND track_unfollowed.unfollowed_track_id IS" +
                        " NULL AND sessions.parent_id " +
                        "IS NULL" +
                        getNetworkingOnlyClause());
    }

    /**
     * Query get info for session id, session time, session name, color - it is used for create
     * session cell views for list, it doesn't contain unfollowed sessions and specialy it returns only sessions
     * which was already favoured to database (session_favoured table) and hasn't already ended and doesn't contain sessions of type 1.
     *
     * @return query for sessions
     */
    @NonNull
    public SqlFinishedStatement createNotEndedNotMainsessionFavouredSessionTrackPairsQuery() {
        return new SELECT("sessions.title, sessions.time_from_millis, sessions.TYPE, sessions.length, tracks.name, tracks.color, session_favoured.*, sessions._id as session_id")
                .FROM("sessions")
                .INNER_JOIN("session_favoured").ON("sessions._id=session_favoured.fav_session_id")
                .LEFT_OUTER_JOIN("tracks").ON("sessions.track_id=tracks._id")
                .LEFT_OUTER_JOIN("track_unfollowed").ON("track_unfollowed.unfollowed_track_id=tracks._id")
                .WHERE(
                        "sessions.time_to_millis > ? AND track_unfollowed.unfollowed_track_id " +
                        "IS NULL AND sessions.TYPE <> 1" +
                        getNetworkingOnlyClause()
                );
    }

    /**
     * Query get info for session id, session time, session name, color - it is used for create
     * session cell views for list, it doesn't contain unfollowed sessions and specialy it returns only sessions
     * which was already favoured to database (session_favoured table).
     *
     * @return query for sessions
     */
    @NonNull
    public SqlFinishedStatement createFavouredSessionTrackPairsQuery() {
        return new SELECT("sessions.title, sessions.time_from_millis, sessions.TYPE, tracks.name, tracks.color, session_favoured.*, sessions._id as session_id")
                .FROM("sessions")
                .INNER_JOIN("session_favoured").ON("sessions._id=session_favoured.fav_session_id")
                .LEFT_OUTER_JOIN("tracks").ON("sessions.track_id=tracks._id")
                .LEFT_OUTER_JOIN("track_unfollowed").ON("track_unfollowed.unfollowed_track_id=tracks._id")
                .WHERE(
                        "track_unfollowed.unfollowed_track_id IS NULL" +
                        getNetworkingOnlyClause()
                );
    }

    @NonNull
    public SqlFinishedStatement createTrendingSessionTrackPairsQuery(String array) {
        return new SELECT("sessions.title, sessions.time_from_millis, sessions.TYPE, session_favoured.*, tracks.name, tracks.color, like_stats._id, like_stats.cnt, sessions._id as session_id")
                .FROM("sessions")
                .LEFT_OUTER_JOIN("session_favoured").ON("sessions._id=session_favoured.fav_session_id")
                .LEFT_OUTER_JOIN("tracks").ON("sessions.track_id=tracks._id")
                .LEFT_OUTER_JOIN("like_stats").ON("sessions._id=like_stats._id")
                .WHERE("sessions._id IN (" + array + ")");
    }

    @NonNull
    public SqlFinishedStatement createNotSubsessionTrendingSessionTrackPairsQuery(String array) {
        return new SELECT("sessions.title, sessions.time_from_millis, sessions.TYPE, tracks.name, tracks.color, like_stats._id, like_stats.cnt, session_favoured.*, sessions._id as session_id")
                .FROM("sessions")
                .LEFT_OUTER_JOIN("session_favoured").ON("sessions._id=session_favoured.fav_session_id")
                .LEFT_OUTER_JOIN("tracks").ON("sessions.track_id=tracks._id")
                .LEFT_OUTER_JOIN("like_stats").ON("sessions._id=like_stats._id")
                .WHERE("sessions._id IN (" + array + ") AND sessions.parent_id IS NULL");
    }

    @NonNull
    public SqlFinishedStatement createNotMainsessionTrendingSessionTrackPairsQuery(String array) {
        return new SELECT("sessions.title, sessions.time_from_millis, sessions.TYPE, sessions.length, tracks.name, tracks.color, like_stats._id, like_stats.cnt, session_favoured.*, sessions._id as session_id")
                .FROM("sessions")
                .LEFT_OUTER_JOIN("session_favoured").ON("sessions._id=session_favoured.fav_session_id")
                .LEFT_OUTER_JOIN("tracks").ON("sessions.track_id=tracks._id")
                .LEFT_OUTER_JOIN("like_stats").ON("sessions._id=like_stats._id")
                .WHERE("sessions._id IN (" + array + ") AND sessions.TYPE <> 1");
    }

    /**
     * Query get info for session id, session time, session name, color - it is used for create
     * session cell views for list, it doesn't contain unfollowed sessions and specialy it returns only sessions
     * which was already favoured to database (session_favoured table) and doesn't contain subsessions.
     *
     * @return query for sessions
     */
    @NonNull
    public SqlFinishedStatement createNotSubsessionFavouredSessionTrackPairsQuery() {
        return new SELECT("sessions.title, sessions.time_from_millis, sessions.TYPE, tracks.name, tracks.color, session_favoured.*, sessions._id as session_id")
                .FROM("sessions")
                .INNER_JOIN("session_favoured").ON("sessions._id=session_favoured.fav_session_id")
                .LEFT_OUTER_JOIN("tracks").ON("sessions.track_id=tracks._id")
                .LEFT_OUTER_JOIN("track_unfollowed").ON("track_unfollowed.unfollowed_track_id=tracks._id")
                .WHERE(
                        "track_unfollowed.unfollowed_track_id IS NULL AND sessions.parent_id IS " +
                                "NULL" +
                        getNetworkingOnlyClause()
                );
    }

    /**
     * Query get info for session id, session time, session name, color - it is used for create
     * session cell views for list, it doesn't contain unfollowed sessions and specialy it returns only sessions
     * which was already favoured to database (session_favoured table) and doesn't contain sessions of type 1.
     *
     * @return query for sessions
     */
    @NonNull
    public SqlFinishedStatement createNotMainsessionFavouredSessionTrackPairsQuery() {
        return new SELECT("sessions.title, sessions.time_from_millis, sessions.TYPE, sessions.length, tracks.name, tracks.color, session_favoured.*, sessions._id as session_id")
                .FROM("sessions")
                .INNER_JOIN("session_favoured").ON("sessions._id=session_favoured.fav_session_id")
                .LEFT_OUTER_JOIN("tracks").ON("sessions.track_id=tracks._id")
                .LEFT_OUTER_JOIN("track_unfollowed").ON("track_unfollowed.unfollowed_track_id=tracks._id")
                .WHERE(
                        "track_unfollowed.unfollowed_track_id IS NULL AND sessions.TYPE <> 1" +
                        getNetworkingOnlyClause()
                );
    }

    /**
     * Query get sessions only for sessions which hasn't already ended and was already favoured
     *
     * @return query for favourite sessions
     */
    @NonNull
    public SqlFinishedStatement createNotEndedFavouredSessionsQuery() {
        return new SELECT("sessions.*")
                .FROM("sessions")
                .INNER_JOIN("session_favoured").ON("sessions._id=session_favoured.fav_session_id")
                .WHERE("sessions.time_to_millis > ?");
    }

    /**
     * Query get count's of favoured sessions
     */
    @NonNull
    public SqlFinishedStatement createNumberOfFavouredSessionsQuery() {
        return new SELECT("COUNT(*)")
                .FROM("session_favoured");
    }

    @NonNull
    public SqlFinishedStatement createSessionsWithSessionFavouredQuery() {
        return new SELECT("s.*,fav.*")
                .FROM("sessions as s")
                .LEFT_OUTER_JOIN("session_favoured as fav")
                .ON("s._id=fav.fav_session_id");
    }

    @NonNull
    public SqlFinishedStatement createSessionsBaseDataWithSessionFavouredQuery() {
        return new SELECT("sessions._id,sessions._id,sessions.title,sessions.track_id," +
                "sessions.time_from_millis,sessions.time_to_millis,session_favoured.*")
                .FROM("sessions")
                .LEFT_OUTER_JOIN("session_favoured").ON("sessions._id=session_favoured.fav_session_id");
    }

    @NonNull
    public SqlFinishedStatement createSessionsBaseDataWithoutSubsessionsQuery() {
        return new SELECT("sessions._id,sessions._id,sessions.title,sessions.track_id," +
                "sessions.time_from_millis,sessions.time_to_millis,sessions.TYPE,tags.tag,session_favoured.*")
                .FROM("sessions")
                .LEFT_OUTER_JOIN("session_favoured").ON("sessions._id=session_favoured.fav_session_id")
                .LEFT_OUTER_JOIN("tracks").ON("sessions.track_id=tracks._id")
                .LEFT_OUTER_JOIN("track_unfollowed").ON("track_unfollowed.unfollowed_track_id=tracks._id")
                .LEFT_OUTER_JOIN("session_tag").ON("sessions._id=session_tag.session_id")
                .LEFT_OUTER_JOIN("tags").ON("tags._id=session_tag.tag_id")
                .WHERE("sessions.parent_id IS NULL AND track_unfollowed.unfollowed_track_id IS "
                + "NULL" + getNetworkingOnlyClause());
    }

    @NonNull
    public SqlFinishedStatement createSessionsBaseDataWithoutSubsessionsQueryForDay(Day day) {
        return new SELECT("sessions._id as sid,sessions._id,sessions.title,sessions.track_id," +
                "sessions.time_from_millis,sessions.time_to_millis,sessions.TYPE,tags.tag,session_favoured.*")
                .FROM("sessions")
                .LEFT_OUTER_JOIN("session_favoured").ON("sid =session_favoured.fav_session_id")
                .LEFT_OUTER_JOIN("tracks").ON("sessions.track_id=tracks._id")
                .LEFT_OUTER_JOIN("track_unfollowed").ON("track_unfollowed.unfollowed_track_id=tracks._id")
                .LEFT_OUTER_JOIN("session_tag").ON("sid =session_tag.session_id")
                .LEFT_OUTER_JOIN("tags").ON("tags._id=session_tag.tag_id")
                .WHERE("sessions.parent_id IS NULL AND track_unfollowed.unfollowed_track_id IS "
                + "NULL" + getNetworkingOnlyClause() + " AND(sessions.time_from_millis >= "
                + day.getFrom().getTime() + " AND sessions.time_to_millis <= "
                + day.getTo().getTime() + ")");
    }

    /**
     * Query for a single session with its favoured data, selected by session id.
     *
     * @return query for the session
     */
    @NonNull
    public SqlFinishedStatement createSessionWithSessionFavouredQueryBySessionId() {
        return new SELECT("sessions.*,session_favoured.*")
                .FROM("sessions")
                .LEFT_OUTER_JOIN("session_favoured")
                .ON("sessions._id=session_favoured.fav_session_id")
                .WHERE("sessions._id = ?");
    }

    /**
     * Loads subsessions of the given parent session.
     *
     * @return query for sessions
     */
    @NonNull
    public SqlFinishedStatement createSessionTrackPairsQueryWithGivenParentSessionId() {
        return getBaseSessionsForListQuery()
                .WHERE(
                        "sessions.parent_id =? AND track_unfollowed.unfollowed_track_id IS NULL" +
                        getNetworkingOnlyClause()
                );
    }

    @NonNull
    public SqlFinishedStatement createSessionsQueryWithGivenParentSessionId() {
        return new SELECT("sessions.*,session_favoured.*")
                .FROM("sessions")
                .LEFT_OUTER_JOIN("session_favoured")
                .ON("sessions._id=session_favoured.fav_session_id")
                .WHERE("sessions.parent_id = ?");
    }

    @NonNull
    public SqlFinishedStatement createSessionTrackPairsQueryWithGivenGroupId() {
        return getBaseSessionsForListQuery()
                .LEFT_OUTER_JOIN("group_session").ON("sessions._id=group_session.session_id")
                .LEFT_OUTER_JOIN("groups").ON("groups._id=group_session.group_id")
                .WHERE(
                        "groups._id =? AND track_unfollowed.unfollowed_track_id IS NULL" +
                        getNetworkingOnlyClause()
                );
    }

    @NonNull
    public SqlFinishedStatement createSessionTrackPairsQueryWithGivenTrackId() {
        return getBaseSessionsForListQueryWithUnfollowedTracks()
                .WHERE("tracks._id =?");
    }

    @NonNull
    public SqlFinishedStatement createSessionsForPerformerByPerformerID() {
        return getBaseSessionsForListQuery()
                .LEFT_OUTER_JOIN("session_performer").ON("sessions._id=session_id")
                .LEFT_OUTER_JOIN("performers").ON("performers._id=performer_id")
                .WHERE(
                        "performers._id = ? AND track_unfollowed.unfollowed_track_id IS NULL" +
                        getNetworkingOnlyClause()
                );
    }

    /**
     * Creates a query to obtain all sessions whose title, description or tag
     * matches the query arguments.
     *
     * @return the query for the sessions
     */
    @NonNull
    public SqlFinishedStatement createFilteredSessionsByTags() {
        return getBaseSessionsForListQueryWithUnfollowedTracksAndTags()
                .WHERE(
                        "(sessions.title like ? OR sessions.description like ? OR tags" +
                        ".tag like ?)" +
                        " AND track_unfollowed.unfollowed_track_id IS NULL" +
                        getNetworkingOnlyClause()
                )
                .ORDER_BY(TRIMMED + " COLLATE LOCALIZED ASC");
    }

    private com.hannesdorfmann.sqlbrite.dao.sql.select.ON getBaseSessionsForListQuery() {
        return getBaseSessionsForListQueryWithUnfollowedTracks()
                .LEFT_OUTER_JOIN("track_unfollowed").ON("track_unfollowed.unfollowed_track_id=tracks._id");
    }

    private com.hannesdorfmann.sqlbrite.dao.sql.select.ON getBaseSessionsForListQueryWithUnfollowedTracks() {
        return new SELECT("sessions.title, sessions.time_from_millis, sessions._id, sessions.length, sessions.TYPE, sessions.discussion_allowed, sessions.description, tracks.name, tracks.color, trim(sessions.title) as trimmed, session_favoured.*, sessions._id as session_id")
                // select favorite data for session
                .FROM("sessions")
                .LEFT_OUTER_JOIN("session_favoured").ON("sessions._id=session_favoured.fav_session_id")
                        // select color for the session from track
                .LEFT_OUTER_JOIN("tracks").ON("sessions.track_id=tracks._id");
    }

    @NonNull
    public SqlFinishedStatement getTrendings() {
        return new SELECT("sessions.* ,like_stats.cnt, sessions._id as session_id")
                .FROM("sessions")
                .LEFT_OUTER_JOIN("like_stats")
                .ON("like_stats._id=sessions._id")
                .LEFT_OUTER_JOIN("session_favoured")
                .ON("sessions._id=session_favoured.fav_session_id")
                .WHERE("sessions.time_to_millis > ?")
                .ORDER_BY("like_stats.cnt DESC")
                .LIMIT("?");
    }

    private com.hannesdorfmann.sqlbrite.dao.sql.select.ON getBaseSessionsForListQueryWithUnfollowedTracksAndTags() {
        return new SELECT("sessions.title, sessions.time_from_millis, sessions._id, sessions.length, sessions.TYPE, sessions.discussion_allowed, sessions" +
                ".description, tracks.name, tracks.color, tags.*, trim(sessions.title) as trimmed, session_favoured.*, sessions._id as session_id")
                // select favorite data for session
                .FROM("sessions")
                .LEFT_OUTER_JOIN("session_favoured").ON("sessions._id=session_favoured.fav_session_id")
                        // select color for the session from track
                .LEFT_OUTER_JOIN("tracks").ON("sessions.track_id=tracks._id")
                        // join tags where the filter string could appear
                .LEFT_OUTER_JOIN("session_tag").ON("session_tag.session_id=sessions._id")
                .LEFT_OUTER_JOIN("tags").ON("session_tag.tag_id=tags._id")
                .LEFT_OUTER_JOIN("track_unfollowed").ON("track_unfollowed.unfollowed_track_id=tracks._id" +
                        getNetworkingOnlyClause());
    }

    // Hides networking-only tracks from users who are not logged in
    private String getNetworkingOnlyClause() {
        return !App.getEventManager().isLogged()
               ? " AND tracks.networking_only = 0"
               : "";
    }
}
