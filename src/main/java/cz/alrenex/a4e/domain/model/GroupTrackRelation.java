/*
 * A plain holder for one row of the group_track table, linking a group id to a track id, filled by
 * GroupTrackRelationMapper.
 */
package cz.alrenex.a4e.domain.model;

public class GroupTrackRelation {

    public static final String TAG = GroupTrackRelation.class.getName();

    public static final String TABLE_NAME = "group_track";

    public static final String COL_GROUP_ID = "group_id";
    public static final String COL_TRACK_ID = "track_id";


    String groupId;
    String trackId;

    public GroupTrackRelation() {

    }
}
