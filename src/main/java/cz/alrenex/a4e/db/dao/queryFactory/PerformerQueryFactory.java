package cz.alrenex.a4e.db.dao.queryFactory;

import android.support.annotation.NonNull;

import com.b.a.a.a.b.h;
import com.b.a.a.a.f;

/**
 * This class is responsible for creating sql queries concerning Performers.
 */
public class PerformerQueryFactory {

    public static final String TAG = PerformerQueryFactory.class.getName();

    /**
     * Creates a query to obtain all performers.
     *
     * @return query for the performers
     */
    @NonNull
    public f createPerformers() {
        return new h("p._id, p.name, p.title")
                .a("performers as p");
    }

    /**
     * Creates a query to obtain performers that participates in the group specified by the groupId.
     *
     * @return query for the performers
     */
    @NonNull
    public f createPerformersForGroup() {
        return new h("p._id, p.name, p.title")
                .a("performers as p")
                .c("group_performer as gp")
                .a("p._id=gp.performer_id")
                .d("groups as g")
                .a("g._id=gp.group_id")
                .a("g._id like ? ");
    }

    /**
     * Creates a query to obtain performers that participates in the session specified by the sessionId.
     *
     * @return query for the performers
     */
    @NonNull
    public f createPerformersForSession() {
        return new h("p._id, p.name, p.title")
                .a("performers as p")
                .c("session_performer as sp")
                .a("p._id=sp.performer_id")
                .d("sessions as s")
                .a("s._id=sp.session_id")
                .a("s._id like ? ");
    }

    /**
     * Creates a query to obtain performers whose name matches the query argument,
     * filtered by the specified tags, together with their sessions.
     *
     * @param filteredIncludedTags the filtered included search tags
     * @param filteredRequiredTags the filtered required search tags
     * @param filteredExcludedTags the filtered excluded search tags
     * @return the query for the performers
     */
    @NonNull
    public f createFilteredPerformersByFilteredTagsWithSessions(String filteredIncludedTags, String filteredRequiredTags, String filteredExcludedTags) {
        return new h("sessions.title, sessions.time_from_millis, sessions._id, performers._id as perfid, performers._id, performers.description, performers.image, performers.name, performers.title, trim(performers.name) as trimmed, sessions._id as session_id, session_favoured.* ")
                .a("performers")
                // join sessions which are performed by the performer
                .c("session_performer")
                .a("session_performer.performer_id=performers._id")
                .d("sessions")
                .a("session_performer.session_id=sessions._id")
                .d("session_favoured")
                .a("sessions._id=session_favoured.fav_session_id")
                // join tags of the performer
                .d("performer_tag")
                .a("performers._id=performer_tag.performer_id")
                .d("tags")
                .a("tags._id=performer_tag.tag_id")
                // filter performers by name and tags
                .a(
                        new StringBuilder()
                                .append("performers.name like ?")
                                .append(
                                        (filteredIncludedTags == null || filteredIncludedTags.isEmpty())
                                                ? ""
                                                : " AND (tags.tag IN (" + filteredIncludedTags + "))"
                                )
                                .append(
                                        (filteredRequiredTags == null || filteredRequiredTags.isEmpty())
                                                ? ""
                                                :   " AND performers._id IN (" +
                                                    "SELECT performers._id FROM performers LEFT OUTER JOIN performer_tag ON performers._id = performer_tag.performer_id LEFT OUTER JOIN tags ON tags._id = performer_tag.tag_id " +
                                                    "WHERE performers._id = perfid AND (tags.tag IN (" + filteredRequiredTags + ")))"
                                )
                                .append(
                                        (filteredExcludedTags == null || filteredExcludedTags.isEmpty())
                                                ? 	""
                                                :   " AND performers._id NOT IN (" +
                                                    "SELECT performers._id FROM performers LEFT OUTER JOIN performer_tag ON performers._id = performer_tag.performer_id LEFT OUTER JOIN tags ON tags._id = performer_tag.tag_id " +
                                                    "WHERE performers._id = perfid AND (tags.tag IN (" + filteredExcludedTags + ")))"
                                                )
                                .toString()
                )
                // order by trimmed name using localized collation
                .a("trimmed COLLATE LOCALIZED ASC");
    }

    @NonNull
    public f getTrendings() {
        return new h("performers.* ,sum(like_stats.cnt) as cnt, sessions._id as session_id, session_favoured.* ")
                .a("sessions")
                .c("like_stats")
                .a("like_stats._id=sessions._id")
                .d("session_performer")
                .a("sessions._id=session_id")
                .d("performers")
                .a("performers._id=performer_id")
                .d("session_favoured")
                .a("sessions._id=session_favoured.fav_session_id")
                .a("sessions.time_to_millis > ?")
                .b("performers._id")
                .a("like_stats.cnt DESC")
                .a("?");
    }

    @NonNull
    public f createTrendingPerformers(String array) {
        return new h("performers.* ,sum(like_stats.cnt) as cnt, sessions._id as session_id, session_favoured.* ")
                .a("sessions")
                .c("like_stats")
                .a("like_stats._id=sessions._id")
                .d("session_performer")
                .a("sessions._id=session_id")
                .d("performers")
                .a("performers._id=performer_id")
                .d("session_favoured")
                .a("sessions._id=session_favoured.fav_session_id")
                .a("sessions._id IN (" + array + ")");
    }
}
