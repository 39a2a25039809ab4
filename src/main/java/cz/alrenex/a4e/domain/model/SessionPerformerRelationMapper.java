/*
 * Converts session_performer rows into SessionPerformerRelation objects and builds ContentValues
 * for them, using the column constants declared on SessionPerformerRelation so that reads and
 * writes name the same columns.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class SessionPerformerRelationMapper {
  public static final Func1<Cursor, SessionPerformerRelation> MAPPER = new Func1<Cursor, SessionPerformerRelation>() {
    @Override
    public final SessionPerformerRelation call(Cursor cursor) {
      // Both columns are mandatory: getColumnIndexOrThrow throws IllegalArgumentException when
      // either is missing, so any index it returns is non-negative.
      int performerIdIndex = cursor.getColumnIndexOrThrow(SessionPerformerRelation.COL_PERFORMER_ID);
      int sessionIdIndex = cursor.getColumnIndexOrThrow(SessionPerformerRelation.COL_SESSION_ID);
      SessionPerformerRelation model = new SessionPerformerRelation();
      if (performerIdIndex >= 0) {
        model.performerId = cursor.getString(performerIdIndex);
      }
      if (sessionIdIndex >= 0) {
        model.sessionId = cursor.getString(sessionIdIndex);
      }
      return model;
    }
  };

  private SessionPerformerRelationMapper() {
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
     * Returns the live ContentValues held by this builder, so one builder should produce one row;
     * reusing it carries earlier columns into the next row.
     */
    public ContentValues build() {
      return contentValues;
    }

    public ContentValuesBuilder performerId(String value) {
      contentValues.put(SessionPerformerRelation.COL_PERFORMER_ID, value);
      return this;
    }

    /**
     * Puts an explicit SQL NULL for performer_id, replacing any value set earlier by performerId.
     */
    public ContentValuesBuilder performerIdAsNull() {
      contentValues.putNull(SessionPerformerRelation.COL_PERFORMER_ID);
      return this;
    }

    public ContentValuesBuilder sessionId(String value) {
      contentValues.put(SessionPerformerRelation.COL_SESSION_ID, value);
      return this;
    }

    public ContentValuesBuilder sessionIdAsNull() {
      contentValues.putNull(SessionPerformerRelation.COL_SESSION_ID);
      return this;
    }
  }
}
