/*
 * Converts between PerformerTagRelation pairs and performer_tag rows. MAPPER copies performer_id
 * and tag_id from the cursor's current row into a new relation, and contentValues() starts a
 * chained builder that puts the same two columns.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

public final class PerformerTagRelationMapper
{

    @SuppressWarnings("WeakerAccess")
    public static final rx.functions.Func1<Cursor, PerformerTagRelation> MAPPER = new rx.functions.Func1<Cursor, PerformerTagRelation>()
    {
        @Override
        public PerformerTagRelation call(Cursor c)
        {
            // Throws IllegalArgumentException unless the cursor's projection contains both id
            // columns.
            int performerIdColumnIndex = c.getColumnIndexOrThrow("performer_id");
            int tagIdColumnIndex = c.getColumnIndexOrThrow("tag_id");

            // Fields are assigned directly through package access, since the relation class has no
            // setters.
            final PerformerTagRelation performerTagRelation = new PerformerTagRelation();
            if (performerIdColumnIndex >= 0) performerTagRelation.performerId = c.getString(performerIdColumnIndex);
            if (tagIdColumnIndex >= 0) performerTagRelation.tagId = c.getString(tagIdColumnIndex);
            return performerTagRelation;
        }
    };

    private PerformerTagRelationMapper()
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
         * Returns the builder's own ContentValues, so later setter calls on the builder change it
         * as well.
         */
        public ContentValues build()
        {
            return contentValues;
        }

        /**
         * A null value puts a null entry, like performerIdAsNull(), and a second call overwrites
         * the first.
         */
        public ContentValuesBuilder performerId(String value)
        {
            contentValues.put("performer_id", value);
            return this;
        }

        public ContentValuesBuilder performerIdAsNull()
        {
            contentValues.putNull("performer_id");
            return this;
        }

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
    }
}
