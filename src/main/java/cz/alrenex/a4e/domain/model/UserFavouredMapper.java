/*
 * Converts between UserFavoured and rows holding a single fav_user_id column. MAPPER reads that
 * column into userId, and the builder writes it for an insert or update.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

@SuppressWarnings({"unused", "UnusedDeclaration"})
public final class UserFavouredMapper {

    private UserFavouredMapper() {
        // This class isn't instantiable
    }

    public static final Func1<Cursor, UserFavoured> MAPPER = new Func1<Cursor, UserFavoured>() {
        @Override
        public final UserFavoured call(final Cursor cursor) {
            // The column is optional here. getColumnIndex returns -1 when the column is absent,
            // and userId is then left unset instead of the call failing.
            final int addedIdIndex = cursor.getColumnIndex("fav_user_id");

            final UserFavoured userFavoured = new UserFavoured();

            if (addedIdIndex >= 0) {
                userFavoured.userId = cursor.getString(addedIdIndex);
            }

            return userFavoured;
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

        public ContentValues build() {
            return contentValues;
        }

        @SuppressWarnings("UnusedDeclaration")
        public ContentValuesBuilder userId(final String userId) {
            contentValues.put("fav_user_id", userId);
            return this;
        }

        /**
         * Puts an explicit null, so an update clears the column, whereas never calling userId
         * leaves the key out of the values.
         */
        public ContentValuesBuilder userIdAsNull() {
            contentValues.putNull("fav_user_id");
            return this;
        }
    }



}
