/*
 * Converts between Track and database rows. MAPPER reads the current cursor row into a new Track,
 * and the builder from contentValues() collects column values for an insert or update. Both sides
 * use the same column names, so a value written with a builder setter is read back by MAPPER into
 * the matching field. The mapper keeps no state of its own between calls.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

@SuppressWarnings("unused")
public final class TrackMapper {

    private TrackMapper() {
        // This class isn't instantiable
    }

    public static final Func1<Cursor, Track> MAPPER = new Func1<Cursor, Track>() {
        @Override
        public final Track call(final Cursor cursor) {
            // The color and name columns are required, because getColumnIndexOrThrow raises
            // IllegalArgumentException if either is missing. The other columns use getColumnIndex,
            // which returns -1 when a column is absent; the guards below then leave those fields
            // unset, so a projection may omit them.
            final int descriptionIndex = cursor.getColumnIndex("track_description");
            final int colorIndex = cursor.getColumnIndexOrThrow("color");
            final int orderIndex = cursor.getColumnIndex("col_order");
            final int nameIndex = cursor.getColumnIndexOrThrow("name");
            final int networkingOnlyIndex = cursor.getColumnIndex("networking_only");
            final int idIndex = cursor.getColumnIndex("_id");

            final Track track = new Track();
            if (descriptionIndex >= 0) {
                track.description = cursor.getString(descriptionIndex);
            }

            if (colorIndex >= 0) {
                track.color = cursor.getString(colorIndex);
            }

            if (orderIndex >= 0) {
                track.order = cursor.getInt(orderIndex);
            }

            if (nameIndex >= 0) {
                track.name = cursor.getString(nameIndex);
            }

            if (networkingOnlyIndex >= 0) {
                // Only a stored 1 gives true; 0, or any other integer such as 2, gives false. This
                // matches the builder, whose boolean SQLite stores as 1 or 0.
                track.networkingOnly = cursor.getInt(networkingOnlyIndex) == 1;
            }

            if (idIndex >= 0) {
                track.id = cursor.getString(idIndex);
            }

            return track;
        }
    };

    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * It can be obtained only through contentValues(). Each setter adds or replaces one key and
     * returns this for chaining.
     */
    public static class ContentValuesBuilder {
        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * Returns the builder's own ContentValues rather than a copy, so setters called after
         * build still change the returned object.
         */
        public ContentValues build() {
            return contentValues;
        }

        @SuppressWarnings("UnusedDeclaration")
        public ContentValuesBuilder description(final String description) {
            contentValues.put("track_description", description);
            return this;
        }

        /**
         * Unlike leaving the key out, an explicit null makes an update write NULL into the column,
         * while an absent key leaves the column as it is.
         */
        public ContentValuesBuilder descriptionAsNull() {
            contentValues.putNull("track_description");
            return this;
        }

        @SuppressWarnings("UnusedDeclaration")
        public ContentValuesBuilder color(final String color) {
            contentValues.put("color", color);
            return this;
        }

        public ContentValuesBuilder colorAsNull() {
            contentValues.putNull("color");
            return this;
        }

        @SuppressWarnings("UnusedDeclaration")
        public ContentValuesBuilder order(final int order) {
            contentValues.put("col_order", order);
            return this;
        }

        public ContentValuesBuilder orderAsNull() {
            contentValues.putNull("col_order");
            return this;
        }

        @SuppressWarnings("UnusedDeclaration")
        public ContentValuesBuilder name(final String name) {
            contentValues.put("name", name);
            return this;
        }

        public ContentValuesBuilder nameAsNull() {
            contentValues.putNull("name");
            return this;
        }

        @SuppressWarnings("UnusedDeclaration")
        public ContentValuesBuilder networkingOnly(final boolean networkingOnly) {
            contentValues.put("networking_only", networkingOnly);
            return this;
        }

        public ContentValuesBuilder networkingOnlyAsNull() {
            contentValues.putNull("networking_only");
            return this;
        }

        @SuppressWarnings("UnusedDeclaration")
        public ContentValuesBuilder id(final String id) {
            contentValues.put("_id", id);
            return this;
        }

        public ContentValuesBuilder idAsNull() {
            contentValues.putNull("_id");
            return this;
        }
    }
}
