/*
 * Reads and writes rows of the group_track link table, taking column names from GroupTrackRelation
 * constants. MAPPER copies the group and track ids of the current cursor row into a new relation.
 * The builder collects the same two columns, as values or explicit NULLs, for an insert.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class GroupTrackRelationMapper {

    public static final Func1<Cursor, GroupTrackRelation> MAPPER = new Func1<Cursor, GroupTrackRelation>() {
        @Override
        public final GroupTrackRelation call(Cursor cursor) {
            // The cursor must include group_id and track_id, otherwise getColumnIndexOrThrow
            // throws IllegalArgumentException.
            final int groupIdIndex = cursor.getColumnIndexOrThrow(GroupTrackRelation.COL_GROUP_ID);
            final int trackIndex = cursor.getColumnIndexOrThrow(GroupTrackRelation.COL_TRACK_ID);
            GroupTrackRelation groupTrackRelation = new GroupTrackRelation();
            // The fields are package-private, which this same-package mapper writes directly.
            if (groupIdIndex >= 0) groupTrackRelation.groupId = cursor.getString(groupIdIndex);
            if (trackIndex >= 0) groupTrackRelation.trackId = cursor.getString(trackIndex);
            return groupTrackRelation;
        }
    };

    private GroupTrackRelationMapper() {
    }

    /** Returns new instance of {@link ContentValues} builder object */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    public static class ContentValuesBuilder {

        private ContentValues contentValues;

        /**
         * Each builder starts with its own empty ContentValues.
         */
        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /** Returns built instance of {@link ContentValues} */
        public ContentValues build() {
            return contentValues;
        }

        /** Sets value for groupId */
        public ContentValuesBuilder groupId(String groupId) {
            // A repeated call overwrites the earlier group id under the same key.
            contentValues.put(GroupTrackRelation.COL_GROUP_ID, groupId);
            return this;
        }

        /** Adds field groupId with null value */
        public ContentValuesBuilder groupIdAsNull() {
            // Stores an explicit NULL rather than leaving group_id out.
            contentValues.putNull(GroupTrackRelation.COL_GROUP_ID);
            return this;
        }

        /** Sets value for trackId */
        public ContentValuesBuilder trackId(String trackId) {
            contentValues.put(GroupTrackRelation.COL_TRACK_ID, trackId);
            return this;
        }

        /** Adds field trackId with null value */
        public ContentValuesBuilder trackIdAsNull() {
            contentValues.putNull(GroupTrackRelation.COL_TRACK_ID);
            return this;
        }

    }

}
