/*
 * Converts between rows of the questionnaires table and Questionnaire objects. MAPPER reads the
 * current row of a Cursor into a new object, and ContentValuesBuilder collects column values for
 * an insert or update. Both sides use the COL_ constants, so the column names stay in step.
 * Boolean flags are written as booleans and read back as integers tested against 1. answers,
 * myAnswers and order are neither written nor read here.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class QuestionnaireMapper {

	/**
	 * Reads only the row the cursor currently points at, so the caller must position the cursor
	 * first. getColumnIndexOrThrow throws IllegalArgumentException when a column is absent from
	 * the query.
	 */
	public static final Func1<Cursor, Questionnaire> MAPPER = new Func1<Cursor, Questionnaire>() {
		public Questionnaire call(Cursor cursor) {
			final int foreignIdIndex = cursor.getColumnIndexOrThrow(Questionnaire.COL_FOREIGN_ID);
			final int isLockedIndex = cursor.getColumnIndexOrThrow(Questionnaire.COL_IS_LOCKED);
			final int isImmediateIndex = cursor.getColumnIndexOrThrow(Questionnaire.COL_IS_IMMEDIATE);
			final int questionIndex = cursor.getColumnIndexOrThrow(Questionnaire.COL_QUESTION);
			final int hasPublicAnswersIndex = cursor.getColumnIndexOrThrow(Questionnaire.COL_HAS_PUBLIC_ANSWERS);
			final int idIndex = cursor.getColumnIndexOrThrow(Questionnaire.COL_ID);
			final int typeIndex = cursor.getColumnIndexOrThrow(Questionnaire.COL_TYPE);
			final int titleIndex = cursor.getColumnIndexOrThrow(Questionnaire.COL_TITLE);
			final int isDefaultIndex = cursor.getColumnIndexOrThrow(Questionnaire.COL_IS_DEFAULT);
			final Questionnaire questionnaire = new Questionnaire();

			if (foreignIdIndex >= 0) {
				questionnaire.foreignId = cursor.getString(foreignIdIndex);
			}
			if (isLockedIndex >= 0) {
				// Any stored value other than 1, including 0, gives false.
				questionnaire.isLocked = cursor.getInt(isLockedIndex) == 1;
			}
			if (isImmediateIndex >= 0) {
				questionnaire.isImmediate = cursor.getInt(isImmediateIndex) == 1;
			}
			if (questionIndex >= 0) {
				questionnaire.question = cursor.getString(questionIndex);
			}
			if (hasPublicAnswersIndex >= 0) {
				questionnaire.hasPublicAnswers = cursor.getInt(hasPublicAnswersIndex) == 1;
			}
			if (idIndex >= 0) {
				questionnaire.id = cursor.getString(idIndex);
			}
			if (typeIndex >= 0) {
				questionnaire.type = cursor.getInt(typeIndex);
			}
			if (titleIndex >= 0) {
				questionnaire.title = cursor.getString(titleIndex);
			}
			if (isDefaultIndex >= 0) {
				questionnaire.isDefault = cursor.getInt(isDefaultIndex) == 1;
			}
			return questionnaire;
		}
	};

	private QuestionnaireMapper() {
		// No instances.
	}

	public static ContentValuesBuilder contentValues() {
		return new ContentValuesBuilder();
	}

	/**
	 * A fluent builder over one ContentValues, where each setter puts one column. A second call
	 * for the same column replaces the first. The AsNull variants store an explicit NULL, which an
	 * update writes to the row, whereas a column that is never set is left out entirely.
	 */
	public static class ContentValuesBuilder {
		private ContentValues contentValues;

		private ContentValuesBuilder() {
			super();
			contentValues = new ContentValues();
		}

		/**
		 * Returns the builder's own ContentValues rather than a copy, so setters called after
		 * build still change the returned object.
		 */
		public ContentValues build() {
			return this.contentValues;
		}

		public ContentValuesBuilder foreignId(String foreignId) {
			contentValues.put(Questionnaire.COL_FOREIGN_ID, foreignId);
			return this;
		}

		public ContentValuesBuilder foreignIdAsNull() {
			contentValues.putNull(Questionnaire.COL_FOREIGN_ID);
			return this;
		}

		public ContentValuesBuilder isLocked(boolean isLocked) {
			// ContentValues keeps a Boolean here, which SQLite stores as 1 or 0; this matches the
			// == 1 test in MAPPER.
			contentValues.put(Questionnaire.COL_IS_LOCKED, isLocked);
			return this;
		}

		public ContentValuesBuilder isLockedAsNull() {
			contentValues.putNull(Questionnaire.COL_IS_LOCKED);
			return this;
		}

		public ContentValuesBuilder isImmediate(boolean isImmediate) {
			contentValues.put(Questionnaire.COL_IS_IMMEDIATE, isImmediate);
			return this;
		}

		public ContentValuesBuilder isImmediateAsNull() {
			contentValues.putNull(Questionnaire.COL_IS_IMMEDIATE);
			return this;
		}

		public ContentValuesBuilder question(String question) {
			contentValues.put(Questionnaire.COL_QUESTION, question);
			return this;
		}

		public ContentValuesBuilder questionAsNull() {
			contentValues.putNull(Questionnaire.COL_QUESTION);
			return this;
		}

		public ContentValuesBuilder hasPublicAnswers(boolean hasPublicAnswers) {
			contentValues.put(Questionnaire.COL_HAS_PUBLIC_ANSWERS, hasPublicAnswers);
			return this;
		}

		public ContentValuesBuilder hasPublicAnswersAsNull() {
			contentValues.putNull(Questionnaire.COL_HAS_PUBLIC_ANSWERS);
			return this;
		}

		public ContentValuesBuilder id(String id) {
			contentValues.put(Questionnaire.COL_ID, id);
			return this;
		}

		public ContentValuesBuilder idAsNull() {
			contentValues.putNull(Questionnaire.COL_ID);
			return this;
		}

		public ContentValuesBuilder type(int type) {
			contentValues.put(Questionnaire.COL_TYPE, type);
			return this;
		}

		public ContentValuesBuilder typeAsNull() {
			contentValues.putNull(Questionnaire.COL_TYPE);
			return this;
		}

		public ContentValuesBuilder title(String title) {
			contentValues.put(Questionnaire.COL_TITLE, title);
			return this;
		}

		public ContentValuesBuilder titleAsNull() {
			contentValues.putNull(Questionnaire.COL_TITLE);
			return this;
		}

		public ContentValuesBuilder isDefault(boolean isDefault) {
			contentValues.put(Questionnaire.COL_IS_DEFAULT, isDefault);
			return this;
		}

		public ContentValuesBuilder isDefaultAsNull() {
			contentValues.putNull(Questionnaire.COL_IS_DEFAULT);
			return this;
		}
	}
}
