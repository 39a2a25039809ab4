/*
 * Converts between Image objects and rows of the images table, using the column constants on
 * Image. MAPPER reads the foreign id, id and priority columns of the current cursor row into a new
 * Image. The builder collects the same columns for writing, each as a value or an explicit NULL.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class ImageMapper {

    /**
     * The cursor must contain _id, priority and foreign_id; getColumnIndexOrThrow throws
     * IllegalArgumentException when any is absent.
     */
    public static final Func1<Cursor, Image> MAPPER = new Func1<Cursor, Image>() {
        @Override
        public final Image call(Cursor cursor) {
            final int foreignIDIndex = cursor.getColumnIndexOrThrow(Image.COL_FOREIGN_ID);
            final int idIndex = cursor.getColumnIndexOrThrow(Image.COL_ID);
            final int orderIndex = cursor.getColumnIndexOrThrow(Image.COL_ORDER);
            Image image = new Image();
            if (foreignIDIndex >= 0) image.foreignID = cursor.getString(foreignIDIndex);
            if (idIndex >= 0) image.id = cursor.getString(idIndex);
            // The priority column feeds the order field that compareTo sorts on.
            if (orderIndex >= 0) image.order = cursor.getInt(orderIndex);
            return image;
        }
    };

    private ImageMapper() {
    }

    /** Returns new instance of {@link ContentValues} builder object */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    public static class ContentValuesBuilder {

        private ContentValues contentValues;

        /**
         * Each builder gets its own empty ContentValues, so separate writes don't share values.
         */
        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /** Returns built instance of {@link ContentValues} */
        public ContentValues build() {
            return contentValues;
        }

        /** Sets value for foreignID */
        public ContentValuesBuilder foreignID(String foreignID) {
            // A second call replaces the earlier foreign id, since ContentValues keeps one value
            // per key.
            contentValues.put(Image.COL_FOREIGN_ID, foreignID);
            return this;
        }

        /** Adds field foreignID with null value */
        public ContentValuesBuilder foreignIDAsNull() {
            contentValues.putNull(Image.COL_FOREIGN_ID);
            return this;
        }

        /** Sets value for id */
        public ContentValuesBuilder id(String id) {
            contentValues.put(Image.COL_ID, id);
            return this;
        }

        /** Adds field id with null value */
        public ContentValuesBuilder idAsNull() {
            contentValues.putNull(Image.COL_ID);
            return this;
        }

        /** Sets value for order */
        public ContentValuesBuilder order(int order) {
            // The order value is written to the priority column, matching what MAPPER reads.
            contentValues.put(Image.COL_ORDER, order);
            return this;
        }

        /** Adds field order with null value */
        public ContentValuesBuilder orderAsNull() {
            contentValues.putNull(Image.COL_ORDER);
            return this;
        }

    }

}
