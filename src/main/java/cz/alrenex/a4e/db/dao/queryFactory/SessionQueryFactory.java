package cz.alrenex.a4e.db.dao.queryFactory;

import android.support.annotation.NonNull;

import com.b.a.a.a.b.e_2;
import com.b.a.a.a.b.h;
import com.b.a.a.a.f;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.domain.model.Day;

/**
 * This class is responsible for creating sql queries concerning Sessions.
 */
public class SessionQueryFactory {

    public static final String TAG = SessionQueryFactory.class.getName();

    public static final String TRIMMED = "trimmed";

    @NonNull
    public f createNotEndedSessionTrackPairsQuery(int limit, int offset) {
        return getBaseSessionsForListQuery()
                .a(
                        "sessions.time_to_millis > ? " +
                        "AND track_unfollowed .unfollowed_track_id IS NULL" +
                        getNetworkingOnlyClause()
                )
                .a("time_from_millis")
                .a(String.valueOf(limit) + " OFFSET " + String.valueOf(offset));
    }

    @NonNull
    public f createNotEndedSessionTrackPairsQueryWithoutSubsessions(int limit, int offset) {
        e_2 baseQueryWithOutSubsessions = getBaseSessionsForListQuery()
                .a(
                        "sessions.time_to_millis > ? " +
                        "AND track_unfollowed.unfollowed_track_id IS NULL " +
                        "AND sessions.parent_id IS NULL" +
                        getNetworkingOnlyClause()
                )
                .a("time_from_millis")
                .a(String.valueOf(limit) + " OFFSET " + String.valueOf(offset));
        baseQueryWithOutSubsessions.a();
        return baseQueryWithOutSubsessions;
    }

