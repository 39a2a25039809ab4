/*
 * Pairs a news id with a tag id, and names the news_tag table and the columns that
 * NewsTagRelationMapper reads and writes.
 */
package cz.alrenex.a4e.domain.model;

public class NewsTagRelation
{
    public static final String TAG = "cz.alrenex.a4e.domain.model.NewsTagRelation";
    public static final String TABLE_NAME = "news_tag";

    public static final String COL_NEWS_ID = "news_id";
    public static final String COL_TAG_ID = "tag_id";

    String tagId;

    String newsId;
}
