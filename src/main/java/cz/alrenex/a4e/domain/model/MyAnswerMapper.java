/*
 * Maps my_answers rows to MyAnswer objects through MAPPER, and builds ContentValues for the same
 * two columns through contentValues() and chained setters that end in build().
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

public final class MyAnswerMapper
{
    @SuppressWarnings("WeakerAccess")
    public static final rx.functions.Func1<Cursor, MyAnswer> MAPPER = new rx.functions.Func1<Cursor, MyAnswer>()
    {
        @Override
        public MyAnswer call(Cursor c)
        {
            // Both lookups throw IllegalArgumentException when their column is missing, so a query
            // must select questionnaire_id and answer_id even if only one is wanted.
            int questionnaireIdColumnIndex = c.getColumnIndexOrThrow("questionnaire_id");
            int answerIdColumnIndex = c.getColumnIndexOrThrow("answer_id");

            final MyAnswer myAnswer = new MyAnswer();
            if (questionnaireIdColumnIndex >= 0)
                myAnswer.questionnaireId = c.getString(questionnaireIdColumnIndex);
            if (answerIdColumnIndex >= 0) myAnswer.answerId = c.getString(answerIdColumnIndex);
            return myAnswer;
        }
    };

    private MyAnswerMapper()
    {
    }

    public static ContentValuesBuilder contentValues()
    {
        return new ContentValuesBuilder();
    }

    public static class ContentValuesBuilder
    {
        private ContentValues contentValues;

        private ContentValuesBuilder()
        {
            contentValues = new ContentValues();
        }

        /**
         * Returns the builder's own ContentValues, not a copy, so later setter calls still modify
         * it.
         */
        public ContentValues build()
        {
            return contentValues;
        }

        /**
         * A null value puts a null entry, just as questionnaireIdAsNull() does. A repeated call
         * replaces the earlier value for the column.
         */
        public ContentValuesBuilder questionnaireId(String value)
        {
            contentValues.put("questionnaire_id", value);
            return this;
        }

        public ContentValuesBuilder questionnaireIdAsNull()
        {
            contentValues.putNull("questionnaire_id");
            return this;
        }

        public ContentValuesBuilder answerId(String value)
        {
            contentValues.put("answer_id", value);
            return this;
        }

        public ContentValuesBuilder answerIdAsNull()
        {
            contentValues.putNull("answer_id");
            return this;
        }
    }

}
