/*
 * Converts between UserBadgeRelation and rows that hold a user id and a tag id. MAPPER copies both
 * columns of the current cursor row into a new object, and the builder gathers the same two
 * columns for an insert or update. Column names come from the constants on UserBadgeRelation, so
 * reading and writing stay aligned.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

@SuppressWarnings("unused")
public final class UserBadgeRelationMapper {
    private UserBadgeRelationMapper() {
        // This class isn't instantiable
    }

    public static final Func1<Cursor, UserBadgeRelation> MAPPER = new Func1<Cursor, UserBadgeRelation>() {
        @Override
        public final UserBadgeRelation call(final Cursor cursor) {
            // Both columns are required, because a cursor lacking either one makes
            // getColumnIndexOrThrow raise IllegalArgumentException.
            final int userIdIndex = cursor.getColumnIndexOrThrow(UserBadgeRelation.COL_USER_ID);
            final int tagIdIndex = cursor.getColumnIndexOrThrow(UserBadgeRelation.COL_TAG_ID);

            final UserBadgeRelation userTag = new UserBadgeRelation();
            if (userIdIndex >= 0) {
                userTag.userId = cursor.getString(userIdIndex);
            }

            if (tagIdIndex >= 0) {
                userTag.tagId = cursor.getString(tagIdIndex);
            }

            return userTag;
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
         * Returns the same ContentValues each time. Calling userId twice keeps only the last
         * value, since ContentValues maps each key to one value.
         */
        public ContentValues build() {
            return contentValues;
        }

        @SuppressWarnings("UnusedDeclaration")
        public ContentValuesBuilder userId(final String userId) {
            contentValues.put(UserBadgeRelation.COL_USER_ID, userId);
            return this;
        }

        public ContentValuesBuilder userIdAsNull() {
            contentValues.putNull(UserBadgeRelation.COL_USER_ID);
            return this;
        }

        @SuppressWarnings("UnusedDeclaration")
        public ContentValuesBuilder tagId(final String tagId) {
            contentValues.put(UserBadgeRelation.COL_TAG_ID, tagId);
            return this;
        }

        public ContentValuesBuilder tagIdAsNull() {
            contentValues.putNull(UserBadgeRelation.COL_TAG_ID);
            return this;
        }
    }


}
