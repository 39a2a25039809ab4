/*
 * Pairs a performer id with a tag id, and names the performer_tag table and the columns that
 * PerformerTagRelationMapper reads and writes.
 */
package cz.alrenex.a4e.domain.model;

public class PerformerTagRelation
{
    public static final String TAG = "cz.alrenex.a4e.domain.model.PerformerTagRelation";
    public static final String TABLE_NAME = "performer_tag";

    public static final String COL_PERFORMER_ID = "performer_id";
    public static final String COL_TAG_ID = "tag_id";

    String performerId;

    String tagId;
}
