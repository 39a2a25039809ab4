/*
 * Maps between Performer objects and rows with required name, _id and title columns and optional
 * image, description and discussion_allowed columns. MAPPER reads the cursor's current row into a
 * new Performer and accepts a projection that leaves out the optional columns. contentValues()
 * returns a builder that collects values for writing through chained calls ending in build().
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

public final class PerformerMapper
{

    @SuppressWarnings("WeakerAccess")
    public static final rx.functions.Func1<Cursor, Performer> MAPPER = new rx.functions.Func1<Cursor, Performer>()
    {
        @Override
        public Performer call(Cursor c)
        {
            // image, description and discussion_allowed are optional columns
            int imageColumnIndex = c.getColumnIndex("image");
            // name, _id and title use getColumnIndexOrThrow, so leaving any of them out of the
            // query throws IllegalArgumentException.
            int nameColumnIndex = c.getColumnIndexOrThrow("name");
            // getColumnIndex returns -1 instead of throwing, so when an optional column is absent
            // its guard below skips it and this mapper leaves that Performer field unset.
            int descriptionColumnIndex = c.getColumnIndex("description");
            int idColumnIndex = c.getColumnIndexOrThrow("_id");
            int discussionAllowedColumnIndex = c.getColumnIndex("discussion_allowed");
            int titleColumnIndex = c.getColumnIndexOrThrow("title");

            final Performer performer = new Performer();
            if (imageColumnIndex >= 0) performer.image = c.getString(imageColumnIndex);
            if (nameColumnIndex >= 0) performer.name = c.getString(nameColumnIndex);
            if (descriptionColumnIndex >= 0) performer.description = c.getString(descriptionColumnIndex);
            if (idColumnIndex >= 0) performer.id = c.getString(idColumnIndex);
            // Only the stored integer 1 counts as true; 0, 2 or -1 all map to false.
            if (discussionAllowedColumnIndex >= 0)
                performer.discussionAllowed = c.getInt(discussionAllowedColumnIndex) == 1 ? true : false;
            if (titleColumnIndex >= 0) performer.title = c.getString(titleColumnIndex);
            return performer;
        }
    };

    private PerformerMapper()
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
         * Returns the builder's own ContentValues, not a copy.
         */
        public ContentValues build()
        {
            return contentValues;
        }

        /**
         * Image is optional on the read side. Skipping this call leaves the key out of the
         * ContentValues entirely, whereas imageAsNull() puts an explicit NULL.
         */
        public ContentValuesBuilder image(String value)
        {
            contentValues.put("image", value);
            return this;
        }

        public ContentValuesBuilder imageAsNull()
        {
            contentValues.putNull("image");
            return this;
        }

        public ContentValuesBuilder name(String value)
        {
            contentValues.put("name", value);
            return this;
        }

        public ContentValuesBuilder nameAsNull()
        {
            contentValues.putNull("name");
            return this;
        }

        public ContentValuesBuilder description(String value)
        {
            contentValues.put("description", value);
            return this;
        }

        public ContentValuesBuilder descriptionAsNull()
        {
            contentValues.putNull("description");
            return this;
        }

        public ContentValuesBuilder id(String value)
        {
            contentValues.put("_id", value);
            return this;
        }

        public ContentValuesBuilder idAsNull()
        {
            contentValues.putNull("_id");
            return this;
        }

        /**
         * Puts the flag as a Boolean. MAPPER later reads the column as an int and treats only 1 as
         * true, so reading true back depends on the database storing true as 1.
         */
        public ContentValuesBuilder discussionAllowed(boolean value)
        {
            contentValues.put("discussion_allowed", value);
            return this;
        }

        public ContentValuesBuilder discussionAllowedAsNull()
        {
            contentValues.putNull("discussion_allowed");
            return this;
        }

        public ContentValuesBuilder title(String value)
        {
            contentValues.put("title", value);
            return this;
        }

        public ContentValuesBuilder titleAsNull()
        {
            contentValues.putNull("title");
            return this;
        }
    }
}
