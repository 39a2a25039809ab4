package cz.alrenex.a4e.db.dao.queryFactory;

import android.support.annotation.NonNull;

import com.hannesdorfmann.sqlbrite.dao.sql.select.SELECT;
import com.hannesdorfmann.sqlbrite.dao.sql.SqlFinishedStatement;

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
    public SqlFinishedStatement createPerformers() {
        return new SELECT("p._id, p.name, p.title")
                .FROM("performers as p");
    }

    /**
     * Creates a query to obtain performers that participates in the group specified by the groupId.
     *
     * @return query for the performers
     */
    @NonNull
    public SqlFinishedStatement createPerformersForGroup() {
        return new SELECT("p._id, p.name, p.title")
                .FROM("performers as p")
                .LEFT_OUTER_JOIN("group_performer as gp")
                .ON("p._id=gp.performer_id")
                .LEFT_OUTER_JOIN("groups as g")
                .ON("g._id=gp.group_id")
                .WHERE("g._id like ? ");
    }

    /**
     * Creates a query to obtain performers that participates in the session specified by the sessionId.
     *
     * @return query for the performers
     */
    @NonNull
    public SqlFinishedStatement createPerformersForSession() {
        return new SELECT("p._id, p.name, p.title")
                .FROM("performers as p")
                .LEFT_OUTER_JOIN("session_performer as sp")
                .ON("p._id=sp.performer_id")
                .LEFT_OUTER_JOIN("sessions as s")
                .ON("s._id=sp.session_id")
                .WHERE("s._id like ? ");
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
    public SqlFinishedStatement createFilteredPerformersByFilteredTagsWithSessions(String filteredIncludedTags, String filteredRequiredTags, String filteredExcludedTags) {
        return new SELECT("sessions.title, sessions.time_from_millis, sessions._id, performers._id as perfid, performers._id, performers.description, performers.image, performers.name, performers.title, trim(performers.name) as trimmed, sessions._id as session_id, session_favoured.* ")
                .FROM("performers")
                // join sessions which are performed by the performer
                .LEFT_OUTER_JOIN("session_performer")
                .ON("session_performer.performer_id=performers._id")
                .LEFT_OUTER_JOIN("sessions")
                .ON("session_performer.session_id=sessions._id")
                .LEFT_OUTER_JOIN("session_favoured")
                .ON("sessions._id=session_favoured.fav_session_id")
                // join tags of the performer
                .LEFT_OUTER_JOIN("performer_tag")
                .ON("performers._id=performer_tag.performer_id")
                .LEFT_OUTER_JOIN("tags")
                .ON("tags._id=performer_tag.tag_id")
                // filter performers by name and tags
                .WHERE(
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
                .ORDER_BY("trimmed COLLATE LOCALIZED ASC");
    }

    @NonNull
    public SqlFinishedStatement getTrendings() {
        return new SELECT("performers.* ,sum(like_stats.cnt) as cnt, sessions._id as session_id, session_favoured.* ")
                .FROM("sessions")
                .LEFT_OUTER_JOIN("like_stats")
                .ON("like_stats._id=sessions._id")
                .LEFT_OUTER_JOIN("session_performer")
                .ON("sessions._id=session_id")
                .LEFT_OUTER_JOIN("performers")
                .ON("performers._id=performer_id")
                .LEFT_OUTER_JOIN("session_favoured")
                .ON("sessions._id=session_favoured.fav_session_id")
                .WHERE("sessions.time_to_millis > ?")
                .GROUP_BY("performers._id")
                .ORDER_BY("sum(like_stats.cnt) DESC")
                .LIMIT("?");
    }

    @NonNull
    public SqlFinishedStatement createTrendingPerformers(String array) {
        return new SELECT("performers.* ,sum(like_stats.cnt) as cnt, sessions._id as session_id, session_favoured.* ")
                .FROM("sessions")
                .LEFT_OUTER_JOIN("like_stats")
                .ON("like_stats._id=sessions._id")
                .LEFT_OUTER_JOIN("session_performer")
                .ON("sessions._id=session_id")
                .LEFT_OUTER_JOIN("performers")
                .ON("performers._id=performer_id")
                .LEFT_OUTER_JOIN("session_favoured")
                .ON("sessions._id=session_favoured.fav_session_id")
                .WHERE("sessions._id IN (" + array + ")")
                .GROUP_BY("performers._id");
    }
}
