/*
 * Turns session_tag rows into SessionTagRelation objects and builds ContentValues for them, naming
 * columns through the SessionTagRelation constants.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class SessionTagRelationMapper {
  public static final Func1<Cursor, SessionTagRelation> MAPPER = new Func1<Cursor, SessionTagRelation>() {
    @Override
    public final SessionTagRelation call(Cursor cursor) {
      // Both the session id and tag id columns must be in the cursor; getColumnIndexOrThrow throws
      // IllegalArgumentException otherwise, before any model is created.
      int sessionIdIndex = cursor.getColumnIndexOrThrow(SessionTagRelation.COL_SESSION_ID);
      int tagIdIndex = cursor.getColumnIndexOrThrow(SessionTagRelation.COL_TAG_ID);
      SessionTagRelation model = new SessionTagRelation();
      if (sessionIdIndex >= 0) {
        model.sessionId = cursor.getString(sessionIdIndex);
      }
      if (tagIdIndex >= 0) {
        model.tagId = cursor.getString(tagIdIndex);
      }
      return model;
    }
  };

  private SessionTagRelationMapper() {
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
     * Hands out the builder's own ContentValues rather than a copy, so later setter calls still
     * show in it.
     */
    public ContentValues build() {
      return contentValues;
    }

    public ContentValuesBuilder sessionId(String value) {
      contentValues.put(SessionTagRelation.COL_SESSION_ID, value);
      return this;
    }

    /**
     * Writes SQL NULL into session_id; since ContentValues holds one value per column, this
     * replaces a value set earlier by sessionId, and the reverse also holds.
     */
    public ContentValuesBuilder sessionIdAsNull() {
      contentValues.putNull(SessionTagRelation.COL_SESSION_ID);
      return this;
    }

    public ContentValuesBuilder tagId(String value) {
      contentValues.put(SessionTagRelation.COL_TAG_ID, value);
      return this;
    }

    public ContentValuesBuilder tagIdAsNull() {
      contentValues.putNull(SessionTagRelation.COL_TAG_ID);
      return this;
    }
  }
}
