/*
 * Maps tags table rows to Tag objects and builds ContentValues for them; the order field is
 * neither read nor written, so mapped tags keep order 0.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class TagMapper {
  public static final Func1<Cursor, Tag> MAPPER = new Func1<Cursor, Tag>() {
    @Override
    public final Tag call(Cursor cursor) {
      // Both _id and tag are required; getColumnIndexOrThrow throws IllegalArgumentException if
      // the cursor lacks either.
      int idIndex = cursor.getColumnIndexOrThrow(Tag.COL_ID);
      int tagIndex = cursor.getColumnIndexOrThrow(Tag.COL_TAG);
      Tag model = new Tag();
      if (idIndex >= 0) {
        model.id = cursor.getString(idIndex);
      }
      if (tagIndex >= 0) {
        model.tag = cursor.getString(tagIndex);
      }
      return model;
    }
  };

  private TagMapper() {
  }

  public static ContentValuesBuilder contentValues() {
    return new ContentValuesBuilder();
  }

  public static class ContentValuesBuilder {

    private ContentValues contentValues;

    private ContentValuesBuilder() {
      contentValues = new ContentValues();
    }

    /**
     * Returns the builder's own ContentValues instance, so setters called after build still change
     * the returned object.
     */
    public ContentValues build() {
      return contentValues;
    }

    public ContentValuesBuilder id(String value) {
      contentValues.put(Tag.COL_ID, value);
      return this;
    }

    /**
     * Stores SQL NULL for _id, overriding any earlier id call on this builder.
     */
    public ContentValuesBuilder idAsNull() {
      contentValues.putNull(Tag.COL_ID);
      return this;
    }

    public ContentValuesBuilder tag(String value) {
      contentValues.put(Tag.COL_TAG, value);
      return this;
    }

    public ContentValuesBuilder tagAsNull() {
      contentValues.putNull(Tag.COL_TAG);
      return this;
    }
  }
}
