/*
 * Converts Link objects to and from rows of the links table using Link's column constants.
 * contentValues() starts a builder whose setters chain on one ContentValues, which build() hands
 * back for an insert or update. MAPPER reads the current cursor row into a new Link through its
 * setters. A new column needs a constant in Link, a setter pair here and a read in MAPPER.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class LinkMapper {

    private LinkMapper() {
    }

    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * A key is written only when its setter is called. Unset columns are therefore absent from the
     * result, and an update using it touches only the columns that were set. The AsNull variants
     * write an explicit NULL, and repeating a setter overwrites the earlier value.
     */
    public static class ContentValuesBuilder {

        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        public ContentValues build() {
            return contentValues;
        }

        public ContentValuesBuilder foreignID(String foreignID) {
            contentValues.put(Link.COL_FOREIGN_ID, foreignID);
            return this;
        }

        public ContentValuesBuilder foreignIDAsNull() {
            contentValues.putNull(Link.COL_FOREIGN_ID);
            return this;
        }

        public ContentValuesBuilder id(String id) {
            contentValues.put(Link.COL_ID, id);
            return this;
        }

        public ContentValuesBuilder idAsNull() {
            contentValues.putNull(Link.COL_ID);
            return this;
        }

        /**
         * Stored under the priority column, per Link.COL_ORDER.
         */
        public ContentValuesBuilder order(int order) {
            contentValues.put(Link.COL_ORDER, order);
            return this;
        }

        public ContentValuesBuilder orderAsNull() {
            contentValues.putNull(Link.COL_ORDER);
            return this;
        }

        public ContentValuesBuilder title(String title) {
            contentValues.put(Link.COL_TITLE, title);
            return this;
        }

        public ContentValuesBuilder titleAsNull() {
            contentValues.putNull(Link.COL_TITLE);
            return this;
        }

        public ContentValuesBuilder type(int type) {
            contentValues.put(Link.COL_TYPE, type);
            return this;
        }

        public ContentValuesBuilder typeAsNull() {
            contentValues.putNull(Link.COL_TYPE);
            return this;
        }

        public ContentValuesBuilder value(String value) {
            contentValues.put(Link.COL_VALUE, value);
            return this;
        }

        public ContentValuesBuilder valueAsNull() {
            contentValues.putNull(Link.COL_VALUE);
            return this;
        }
    }


    /**
     * All six columns must be in the cursor's projection, or getColumnIndexOrThrow throws
     * IllegalArgumentException for the missing name. Lookups are by name, so the column order of
     * the query does not matter. The cursor must already sit on a row.
     */
    public static final Func1<Cursor, Link> MAPPER = new Func1<Cursor, Link>() {
        @Override
        public Link call(Cursor cursor) {
            final int foreignIDIndex = cursor.getColumnIndexOrThrow(Link.COL_FOREIGN_ID);
            final int idIndex = cursor.getColumnIndexOrThrow(Link.COL_ID);
            final int orderIndex = cursor.getColumnIndexOrThrow(Link.COL_ORDER);
            final int titleIndex = cursor.getColumnIndexOrThrow(Link.COL_TITLE);
            final int typeIndex = cursor.getColumnIndexOrThrow(Link.COL_TYPE);
            final int valueIndex = cursor.getColumnIndexOrThrow(Link.COL_VALUE);
            final Link link = new Link();
            if (foreignIDIndex >= 0) {
                link.setForeignID(cursor.getString(foreignIDIndex));
            }
            if (idIndex >= 0) {
                link.setId(cursor.getString(idIndex));
            }
            if (orderIndex >= 0) {
                link.setOrder(cursor.getInt(orderIndex));
            }
            if (titleIndex >= 0) {
                link.setTitle(cursor.getString(titleIndex));
            }
            if (typeIndex >= 0) {
                link.setType(cursor.getInt(typeIndex));
            }
            if (valueIndex >= 0) {
                link.setValue(cursor.getString(valueIndex));
            }
            return link;
        }
    };
}
