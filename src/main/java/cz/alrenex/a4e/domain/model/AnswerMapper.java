/*
 * Maps Answer rows between a SQLite cursor and ContentValues using the columns questionnaire_id,
 * _id, text and priority. MAPPER reads the cursor's current row into a new Answer, and
 * contentValues() returns a fluent builder that fills ContentValues for writing. The Answer field
 * order is stored in the priority column, so both directions must keep that pairing.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class AnswerMapper {

    private AnswerMapper() {
    }

    /**
     * Reads only the row the cursor is positioned on. getColumnIndexOrThrow throws
     * IllegalArgumentException if any of the four columns is missing from the query, so the
     * projection must include all of them.
     */
    public static final Func1<Cursor, Answer> MAPPER = new Func1<Cursor, Answer>() {
        @Override
        public Answer call(Cursor cursor) {
            final int columnIndexOrThrow_questionnaireId = cursor.getColumnIndexOrThrow("questionnaire_id");
            final int columnIndexOrThrow_id = cursor.getColumnIndexOrThrow("_id");
            final int columnIndexOrThrow_text = cursor.getColumnIndexOrThrow("text");
            final int columnIndexOrThrow_order = cursor.getColumnIndexOrThrow("priority");
            final Answer answer = new Answer();

            if (columnIndexOrThrow_questionnaireId >= 0)
                answer.questionnaireId = cursor.getString(columnIndexOrThrow_questionnaireId);
            if (columnIndexOrThrow_id >= 0) answer.id = cursor.getString(columnIndexOrThrow_id);
            if (columnIndexOrThrow_text >= 0)
                answer.text = cursor.getString(columnIndexOrThrow_text);
            if (columnIndexOrThrow_order >= 0)
                answer.order = cursor.getInt(columnIndexOrThrow_order);
            return answer;
        }
    };

    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * Each setter writes one column and returns the builder for chaining. build() hands back the
     * same underlying ContentValues, so later setter calls still change it. Columns never set are
     * absent from the result rather than null.
     */
    public static class ContentValuesBuilder {
        private ContentValues contentValues = new ContentValues();

        private ContentValuesBuilder() {
        }

        public ContentValues build() {
            return contentValues;
        }

        public ContentValuesBuilder questionnaireId(String questionnaireId) {
            this.contentValues.put("questionnaire_id", questionnaireId);
            return this;
        }

        public ContentValuesBuilder questionnaireIdAsNull() {
            this.contentValues.putNull("questionnaire_id");
            return this;
        }

        public ContentValuesBuilder id(String id) {
            this.contentValues.put("_id", id);
            return this;
        }

        public ContentValuesBuilder idAsNull() {
            this.contentValues.putNull("_id");
            return this;
        }

        public ContentValuesBuilder text(String text) {
            this.contentValues.put("text", text);
            return this;
        }

        public ContentValuesBuilder textAsNull() {
            this.contentValues.putNull("text");
            return this;
        }

        public ContentValuesBuilder order(int order) {
            this.contentValues.put("priority", order);
            return this;
        }

        public ContentValuesBuilder orderAsNull() {
            this.contentValues.putNull("priority");
            return this;
        }
    }
}
