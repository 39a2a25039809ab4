/*
 * Reads and writes rows of the group_performer link table, taking column names from the constants
 * on GroupPerformerRelation so both classes stay in step. MAPPER copies the two id columns of the
 * current cursor row into a new relation object. The builder collects the same two columns for an
 * insert, each set to a value or to an explicit NULL.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class GroupPerformerRelationMapper {

    public static final Func1<Cursor, GroupPerformerRelation> MAPPER = new Func1<Cursor, GroupPerformerRelation>() {
        @Override
        public final GroupPerformerRelation call(Cursor cursor) {
            // Both group_id and performer_id must be in the cursor, or getColumnIndexOrThrow
            // throws IllegalArgumentException.
            final int groupIdIndex = cursor.getColumnIndexOrThrow(GroupPerformerRelation.COL_GROUP_ID);
            final int performerIdIndex = cursor.getColumnIndexOrThrow(GroupPerformerRelation.COL_PERFORMER_ID);
            GroupPerformerRelation groupPerformerRelation = new GroupPerformerRelation();
            // Writing the fields directly works because this mapper shares a package with the
            // relation's package-private fields.
            if (groupIdIndex >= 0) groupPerformerRelation.groupId = cursor.getString(groupIdIndex);
            if (performerIdIndex >= 0) groupPerformerRelation.performerId = cursor.getString(performerIdIndex);
            return groupPerformerRelation;
        }
    };

    private GroupPerformerRelationMapper() {
    }

    /** Returns new instance of {@link ContentValues} builder object */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    public static class ContentValuesBuilder {

        private ContentValues contentValues;

        /**
         * Each builder owns one fresh ContentValues, created here.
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
            // Calling this again replaces the earlier group id, since ContentValues keeps one
            // value per key.
            contentValues.put(GroupPerformerRelation.COL_GROUP_ID, groupId);
            return this;
        }

        /** Adds field groupId with null value */
        public ContentValuesBuilder groupIdAsNull() {
            // Puts an explicit NULL, which differs from never calling groupId, where the column is
            // absent.
            contentValues.putNull(GroupPerformerRelation.COL_GROUP_ID);
            return this;
        }

        /** Sets value for performerId */
        public ContentValuesBuilder performerId(String performerId) {
            contentValues.put(GroupPerformerRelation.COL_PERFORMER_ID, performerId);
            return this;
        }

        /** Adds field performerId with null value */
        public ContentValuesBuilder performerIdAsNull() {
            contentValues.putNull(GroupPerformerRelation.COL_PERFORMER_ID);
            return this;
        }

    }

}
