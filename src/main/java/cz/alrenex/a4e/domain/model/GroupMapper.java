/*
 * Converts between Group objects and database rows in the same way as the other mappers here:
 * MAPPER reads one cursor row into a new Group, and the builder gathers column values for writing.
 * The order and the default flag live in columns named col_order and col_default. The flag is
 * stored as a number and read back as true only when it equals 1.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class GroupMapper {

    /**
     * The cursor must contain all six columns; getColumnIndexOrThrow throws
     * IllegalArgumentException for any one that is missing.
     */
    public static final Func1<Cursor, Group> MAPPER = new Func1<Cursor, Group>() {
        @Override
        public final Group call(Cursor cursor) {
            final int orderIndex = cursor.getColumnIndexOrThrow("col_order");
            final int nameIndex = cursor.getColumnIndexOrThrow("name");
            final int descriptionIndex = cursor.getColumnIndexOrThrow("description");
            final int defaultIndex = cursor.getColumnIndexOrThrow("col_default");

            final int idIndex = cursor.getColumnIndexOrThrow("_id");
            final int typeIndex = cursor.getColumnIndexOrThrow("type");

            Group group = new Group();
            if (orderIndex >= 0) group.order = cursor.getInt(orderIndex);
            if (nameIndex >= 0) group.name = cursor.getString(nameIndex);
            if (descriptionIndex >= 0) group.description = cursor.getString(descriptionIndex);
            // Only the value 1 maps to true. A stored 1 gives isDefault true, while 0, 2 or any
            // other number gives false.
            if (defaultIndex >= 0)
                group.isDefault = cursor.getInt(defaultIndex) == 1 ? true : false;

            // The id is read as text, matching the String passed to the builder's id setter.
            if (idIndex >= 0) group.id = cursor.getString(idIndex);

            if (typeIndex >= 0) group.type = cursor.getInt(typeIndex);
            return group;
        }
    };

    /**
     * The private constructor prevents instances; MAPPER and contentValues() are static.
     */
    private GroupMapper() {
    }

    /**
     * Returns new instance of {@link ContentValues} builder object
     */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    public static class ContentValuesBuilder {

        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * Returns built instance of {@link ContentValues}
         */
        public ContentValues build() {
            return contentValues;
        }

        /**
         * Sets value for order
         */
        public ContentValuesBuilder order(int order) {
            // The order value is written under col_order, the column MAPPER reads it from.
            contentValues.put("col_order", order);
            return this;
        }

        /**
         * Adds field order with null value
         */
        public ContentValuesBuilder orderAsNull() {
            contentValues.putNull("col_order");
            return this;
        }

        /**
         * Sets value for name
         */
        public ContentValuesBuilder name(String name) {
            contentValues.put("name", name);
            return this;
        }

        /**
         * Adds field name with null value
         */
        public ContentValuesBuilder nameAsNull() {
            contentValues.putNull("name");
            return this;
        }

        /**
         * Sets value for description
         */
        public ContentValuesBuilder description(String description) {
            contentValues.put("description", description);
            return this;
        }

        /**
         * Adds field description with null value
         */
        public ContentValuesBuilder descriptionAsNull() {
            contentValues.putNull("description");
            return this;
        }

        /**
         * Sets value for isDefault
         */
        public ContentValuesBuilder isDefault(boolean isDefault) {
            // Puts a Boolean. When written through SQLiteDatabase a Boolean is bound as 1 or 0,
            // which matches the == 1 test in MAPPER.
            contentValues.put("col_default", isDefault);
            return this;
        }

        /**
         * Adds field isDefault with null value
         */
        public ContentValuesBuilder isDefaultAsNull() {
            // An explicit NULL for col_default, unlike leaving the setter uncalled, which omits
            // the column.
            contentValues.putNull("col_default");
            return this;
        }


        /**
         * Stores the id under _id and returns this for chaining like the other setters.
         */
        public ContentValuesBuilder id(String id) {
            contentValues.put("_id", id);
            return this;
        }

        public ContentValuesBuilder idAsNull() {
            contentValues.putNull("_id");
            return this;
        }

        /**
         * Written as an Integer, which MAPPER reads back with getInt.
         */
        public ContentValuesBuilder type(int type) {
            contentValues.put("type", type);
            return this;
        }

        public ContentValuesBuilder typeAsNull() {
            contentValues.putNull("type");
            return this;
        }
    }

}
