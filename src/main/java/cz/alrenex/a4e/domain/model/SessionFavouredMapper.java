/*
 * Converts session_favoured rows to SessionFavoured objects and builds ContentValues for writing
 * them, keyed by SessionFavoured.COL_SESSION_ID.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class SessionFavouredMapper {
  public static final Func1<Cursor, SessionFavoured> MAPPER = new Func1<Cursor, SessionFavoured>() {
    @Override
    public final SessionFavoured call(Cursor cursor) {
      // getColumnIndex gives -1 when the projection lacks the column; the guard below then leaves
      // sessionId null instead of failing.
      int sessionIdIndex = cursor.getColumnIndex(SessionFavoured.COL_SESSION_ID);
      SessionFavoured model = new SessionFavoured();
      if (sessionIdIndex >= 0) {
        model.sessionId = cursor.getString(sessionIdIndex);
      }
      return model;
    }
  };

  private SessionFavouredMapper() {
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
     * Returns the builder's own ContentValues, not a copy, so setters called after build still
     * change it; whichever of sessionId and sessionIdAsNull runs last sets the column.
     */
    public ContentValues build() {
      return contentValues;
    }

    public ContentValuesBuilder sessionId(String value) {
      contentValues.put(SessionFavoured.COL_SESSION_ID, value);
      return this;
    }

    public ContentValuesBuilder sessionIdAsNull() {
      contentValues.putNull(SessionFavoured.COL_SESSION_ID);
      return this;
    }
  }
}
