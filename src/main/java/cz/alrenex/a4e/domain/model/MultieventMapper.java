/*
 * Converts between Multievent objects and database rows. MAPPER turns the current row of a Cursor
 * into a new Multievent, and contentValues() starts a ContentValuesBuilder that collects column
 * values for an insert or update. Both sides use the same eleven column names. The two date
 * columns travel as millisecond longs, so a Date written by start() or end() comes back through
 * MAPPER with the same getTime() value. The mapper assigns Multievent's fields directly through
 * same-package access.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

public final class MultieventMapper
{

    /**
     * Typed as an RxJava Func1, so it can be passed wherever a per-row Cursor mapping function is
     * expected. It reads only the row the cursor is already on and never moves the cursor, so the
     * caller must position it first.
     */
    @SuppressWarnings("WeakerAccess")
    public static final rx.functions.Func1<Cursor, Multievent> MAPPER = new rx.functions.Func1<Cursor, Multievent>()
    {
        @Override
        public Multievent call(Cursor c)
        {
            // Each getColumnIndexOrThrow call throws IllegalArgumentException when its column is
            // absent. The cursor's projection must therefore include all eleven columns, _id among
            // them, even if the caller needs only a few.
            int tagTwitterColumnIndex = c.getColumnIndexOrThrow("tag_twitter");
            int tagInstagramColumnIndex = c.getColumnIndexOrThrow("tag_instagram");
            int eventTypeColumnIndex = c.getColumnIndexOrThrow("event_type");
            int kindColumnIndex = c.getColumnIndexOrThrow("kind");
            int nameColumnIndex = c.getColumnIndexOrThrow("name");
            int startColumnIndex = c.getColumnIndexOrThrow("start");
            int iconColumnIndex = c.getColumnIndexOrThrow("icon");
            int descriptionColumnIndex = c.getColumnIndexOrThrow("description");
            int endColumnIndex = c.getColumnIndexOrThrow("end");
            int idColumnIndex = c.getColumnIndexOrThrow("_id");
            int shortnameColumnIndex = c.getColumnIndexOrThrow("shortname");

            final Multievent multievent = new Multievent();
            if (tagTwitterColumnIndex >= 0) multievent.tagTwitter = c.getString(tagTwitterColumnIndex);
            if (tagInstagramColumnIndex >= 0) multievent.tagInstagram = c.getString(tagInstagramColumnIndex);
            if (eventTypeColumnIndex >= 0) multievent.eventType = c.getInt(eventTypeColumnIndex);
            if (kindColumnIndex >= 0) multievent.kind = c.getInt(kindColumnIndex);
            if (nameColumnIndex >= 0) multievent.name = c.getString(nameColumnIndex);
            // The stored long is read as milliseconds since the epoch, matching what start()
            // writes. For example, a stored 86400000 becomes a Date one day after the epoch.
            if (startColumnIndex >= 0) multievent.start = new java.util.Date(c.getLong(startColumnIndex));
            if (iconColumnIndex >= 0) multievent.icon = c.getString(iconColumnIndex);
            if (descriptionColumnIndex >= 0) multievent.description = c.getString(descriptionColumnIndex);
            if (endColumnIndex >= 0) multievent.end = new java.util.Date(c.getLong(endColumnIndex));
            if (idColumnIndex >= 0) multievent.id = c.getString(idColumnIndex);
            if (shortnameColumnIndex >= 0) multievent.shortname = c.getString(shortnameColumnIndex);
            return multievent;
        }
    };

    /**
     * Private, so the class is never instantiated and is used only through its static members.
     */
    private MultieventMapper()
    {
    }

    public static ContentValuesBuilder contentValues()
    {
        return new ContentValuesBuilder();
    }

    /**
     * Obtainable only through contentValues(), since its constructor is private. Each setter puts
     * one column and returns this, so calls chain. Setting the same column twice keeps the last
     * value, because ContentValues holds one value per key.
     */
    public static class ContentValuesBuilder
    {
        private ContentValues contentValues;

        private ContentValuesBuilder()
        {
            contentValues = new ContentValues();
        }

        /**
         * Returns the builder's own ContentValues rather than a copy, so setter calls made after
         * build() still change the object already returned.
         */
        public ContentValues build()
        {
            return contentValues;
        }

        public ContentValuesBuilder tagTwitter(String value)
        {
            contentValues.put("tag_twitter", value);
            return this;
        }

        public ContentValuesBuilder tagTwitterAsNull()
        {
            contentValues.putNull("tag_twitter");
            return this;
        }

        public ContentValuesBuilder tagInstagram(String value)
        {
            contentValues.put("tag_instagram", value);
            return this;
        }

        public ContentValuesBuilder tagInstagramAsNull()
        {
            contentValues.putNull("tag_instagram");
            return this;
        }

        public ContentValuesBuilder eventType(int value)
        {
            contentValues.put("event_type", value);
            return this;
        }

        public ContentValuesBuilder eventTypeAsNull()
        {
            contentValues.putNull("event_type");
            return this;
        }

        public ContentValuesBuilder kind(int value)
        {
            contentValues.put("kind", value);
            return this;
        }

        public ContentValuesBuilder kindAsNull()
        {
            contentValues.putNull("kind");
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

        /**
         * value.getTime() dereferences the argument, so a null Date throws NullPointerException.
         * Use startAsNull() to store NULL.
         */
        public ContentValuesBuilder start(java.util.Date value)
        {
            contentValues.put("start", value.getTime());
            return this;
        }

        public ContentValuesBuilder startAsNull()
        {
            contentValues.putNull("start");
            return this;
        }

        public ContentValuesBuilder icon(String value)
        {
            contentValues.put("icon", value);
            return this;
        }

        public ContentValuesBuilder iconAsNull()
        {
            contentValues.putNull("icon");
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

        /**
         * Same rule as start(): a null Date throws, and endAsNull() is the way to write NULL.
         */
        public ContentValuesBuilder end(java.util.Date value)
        {
            contentValues.put("end", value.getTime());
            return this;
        }

        public ContentValuesBuilder endAsNull()
        {
            contentValues.putNull("end");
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

        public ContentValuesBuilder shortname(String value)
        {
            contentValues.put("shortname", value);
            return this;
        }

        public ContentValuesBuilder shortnameAsNull()
        {
            contentValues.putNull("shortname");
            return this;
        }
    }
}
