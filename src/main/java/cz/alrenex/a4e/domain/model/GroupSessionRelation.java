/*
 * A plain holder for one row of the group_session table, pairing a group id with a session id;
 * GroupSessionRelationMapper fills its package-private fields.
 */
package cz.alrenex.a4e.domain.model;

public class GroupSessionRelation {

    public static final String TAG = GroupSessionRelation.class.getName();

    public static final String TABLE_NAME = "group_session";

    public static final String COL_GROUP_ID = "group_id";
    public static final String COL_SESSION_ID = "session_id";

    String groupId;
    String sessionId;


    public GroupSessionRelation() {

    }
}
