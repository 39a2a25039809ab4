/*
 * Maps between News objects and rows with date, _id, text, title and type columns. MAPPER reads
 * the cursor's current row into a new News without moving the cursor. The ContentValuesBuilder
 * from contentValues() collects values for writing through chained calls. The date column holds
 * milliseconds since the epoch on both sides, so date() and MAPPER round-trip a Date's getTime()
 * value.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

public final class NewsMapper
{

    @SuppressWarnings("WeakerAccess")
    public static final rx.functions.Func1<Cursor, News> MAPPER = new rx.functions.Func1<Cursor, News>()
    {
        @Override
        public News call(Cursor c)
        {
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so every
            // query feeding this mapper must select all five columns.
            int dateColumnIndex = c.getColumnIndexOrThrow("date");
            int idColumnIndex = c.getColumnIndexOrThrow("_id");
            int textColumnIndex = c.getColumnIndexOrThrow("text");
            int titleColumnIndex = c.getColumnIndexOrThrow("title");
            int typeColumnIndex = c.getColumnIndexOrThrow("type");

            final News news = new News();
            // For example, a stored 1000 becomes new Date(1000), one second after the epoch, which
            // is what date() stores for that Date.
            if (dateColumnIndex >= 0) news.date = new java.util.Date(c.getLong(dateColumnIndex));
            if (idColumnIndex >= 0) news.id = c.getString(idColumnIndex);
            if (textColumnIndex >= 0) news.text = c.getString(textColumnIndex);
            if (titleColumnIndex >= 0) news.title = c.getString(titleColumnIndex);
            if (typeColumnIndex >= 0) news.type = c.getInt(typeColumnIndex);
            return news;
        }
    };

    private NewsMapper()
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
         * Hands out the builder's own ContentValues, not a copy, so later calls on the builder
         * still change it.
         */
        public ContentValues build()
        {
            return contentValues;
        }

        /**
         * value.getTime() throws NullPointerException for a null Date. dateAsNull() is the way to
         * store NULL.
         */
        public ContentValuesBuilder date(java.util.Date value)
        {
            contentValues.put("date", value.getTime());
            return this;
        }

        public ContentValuesBuilder dateAsNull()
        {
            contentValues.putNull("date");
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

        public ContentValuesBuilder text(String value)
        {
            contentValues.put("text", value);
            return this;
        }

        public ContentValuesBuilder textAsNull()
        {
            contentValues.putNull("text");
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

        /**
         * Takes a primitive int, so the only way to write NULL to this column is typeAsNull().
         */
        public ContentValuesBuilder type(int value)
        {
            contentValues.put("type", value);
            return this;
        }

        public ContentValuesBuilder typeAsNull()
        {
            contentValues.putNull("type");
            return this;
        }
    }
}
