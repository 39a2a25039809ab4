package cz.alrenex.a4e.db.dao.queryFactory;

import android.support.annotation.NonNull;

import com.hannesdorfmann.sqlbrite.dao.sql.select.SELECT;
import com.hannesdorfmann.sqlbrite.dao.sql.SqlFinishedStatement;

/**
 * This class is responsible for creating sql queries concerning Groups.
 */
public class GroupQueryFactory {

    public static final String TAG = GroupQueryFactory.class.getName();

    /**
     * Creates a query to obtain group ids corresponding to groups in which some
     * session participate.
     *
     * @return query for groups joined with their sessions
     */
    @NonNull
    public SqlFinishedStatement createGroupsForSessions() {
        return new SELECT("g.*,gs.*")
                .FROM("groups as g")
                .INNER_JOIN("group_session as gs")
                .ON("g._id=gs.group_id")
                .LEFT_OUTER_JOIN("sessions as s")
                .ON("gs.session_id=s._id")
                .GROUP_BY("g._id");
    }

    /**
     * Creates a query to obtain group ids corresponding to groups in which some
     * performer tagged with the specified tags participates.
     *
     * @param filteredIncludedTags the filtered included search tags
     * @param filteredRequiredTags the filtered required search tags
     * @param filteredExcludedTags the filtered excluded search tags
     * @return query for groups for performers filtered with tags
     */
    @NonNull
    public SqlFinishedStatement createGroupsForPerformers(String filteredIncludedTags, String filteredRequiredTags, String filteredExcludedTags) {
        com.hannesdorfmann.sqlbrite.dao.sql.select.ON queryBuilder = new SELECT("g.*,gp.*")
                .FROM("groups as g")
                .INNER_JOIN("group_performer as gp")
                .ON("g._id=gp.group_id")
                .LEFT_OUTER_JOIN("performers as p")
                .ON("gp.performer_id=p._id");
        if (!(filteredIncludedTags == null || filteredIncludedTags.isEmpty())
                || !(filteredRequiredTags == null || filteredRequiredTags.isEmpty())
                || !(filteredExcludedTags == null || filteredExcludedTags.isEmpty())) {
            StringBuilder whereClauseSb = new StringBuilder();
            if (!(filteredIncludedTags == null || filteredIncludedTags.isEmpty())) {
                queryBuilder = queryBuilder
                        .LEFT_OUTER_JOIN("performer_tag as ptr")
                        .ON("p._id=ptr.performer_id")
                        .LEFT_OUTER_JOIN("tags as t")
                        .ON("t._id=ptr.tag_id");
                whereClauseSb.append(" t.tag IN (");
                whereClauseSb.append(filteredIncludedTags);
                whereClauseSb.append(")");
            }
            if (!(filteredRequiredTags == null || filteredRequiredTags.isEmpty())) {
                if (whereClauseSb.length() > 0) {
                    whereClauseSb.append(" AND");
                }
                whereClauseSb.append(" p._id IN (SELECT performers._id FROM performers LEFT OUTER JOIN performer_tag ON performers._id = performer_tag.performer_id LEFT OUTER JOIN tags ON tags._id = performer_tag.tag_id WHERE tags.tag IN (");
                whereClauseSb.append(filteredRequiredTags);
                whereClauseSb.append("))");
            }
            if (!(filteredExcludedTags == null || filteredExcludedTags.isEmpty())) {
                if (whereClauseSb.length() > 0) {
                    whereClauseSb.append(" AND");
                }
                whereClauseSb.append(" p._id NOT IN (SELECT performers._id FROM performers LEFT OUTER JOIN performer_tag ON performers._id = performer_tag.performer_id LEFT OUTER JOIN tags ON tags._id = performer_tag.tag_id WHERE tags.tag IN (");
                whereClauseSb.append(filteredExcludedTags);
                whereClauseSb.append("))");
            }
            return queryBuilder.WHERE(whereClauseSb.toString()).GROUP_BY("g._id");
        }
        return queryBuilder.GROUP_BY("g._id");
    }
}
