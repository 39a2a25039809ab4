/*
 * Maps between Note objects and rows with user_id, _id and text columns. MAPPER fills a new Note
 * from the cursor's current row without moving the cursor. The ContentValuesBuilder from
 * contentValues() gathers column values through chained calls that end in build().
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

public final class NoteMapper
{

    @SuppressWarnings("WeakerAccess")
    public static final rx.functions.Func1<Cursor, Note> MAPPER = new rx.functions.Func1<Cursor, Note>()
    {
        @Override
        public Note call(Cursor c)
        {
            // All three lookups throw IllegalArgumentException if their column is absent, so a
            // projection without user_id fails even when only text is wanted.
            int userIdColumnIndex = c.getColumnIndexOrThrow("user_id");
            int idColumnIndex = c.getColumnIndexOrThrow("_id");
            int textColumnIndex = c.getColumnIndexOrThrow("text");

            final Note note = new Note();
            if (userIdColumnIndex >= 0) note.userId = c.getString(userIdColumnIndex);
            if (idColumnIndex >= 0) note.id = c.getString(idColumnIndex);
            if (textColumnIndex >= 0) note.text = c.getString(textColumnIndex);
            return note;
        }
    };

    private NoteMapper()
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
         * Returns the builder's own ContentValues, so calls made after build() still alter the
         * object already handed out.
         */
        public ContentValues build()
        {
            return contentValues;
        }

        public ContentValuesBuilder userId(String value)
        {
            contentValues.put("user_id", value);
            return this;
        }

        public ContentValuesBuilder userIdAsNull()
        {
            contentValues.putNull("user_id");
            return this;
        }

        /**
         * The _id key is the column MAPPER reads into note.id, so an id put here is the id read
         * back.
         */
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
    }
}
