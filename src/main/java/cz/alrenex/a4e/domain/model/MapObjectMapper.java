/*
 * Converts MapObject instances to and from database rows. contentValues() returns a chainable
 * builder that fills one ContentValues with any subset of the nine columns, with latitude and
 * longitude stored as doubles. MAPPER builds a MapObject from the cursor's current row by
 * assigning its fields directly. Column names are string literals repeated in both halves, so
 * renaming a column means changing the setter, its AsNull twin and the MAPPER lookup together.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class MapObjectMapper {

    private MapObjectMapper() {
    }

    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * Each call writes or overwrites one key on the shared ContentValues and returns the builder.
     * Keys never set stay absent, while the AsNull setters store NULL explicitly.
     */
    public static class ContentValuesBuilder {

        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        public ContentValues build() {
            return contentValues;
        }

        /**
         * Stores the argument in the image column, the same column MAPPER reads back into the
         * image field.
         */
        public ContentValuesBuilder image(String uri) {
            contentValues.put("image", uri);
            return this;
        }

        public ContentValuesBuilder imageAsNull() {
            contentValues.putNull("image");
            return this;
        }

        public ContentValuesBuilder address(String address) {
            contentValues.put("address", address);
            return this;
        }

        public ContentValuesBuilder addressAsNull() {
            contentValues.putNull("address");
            return this;
        }

        /**
         * Uses the column name order_column, the same literal MAPPER reads back.
         */
        public ContentValuesBuilder order(int order) {
            contentValues.put("order_column", order);
            return this;
        }

        public ContentValuesBuilder orderAsNull() {
            contentValues.putNull("order_column");
            return this;
        }

        public ContentValuesBuilder trackId(String trackId) {
            contentValues.put("track_id", trackId);
            return this;
        }

        public ContentValuesBuilder trackIdAsNull() {
            contentValues.putNull("track_id");
            return this;
        }

        /**
         * Latitude and longitude go in as doubles and come back through getDouble, so no string
         * conversion is involved.
         */
        public ContentValuesBuilder latitude(double latitude) {
            contentValues.put("latitude", latitude);
            return this;
        }

        public ContentValuesBuilder latitudeAsNull() {
            contentValues.putNull("latitude");
            return this;
        }

        public ContentValuesBuilder name(String name) {
            contentValues.put("name", name);
            return this;
        }

        public ContentValuesBuilder nameAsNull() {
            contentValues.putNull("name");
            return this;
        }

        public ContentValuesBuilder id(String id) {
            contentValues.put("_id", id);
            return this;
        }

        public ContentValuesBuilder idAsNull() {
            contentValues.putNull("_id");
            return this;
        }

        public ContentValuesBuilder type(int type) {
            contentValues.put("type", type);
            return this;
        }

        public ContentValuesBuilder typeAsNull() {
            contentValues.putNull("type");
            return this;
        }

        public ContentValuesBuilder longitude(double longitude) {
            contentValues.put("longitude", longitude);
            return this;
        }

        public ContentValuesBuilder longitudeAsNull() {
            contentValues.putNull("longitude");
            return this;
        }
    }


    /**
     * All nine columns must appear in the cursor, or getColumnIndexOrThrow throws
     * IllegalArgumentException. Lookups are by name, so a query may select the columns in any
     * order. The cursor must already be on a row, and each call builds a new MapObject.
     */
    public static final Func1<Cursor, MapObject> MAPPER = new Func1<Cursor, MapObject>() {
        @Override
        public MapObject call(Cursor cursor) {
            final int uriIndex = cursor.getColumnIndexOrThrow("image");
            final int addressIndex = cursor.getColumnIndexOrThrow("address");
            final int orderIndex = cursor.getColumnIndexOrThrow("order_column");
            final int trackIdIndex = cursor.getColumnIndexOrThrow("track_id");
            final int latitudeIndex = cursor.getColumnIndexOrThrow("latitude");
            final int nameIndex = cursor.getColumnIndexOrThrow("name");
            final int idIndex = cursor.getColumnIndexOrThrow("_id");
            final int typeIndex = cursor.getColumnIndexOrThrow("type");
            final int longitudeIndex = cursor.getColumnIndexOrThrow("longitude");
            final MapObject mapObject = new MapObject();
            if (uriIndex >= 0) {
                mapObject.image = cursor.getString(uriIndex);
            }
            if (addressIndex >= 0) {
                mapObject.address = cursor.getString(addressIndex);
            }
            if (orderIndex >= 0) {
                mapObject.order = cursor.getInt(orderIndex);
            }
            if (trackIdIndex >= 0) {
                mapObject.trackId = cursor.getString(trackIdIndex);
            }
            if (latitudeIndex >= 0) {
                mapObject.latitude = cursor.getDouble(latitudeIndex);
            }
            if (nameIndex >= 0) {
                mapObject.name = cursor.getString(nameIndex);
            }
            if (idIndex >= 0) {
                mapObject.id = cursor.getString(idIndex);
            }
            if (typeIndex >= 0) {
                mapObject.type = cursor.getInt(typeIndex);
            }
            if (longitudeIndex >= 0) {
                mapObject.longitude = cursor.getDouble(longitudeIndex);
            }
            return mapObject;
        }
    };
}
