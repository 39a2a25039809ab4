/*
 * A plain holder for one row of the group_performer table, pairing a group id with a performer id;
 * its package-private fields are set by GroupPerformerRelationMapper.
 */
package cz.alrenex.a4e.domain.model;

public class GroupPerformerRelation {

    public static final String TAG = GroupPerformerRelation.class.getName();

    public static final String TABLE_NAME = "group_performer";

    public static final String COL_GROUP_ID = "group_id";
    public static final String COL_PERFORMER_ID = "performer_id";

    String groupId;
    String performerId;

    public GroupPerformerRelation() {

    }

}