    @NonNull
    public f getProgramMightyHack() {
        return new h("sessions.title, sessions.time_from_millis, sessions._id, sessions.length, sessions.TYPE, sessions.discussion_allowed, sessions.description, tracks.name, tracks.color, tags.tag, trim(sessions.title) as trimmed, session_favoured.*, sessions._id as session_id")
                .a("sessions")
                // join performers of the session
                .c("session_performer").a("session_performer.session_id=sessions._id")
                .d("performers").a("session_performer.performer_id=performers._id")
                // select favorite data for session
                .d("session_favoured").a("sessions._id=session_favoured.fav_session_id")
                // select color for the session from track
                .d("tracks").a("sessions.track_id=tracks._id")
                .d("track_unfollowed").a("track_unfollowed.unfollowed_track_id=tracks._id")
                .d("performer_tag").a("performers._id=performer_tag.performer_id")
                .d("tags").a("tags._id=performer_tag.tag_id")
                // select only sessions which has not been already ended  and not unfollowed
                .a(
                        "sessions.time_to_millis > ? " +
                        "AND track_unfollowed.unfollowed_track_id IS NULL " +
                        "AND sessions.parent_id IS NULL " +
                        "AND tags.tag NOT IN (\"divadlo\", \"dj\")" +
                        getNetworkingOnlyClause()
                )
                .b("sessions._id");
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
    public f createSessionTrackPairsQuery(int limit, int offset) {
        return getBaseSessionsForListQuery().b("time_from_millis").a(String.valueOf(limit) + " OFFSET " + String.valueOf(offset));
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
    public f createSessionTrackPairsQueryWithoutSubsessions(int limit, int offset) {
        return getBaseSessionsForListQuery()
                .a("track_unfollowed.unfollowed_track_id IS NULL AND sessions.parent_id IS NULL" +
                getNetworkingOnlyClause())
                .a("time_from_millis")
                .a(String.valueOf(limit) + " OFFSET " + String.valueOf(offset));
    }

    /**
     * Query get info for session id, session time, session name, color - it is used for create
     * session cell views for list. It doesn't contain subsessions
     *
     * @return query for sessions
     */
    @NonNull
    public f createSessionTrackPairsQueryForPerformerIdWithoutSubsession() {
        return getBaseSessionsForListQuery()
                .d("session_performer").a("sessions._id=session_id")
                .d("performers").a("performers._id=performer_id")
                .a("performers._id = ? AND track_unfollowed.unfollowed_track_id IS NULL AND sessions.parent_id IS NULL" + getNetworkingOnlyClause());
    }

    /**
     * Query get info for session id, session time, session name, color - it is used for create
     * session cell views for list. It doesn't contain sessions of type 1
     *
     * @return query for sessions
     */
    @NonNull
    public f createSessionTrackPairsQueryForPerformerId() {
        return getBaseSessionsForListQuery()
                .d("session_performer")
                .a("sessions._id=session_id")
                .d("performers")
                .a("performers._id=performer_id")
                .a("performers._id = ? AND track_unfollowed.unfollowed_track_id IS NULL AND sessions.TYPE <> 1" + getNetworkingOnlyClause());
    }

    /**
     * Query get info for session id, session time, session name, color - it is used for create
     * session cell views for list.
     *
     * @return query for sessions
     */
    @NonNull
    public f createSessionTrackPairsQueryForPerformerIdForDialog() {
        return getBaseSessionsForListQuery()
                .d("session_performer")
                .a("sessions._id=session_id")
                .d("performers")
                .a("performers._id=performer_id")
                .a("performers._id = ? AND track_unfollowed.unfollowed_track_id IS NULL" + getNetworkingOnlyClause());
    }

    @NonNull
    public f createSessionFavouredTrackQueryBySessionId() {
        return getBaseSessionsForListQuery()
                .a("sessions._id = ?");
    }

    /**
     * Query get info for session id, session time, session name, color - it is used for create
     * session cell views for list, it doesn't contain unfollowed sessions and specialy it returns only sessions
     * which was already favoured to database (session_favoured table) and hasn't already ended.
     *
     * @return query for sessions
     */
    @NonNull
    public f createNotEndedFavouredSessionTrackPairsQuery() {
        return new h("sessions.title, sessions.time_from_millis, sessions.TYPE, tracks.name, tracks.color, session_favoured.*, sessions._id as session_id")
                .a("sessions")
                .d("session_favoured").a("sessions._id=session_favoured.fav_session_id")
                .d("tracks").a("sessions.track_id=tracks._id")
                .d("track_unfollowed").a("track_unfollowed.unfollowed_track_id=tracks._id")
                .a(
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
    public f createNotEndedNotSubsessionFavouredSessionTrackPairsQuery() {
        return new h("sessions.title, sessions.time_from_millis, sessions.TYPE, tracks.name, tracks.color, session_favoured.*, sessions._id as session_id")
                .a("sessions")
                .d("session_favoured").a("sessions._id=session_favoured.fav_session_id")
                .d("tracks").a("sessions.track_id=tracks._id")
                .d("track_unfollowed").a("track_unfollowed.unfollowed_track_id=tracks._id")
                .a(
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
    public f createNotEndedNotMainsessionFavouredSessionTrackPairsQuery() {
        return new h("sessions.title, sessions.time_from_millis, sessions.TYPE, sessions.length, tracks.name, tracks.color, session_favoured.*, sessions._id as session_id")
                .a("sessions")
                .d("session_favoured").a("sessions._id=session_favoured.fav_session_id")
                .d("tracks").a("sessions.track_id=tracks._id")
                .d("track_unfollowed").a("track_unfollowed.unfollowed_track_id=tracks._id")
                .a(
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
    public f createFavouredSessionTrackPairsQuery() {
        return new h("sessions.title, sessions.time_from_millis, sessions.TYPE, tracks.name, tracks.color, session_favoured.*, sessions._id as session_id")
                .a("sessions")
                .d("session_favoured").a("sessions._id=session_favoured.fav_session_id")
                .d("tracks").a("sessions.track_id=tracks._id")
                .d("track_unfollowed").a("track_unfollowed.unfollowed_track_id=tracks._id")
                .a(
                        "track_unfollowed.unfollowed_track_id IS NULL" +
                        getNetworkingOnlyClause()
                );
    }

    @NonNull
    public f createTrendingSessionTrackPairsQuery(String array) {
        return new h("sessions.title, sessions.time_from_millis, sessions.TYPE, session_favoured.*, tracks.name, tracks.color, like_stats._id, like_stats.cnt, sessions._id as session_id")
                .a("sessions")
                .c("session_favoured").a("sessions._id=session_favoured.fav_session_id")
                .d("tracks").a("sessions.track_id=tracks._id")
                .d("like_stats").a("sessions._id=like_stats._id")
                .a("sessions._id IN (" + array + ")");
    }

    @NonNull
    public f createNotSubsessionTrendingSessionTrackPairsQuery(String array) {
        return new h("sessions.title, sessions.time_from_millis, sessions.TYPE, tracks.name, tracks.color, like_stats._id, like_stats.cnt, session_favoured.*, sessions._id as session_id")
                .a("sessions")
                .c("session_favoured").a("sessions._id=session_favoured.fav_session_id")
                .d("tracks").a("sessions.track_id=tracks._id")
                .d("like_stats").a("sessions._id=like_stats._id")
                .a("sessions._id IN (" + array + ") AND sessions.parent_id IS NULL");
    }

    @NonNull
    public f createNotMainsessionTrendingSessionTrackPairsQuery(String array) {
        return new h("sessions.title, sessions.time_from_millis, sessions.TYPE, sessions.length, tracks.name, tracks.color, like_stats._id, like_stats.cnt, session_favoured.*, sessions._id as session_id")
                .a("sessions")
                .c("session_favoured").a("sessions._id=session_favoured.fav_session_id")
                .d("tracks").a("sessions.track_id=tracks._id")
                .d("like_stats").a("sessions._id=like_stats._id")
                .a("sessions._id IN (" + array + ") AND sessions.TYPE <> 1");
    }

    /**
     * Query get info for session id, session time, session name, color - it is used for create
     * session cell views for list, it doesn't contain unfollowed sessions and specialy it returns only sessions
     * which was already favoured to database (session_favoured table) and doesn't contain subsessions.
     *
     * @return query for sessions
     */
    @NonNull
    public f createNotSubsessionFavouredSessionTrackPairsQuery() {
        return new h("sessions.title, sessions.time_from_millis, sessions.TYPE, tracks.name, tracks.color, session_favoured.*, sessions._id as session_id")
                .a("sessions")
                .d("session_favoured").a("sessions._id=session_favoured.fav_session_id")
                .d("tracks").a("sessions.track_id=tracks._id")
                .d("track_unfollowed").a("track_unfollowed.unfollowed_track_id=tracks._id")
                .a(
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
    public f createNotMainsessionFavouredSessionTrackPairsQuery() {
        return new h("sessions.title, sessions.time_from_millis, sessions.TYPE, sessions.length, tracks.name, tracks.color, session_favoured.*, sessions._id as session_id")
                .a("sessions")
                .d("session_favoured").a("sessions._id=session_favoured.fav_session_id")
                .d("tracks").a("sessions.track_id=tracks._id")
                .d("track_unfollowed").a("track_unfollowed.unfollowed_track_id=tracks._id")
                .a(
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
    public f createNotEndedFavouredSessionsQuery() {
        return new h("sessions.*")
                .a("sessions")
                .d("session_favoured").a("sessions._id=session_favoured.fav_session_id")
                .a("sessions.time_to_millis > ?");
    }

    /**
     * Query get count's of favoured sessions
     */
    @NonNull
    public f createNumberOfFavouredSessionsQuery() {
        return new h("COUNT(*)")
                .a("session_favoured");
    }

    @NonNull
    public f createSessionsWithSessionFavouredQuery() {
        return new h("s.*,fav.*")
                .a("sessions as s")
                .c("session_favoured as fav")
                .a("s._id=fav.fav_session_id");
    }

    @NonNull
    public f createSessionsBaseDataWithSessionFavouredQuery() {
        return new h("sessions._id,sessions._id,sessions.title,sessions.track_id," +
                "sessions.time_from_millis,sessions.time_to_millis,session_favoured.*")
                .a("sessions")
                .c("session_favoured").a("sessions._id=session_favoured.fav_session_id");
    }

    @NonNull
    public f createSessionsBaseDataWithoutSubsessionsQuery() {
        return new h("sessions._id,sessions._id,sessions.title,sessions.track_id," +
                "sessions.time_from_millis,sessions.time_to_millis,sessions.TYPE,tags.tag,session_favoured.*")
                .a("sessions")
                .c("session_favoured").a("sessions._id=session_favoured.fav_session_id")
                .d("tracks").a("sessions.track_id=tracks._id")
                .d("track_unfollowed").a("track_unfollowed.unfollowed_track_id=tracks._id")
                .d("session_tag").a("sessions._id=session_tag.session_id")
                .d("tags").a("tags._id=session_tag.tag_id")
                .a("sessions.parent_id IS NULL AND track_unfollowed.unfollowed_track_id IS "
                + "NULL" + getNetworkingOnlyClause());
    }

    @NonNull
    public f createSessionsBaseDataWithoutSubsessionsQueryForDay(Day day) {
        return new h("sessions._id as sid,sessions._id,sessions.title,sessions.track_id," +
                "sessions.time_from_millis,sessions.time_to_millis,sessions.TYPE,tags.tag,session_favoured.*")
                .a("sessions")
                .c("session_favoured").a("sid =session_favoured.fav_session_id")
                .d("tracks").a("sessions.track_id=tracks._id")
                .d("track_unfollowed").a("track_unfollowed.unfollowed_track_id=tracks._id")
                .d("session_tag").a("sid =session_tag.session_id")
                .d("tags").a("tags._id=session_tag.tag_id")
                .a("sessions.parent_id IS NULL AND track_unfollowed.unfollowed_track_id IS "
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
    public f createSessionWithSessionFavouredQueryBySessionId() {
        return new h("sessions.*,session_favoured.*")
                .a("sessions")
                .c("session_favoured")
                .a("sessions._id=session_favoured.fav_session_id")
                .a("sessions._id = ?");
    }

    /**
     * Loads subsessions of the given parent session.
     *
     * @return query for sessions
     */
    @NonNull
    public f createSessionTrackPairsQueryWithGivenParentSessionId() {
        return getBaseSessionsForListQuery()
                .a(
                        "sessions.parent_id =? AND track_unfollowed.unfollowed_track_id IS NULL" +
                        getNetworkingOnlyClause()
                );
    }

    @NonNull
    public f createSessionsQueryWithGivenParentSessionId() {
        return new h("sessions.*,session_favoured.*")
                .a("sessions")
                .c("session_favoured")
                .a("sessions._id=session_favoured.fav_session_id")
                .a("sessions.parent_id = ?");
    }

    @NonNull
    public f createSessionTrackPairsQueryWithGivenGroupId() {
        return getBaseSessionsForListQuery()
                .d("group_session").a("sessions._id=group_session.session_id")
                .d("groups").a("groups._id=group_session.group_id")
                .a(
                        "groups._id =? AND track_unfollowed.unfollowed_track_id IS NULL" +
                        getNetworkingOnlyClause()
                );
    }

    @NonNull
    public f createSessionTrackPairsQueryWithGivenTrackId() {
        return getBaseSessionsForListQueryWithUnfollowedTracks()
                .a("tracks._id =?");
    }

    @NonNull
    public f createSessionsForPerformerByPerformerID() {
        return getBaseSessionsForListQuery()
                .d("session_performer").a("sessions._id=session_id")
                .d("performers").a("performers._id=performer_id")
                .a(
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
    public f createFilteredSessionsByTags() {
        return getBaseSessionsForListQueryWithUnfollowedTracksAndTags()
                .a(
                        "(sessions.title like ? OR sessions.description like ? OR tags" +
                        ".tag like ?)" +
                        " AND track_unfollowed.unfollowed_track_id IS NULL" +
                        getNetworkingOnlyClause()
                )
                .a(TRIMMED + " COLLATE LOCALIZED ASC");
    }

    private com.b.a.a.a.b.f getBaseSessionsForListQuery() {
        return getBaseSessionsForListQueryWithUnfollowedTracks()
                .d("track_unfollowed").a("track_unfollowed.unfollowed_track_id=tracks._id");
    }

    private com.b.a.a.a.b.f getBaseSessionsForListQueryWithUnfollowedTracks() {
        return new h("sessions.title, sessions.time_from_millis, sessions._id, sessions.length, sessions.TYPE, sessions.discussion_allowed, sessions.description, tracks.name, tracks.color, trim(sessions.title) as trimmed, session_favoured.*, sessions._id as session_id")
                // select favorite data for session
                .a("sessions")
                .c("session_favoured").a("sessions._id=session_favoured.fav_session_id")
                        // select color for the session from track
                .d("tracks").a("sessions.track_id=tracks._id");
    }

    @NonNull
    public f getTrendings() {
        return new h("sessions.* ,like_stats.cnt, sessions._id as session_id")
                .a("sessions")
                .c("like_stats")
                .a("like_stats._id=sessions._id")
                .d("session_favoured")
                .a("sessions._id=session_favoured.fav_session_id")
                .a("sessions.time_to_millis > ?")
                .a("like_stats.cnt DESC")
                .a("?");
    }

    private com.b.a.a.a.b.f getBaseSessionsForListQueryWithUnfollowedTracksAndTags() {
        return new h("sessions.title, sessions.time_from_millis, sessions._id, sessions.length, sessions.TYPE, sessions.discussion_allowed, sessions" +
                ".description, tracks.name, tracks.color, tags.*, trim(sessions.title) as trimmed, session_favoured.*, sessions._id as session_id")
                // select favorite data for session
                .a("sessions")
                .c("session_favoured").a("sessions._id=session_favoured.fav_session_id")
                        // select color for the session from track
                .d("tracks").a("sessions.track_id=tracks._id")
                        // join tags where the filter string could appear
                .d("session_tag").a("session_tag.session_id=sessions._id")
                .d("tags").a("session_tag.tag_id=tags._id")
                .d("track_unfollowed").a("track_unfollowed.unfollowed_track_id=tracks._id" +
                        getNetworkingOnlyClause());
    }

    // Hides networking-only tracks from users who are not logged in
    private String getNetworkingOnlyClause() {
        return !App.getEventManager().isLogged()
               ? " AND tracks.networking_only = 0"
               : "";
    }
}
