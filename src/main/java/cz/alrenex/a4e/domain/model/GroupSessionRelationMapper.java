/*
 * Reads and writes rows of the group_session link table, using the column constants on
 * GroupSessionRelation on both sides. MAPPER turns the current cursor row into a new relation
 * holding the two ids. The builder gathers the same two columns, as values or explicit NULLs, for
 * writing.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class GroupSessionRelationMapper {

    public static final Func1<Cursor, GroupSessionRelation> MAPPER = new Func1<Cursor, GroupSessionRelation>() {
        @Override
        public final GroupSessionRelation call(Cursor cursor) {
            // Both link columns must be in the cursor; getColumnIndexOrThrow throws
            // IllegalArgumentException for a missing one.
            final int groupIdIndex = cursor.getColumnIndexOrThrow(GroupSessionRelation.COL_GROUP_ID);
            final int sessionIdIndex = cursor.getColumnIndexOrThrow(GroupSessionRelation.COL_SESSION_ID);
            GroupSessionRelation groupSessionRelation = new GroupSessionRelation();
            // Direct field access relies on this mapper being in the same package as
            // GroupSessionRelation.
            if (groupIdIndex >= 0) groupSessionRelation.groupId = cursor.getString(groupIdIndex);
            if (sessionIdIndex >= 0) groupSessionRelation.sessionId = cursor.getString(sessionIdIndex);
            return groupSessionRelation;
        }
    };

    private GroupSessionRelationMapper() {
    }

    /** Returns new instance of {@link ContentValues} builder object */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    public static class ContentValuesBuilder {

        private ContentValues contentValues;

        /**
         * A new empty ContentValues per builder keeps separate inserts independent.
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
            // Setting the group id twice keeps only the last value, since ContentValues keys are
            // unique.
            contentValues.put(GroupSessionRelation.COL_GROUP_ID, groupId);
            return this;
        }

        /** Adds field groupId with null value */
        public ContentValuesBuilder groupIdAsNull() {
            // An explicit NULL; omitting the call leaves the column out instead.
            contentValues.putNull(GroupSessionRelation.COL_GROUP_ID);
            return this;
        }

        /** Sets value for sessionId */
        public ContentValuesBuilder sessionId(String sessionId) {
            contentValues.put(GroupSessionRelation.COL_SESSION_ID, sessionId);
            return this;
        }

        /** Adds field sessionId with null value */
        public ContentValuesBuilder sessionIdAsNull() {
            contentValues.putNull(GroupSessionRelation.COL_SESSION_ID);
            return this;
        }

    }

}
