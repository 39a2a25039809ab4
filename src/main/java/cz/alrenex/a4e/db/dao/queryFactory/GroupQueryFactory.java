package cz.alrenex.a4e.db.dao.queryFactory;

import android.support.annotation.NonNull;

import com.b.a.a.a.b.h;
import com.b.a.a.a.f;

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
    public f createGroupsForSessions() {
        return new h("g.*,gs.*")
                .a("groups as g")
                .d("group_session as gs")
                .a("g._id=gs.group_id")
                .d("sessions as s")
                .a("gs.session_id=s._id")
                .c("g._id");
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
    public f createGroupsForPerformers(String filteredIncludedTags, String filteredRequiredTags, String filteredExcludedTags) {
        com.b.a.a.a.b.f queryBuilder = new h("g.*,gp.*")
                .a("groups as g")
                .d("group_performer as gp")
                .a("g._id=gp.group_id")
                .d("performers as p")
                .a("gp.performer_id=p._id");
        if (!(filteredIncludedTags == null || filteredIncludedTags.isEmpty())
                || !(filteredExcludedTags == null || filteredExcludedTags.isEmpty())) {
            StringBuilder whereClauseSb = new StringBuilder();
            if (!(filteredIncludedTags == null || filteredIncludedTags.isEmpty())) {
                queryBuilder = queryBuilder
                        .d("performer_tag as ptr")
                        .a("p._id=ptr.performer_id")
                        .d("tags as t")
                        .a("t._id=ptr.tag_id");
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
            return queryBuilder.a(whereClauseSb.toString()).b("g._id");
        }
        return queryBuilder.c("g._id");
    }
}
