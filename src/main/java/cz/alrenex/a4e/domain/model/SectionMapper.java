/*
 * Converts between Section objects and database rows with the columns order_column, _id and title.
 * MAPPER reads the cursor's current row into a new Section, and ContentValuesBuilder gathers
 * values for an insert or update. The column names are repeated as string literals in both halves,
 * so renaming a column means changing every occurrence.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class SectionMapper {

	public static final Func1<Cursor, Section> MAPPER = new Func1<Cursor, Section>() {
		public Section call(Cursor cursor) {
			// getColumnIndexOrThrow throws IllegalArgumentException if the query did not select
			// the column.
			final int orderIndex = cursor.getColumnIndexOrThrow("order_column");
			final int idIndex = cursor.getColumnIndexOrThrow("_id");
			final int titleIndex = cursor.getColumnIndexOrThrow("title");
			final Section section = new Section();

			if (orderIndex >= 0) {
				section.order = cursor.getInt(orderIndex);
			}
			if (idIndex >= 0) {
				section.id = cursor.getString(idIndex);
			}
			if (titleIndex >= 0) {
				section.title = cursor.getString(titleIndex);
			}
			return section;
		}
	};

	private SectionMapper() {
		// No instances.
	}

	public static ContentValuesBuilder contentValues() {
		return new ContentValuesBuilder();
	}

	public static class ContentValuesBuilder {
		private ContentValues contentValues;

		private ContentValuesBuilder() {
			super();
			contentValues = new ContentValues();
		}

		/**
		 * Returns the builder's own ContentValues, not a copy, so later setter calls still change
		 * the returned object.
		 */
		public ContentValues build() {
			return contentValues;
		}

		public ContentValuesBuilder order(int order) {
			contentValues.put("order_column", order);
			return this;
		}

		public ContentValuesBuilder orderAsNull() {
			contentValues.putNull("order_column");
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
}
