/*
 * Converts between NewsTagRelation pairs and news_tag rows. MAPPER reads tag_id and news_id from
 * the cursor's current row into a new relation, and contentValues() starts a builder that puts the
 * same two columns for writing.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

public final class NewsTagRelationMapper
{

    @SuppressWarnings("WeakerAccess")
    public static final rx.functions.Func1<Cursor, NewsTagRelation> MAPPER = new rx.functions.Func1<Cursor, NewsTagRelation>()
    {
        @Override
        public NewsTagRelation call(Cursor c)
        {
            // Both lookups throw IllegalArgumentException when their column is missing, so the
            // cursor must carry both ids.
            int tagIdColumnIndex = c.getColumnIndexOrThrow("tag_id");
            int newsIdColumnIndex = c.getColumnIndexOrThrow("news_id");

            // Fields are set directly because NewsTagRelation has no setters and shares this
            // package.
            final NewsTagRelation newsTagRelation = new NewsTagRelation();
            if (tagIdColumnIndex >= 0) newsTagRelation.tagId = c.getString(tagIdColumnIndex);
            if (newsIdColumnIndex >= 0) newsTagRelation.newsId = c.getString(newsIdColumnIndex);
            return newsTagRelation;
        }
    };

    private NewsTagRelationMapper()
    {
    }

    public static ContentValuesBuilder contentValues()
    {
        return new ContentValuesBuilder();
    }

    public static class ContentValuesBuilder
    {
        private ContentValues contentValues;

        private ContentValuesBuilder()
        {
            contentValues = new ContentValues();
        }

        /**
         * Returns the live ContentValues, not a copy.
         */
        public ContentValues build()
        {
            return contentValues;
        }

        /**
         * A repeated call replaces the earlier tag_id, since ContentValues keeps one value per
         * key.
         */
        public ContentValuesBuilder tagId(String value)
        {
            contentValues.put("tag_id", value);
            return this;
        }

        public ContentValuesBuilder tagIdAsNull()
        {
            contentValues.putNull("tag_id");
            return this;
        }

        public ContentValuesBuilder newsId(String value)
        {
            contentValues.put("news_id", value);
            return this;
        }

        public ContentValuesBuilder newsIdAsNull()
        {
            contentValues.putNull("news_id");
            return this;
        }
    }
}
