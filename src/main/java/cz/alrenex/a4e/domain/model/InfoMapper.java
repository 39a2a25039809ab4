/*
 * Maps Info records to and from database rows. The nested builder collects column/value pairs into
 * one ContentValues for an insert or update. MAPPER turns the current row of a Cursor into a new
 * Info. Both halves spell out the same five column names as literals, so renaming a column means
 * changing the setter, its AsNull twin and the MAPPER lookup together. A builder can only be
 * obtained through contentValues(), because its constructor is private.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class InfoMapper {

    private InfoMapper() {
    }

    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * Each setter writes one key into the shared ContentValues and returns the same builder, so
     * calls chain. Setting a key twice keeps the last value. The AsNull variants store an explicit
     * SQL NULL instead of leaving the column out.
     */
    public static class ContentValuesBuilder {

        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * Returns the held instance itself, so setter calls made after build() still change the
         * values already returned.
         */
        public ContentValues build() {
            return contentValues;
        }

        public ContentValuesBuilder order(int order) {
            contentValues.put("order_collumn", order);
            return this;
        }

        public ContentValuesBuilder orderAsNull() {
            contentValues.putNull("order_collumn");
            return this;
        }

        public ContentValuesBuilder sectionId(String sectionId) {
            contentValues.put("section_id", sectionId);
            return this;
        }

        public ContentValuesBuilder sectionIdAsNull() {
            contentValues.putNull("section_id");
            return this;
        }

        public ContentValuesBuilder text(String text) {
            contentValues.put("text_collumn", text);
            return this;
        }

        public ContentValuesBuilder textAsNull() {
            contentValues.putNull("text_collumn");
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

        public ContentValuesBuilder title(String title) {
            contentValues.put("title", title);
            return this;
        }

        public ContentValuesBuilder titleAsNull() {
            contentValues.putNull("title");
            return this;
        }
    }


    /**
     * Columns are looked up by name, so the column order of the query does not matter.
     * getColumnIndexOrThrow throws IllegalArgumentException when any of the five columns is
     * missing from the projection. The cursor must already be positioned on a row.
     */
    public static final Func1<Cursor, Info> MAPPER = new Func1<Cursor, Info>() {
        @Override
        public Info call(Cursor cursor) {
            final int orderIndex = cursor.getColumnIndexOrThrow("order_collumn");
            final int sectionIdIndex = cursor.getColumnIndexOrThrow("section_id");
            final int textIndex = cursor.getColumnIndexOrThrow("text_collumn");
            final int idIndex = cursor.getColumnIndexOrThrow("_id");
            final int titleIndex = cursor.getColumnIndexOrThrow("title");
            final Info info = new Info();
            if (orderIndex >= 0) {
                info.order = cursor.getInt(orderIndex);
            }
            if (sectionIdIndex >= 0) {
                info.sectionId = cursor.getString(sectionIdIndex);
            }
            if (textIndex >= 0) {
                info.text = cursor.getString(textIndex);
            }
            if (idIndex >= 0) {
                info.id = cursor.getString(idIndex);
            }
            if (titleIndex >= 0) {
                info.title = cursor.getString(titleIndex);
            }
            return info;
        }
    };
}
