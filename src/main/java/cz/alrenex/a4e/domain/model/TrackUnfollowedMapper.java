/*
 * Converts between TrackUnfollowed and rows of its table. MAPPER reads the unfollowed_track_id
 * column of the current cursor row, and the builder collects that column for an insert or update.
 * Both use the COL_TRACK_ID constant, so renaming the column there changes both directions.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

@SuppressWarnings("unused")
public final class TrackUnfollowedMapper {
    private TrackUnfollowedMapper() {
        // This class isn't instantiable
    }

    public static final Func1<Cursor, TrackUnfollowed> MAPPER = new Func1<Cursor, TrackUnfollowed>() {
        @Override
        public final TrackUnfollowed call(final Cursor cursor) {
            // The column is required: if the cursor lacks it, getColumnIndexOrThrow raises
            // IllegalArgumentException before any object is built.
            final int trackIdIndex = cursor.getColumnIndexOrThrow(TrackUnfollowed.COL_TRACK_ID);

            final TrackUnfollowed trackUnfollowed = new TrackUnfollowed();
            if (trackIdIndex >= 0) {
                trackUnfollowed.trackId = cursor.getString(trackIdIndex);
            }

            return trackUnfollowed;
        }
    };

    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    public static class ContentValuesBuilder {
        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * Returns the live ContentValues, not a copy.
         */
        public ContentValues build() {
            return contentValues;
        }

        @SuppressWarnings("UnusedDeclaration")
        public ContentValuesBuilder trackId(final String trackId) {
            contentValues.put(TrackUnfollowed.COL_TRACK_ID, trackId);
            return this;
        }

        public ContentValuesBuilder trackIdAsNull() {
            contentValues.putNull(TrackUnfollowed.COL_TRACK_ID);
            return this;
        }
    }
}
