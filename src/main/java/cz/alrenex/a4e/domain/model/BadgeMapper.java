/*
 * Converts badges table rows into Badge objects and builds ContentValues for writing them, using
 * the column names declared on Badge.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class BadgeMapper {

    private BadgeMapper() {
    }

    /**
     * Maps the cursor's current row; getColumnIndexOrThrow throws IllegalArgumentException if the
     * badge or _id column is missing from the query.
     */
    public static final Func1<Cursor, Badge> MAPPER = new Func1<Cursor, Badge>() {
        @Override
        public Badge call(Cursor cursor) {
            final int columnIndexOrThrow_badge = cursor.getColumnIndexOrThrow(Badge.COL_BADGE);
            final int columnIndexOrThrow_id = cursor.getColumnIndexOrThrow(Badge.COL_ID);
            final Badge badge = new Badge();

            // setTag is the setter for the badge text field.
            if (columnIndexOrThrow_badge >= 0)
                badge.setTag(cursor.getString(columnIndexOrThrow_badge));
            if (columnIndexOrThrow_id >= 0) badge.setId(cursor.getString(columnIndexOrThrow_id));
            return badge;
        }
    };

    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * Fluent builder over a single ContentValues: each setter puts one column and returns this.
     * build() hands back that same instance, and columns never set are simply absent.
     */
    public static class ContentValuesBuilder {
        private ContentValues contentValues = new ContentValues();

        private ContentValuesBuilder() {
        }

        public ContentValues build() {
            return contentValues;
        }

        public ContentValuesBuilder badge(String badge) {
            this.contentValues.put(Badge.COL_BADGE, badge);
            return this;
        }

        public ContentValuesBuilder badgeAsNull() {
            this.contentValues.putNull(Badge.COL_BADGE);
            return this;
        }

        public ContentValuesBuilder id(String id) {
            this.contentValues.put(Badge.COL_ID, id);
            return this;
        }

        public ContentValuesBuilder idAsNull() {
            this.contentValues.putNull(Badge.COL_ID);
            return this;
        }
    }
}
