package cz.alrenex.a4e.domain.model;

/**
 * User Tag - relation between Badge and User entities
 */
@SuppressWarnings("unused")
public class UserBadgeRelation {

    public static final String TAG = UserBadgeRelation.class.getName();

    // db
    public static final String TABLE_NAME = "user_tag";
    /**
     * Column names used by UserBadgeRelationMapper for reads and writes. Each row holds one user
     * id and one tag id.
     */
    public static final String COL_TAG_ID = "tag_id";
    public static final String COL_USER_ID = "user_id";


    // serialization
    String userId;
    String tagId;
}
