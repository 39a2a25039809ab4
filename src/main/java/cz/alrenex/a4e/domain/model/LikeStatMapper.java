/*
 * Converts LikeStat to and from database rows using LikeStat's column constants. The builder
 * collects count and id into one ContentValues, and MAPPER builds a LikeStat from the cursor's
 * current row through its setters.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class LikeStatMapper {

    private LikeStatMapper() {
    }

    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * Setters chain on one shared ContentValues. The AsNull variants store NULL explicitly, and
     * build() returns that same instance.
     */
    public static class ContentValuesBuilder {

        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        public ContentValues build() {
            return contentValues;
        }

        public ContentValuesBuilder count(int count) {
            contentValues.put(LikeStat.COL_COUNT, count);
            return this;
        }

        public ContentValuesBuilder countAsNull() {
            contentValues.putNull(LikeStat.COL_COUNT);
            return this;
        }

        public ContentValuesBuilder id(String id) {
            contentValues.put(LikeStat.COL_ID, id);
            return this;
        }

        public ContentValuesBuilder idAsNull() {
            contentValues.putNull(LikeStat.COL_ID);
            return this;
        }
    }


    /**
     * Both columns are looked up by name on each call. The cursor must therefore include cnt and
     * _id, or getColumnIndexOrThrow throws IllegalArgumentException.
     */
    public static final Func1<Cursor, LikeStat> MAPPER = new Func1<Cursor, LikeStat>() {
        @Override
        public LikeStat call(Cursor cursor) {
            final int countIndex = cursor.getColumnIndexOrThrow(LikeStat.COL_COUNT);
            final int idIndex = cursor.getColumnIndexOrThrow(LikeStat.COL_ID);
            final LikeStat likeStat = new LikeStat();
            if (countIndex >= 0) {
                likeStat.setCount(cursor.getInt(countIndex));
            }
            if (idIndex >= 0) {
                likeStat.setId(cursor.getString(idIndex));
            }
            return likeStat;
        }
    };
}
