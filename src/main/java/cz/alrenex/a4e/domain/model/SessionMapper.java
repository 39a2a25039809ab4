/*
 * Maps session rows from a Cursor into Session objects and builds ContentValues for inserting or
 * updating them, using literal column names that both sides must agree on. Times are stored as
 * epoch milliseconds in time_from_millis and time_to_millis, and the boolean discussion_allowed is
 * read back as an integer. When reading, only title and time_from_millis are required; every other
 * column is optional.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Date;

import rx.functions.Func1;

public final class SessionMapper {
  public static final Func1<Cursor, Session> MAPPER = new Func1<Cursor, Session>() {
    @Override
    public final Session call(Cursor cursor) {
      int timeToIndex = cursor.getColumnIndex("time_to_millis");
      int trackIdIndex = cursor.getColumnIndex("track_id");
      int parentIdIndex = cursor.getColumnIndex("parent_id");
      // getColumnIndexOrThrow throws IllegalArgumentException if time_from_millis is absent from
      // the cursor, unlike the optional columns resolved with getColumnIndex.
      int timeFromIndex = cursor.getColumnIndexOrThrow("time_from_millis");
      int lengthIndex = cursor.getColumnIndex("length");
      int descriptionIndex = cursor.getColumnIndex("description");
      int idIndex = cursor.getColumnIndex("_id");
      int discussionAllowedIndex = cursor.getColumnIndex("discussion_allowed");
      int titleIndex = cursor.getColumnIndexOrThrow("title");
      int typeIndex = cursor.getColumnIndex("TYPE");
      // Each field below is set only when its column index is non-negative, so a projection
      // without, say, length leaves that field as the new Session has it.
      Session model = new Session();
      if (timeToIndex >= 0) {
        // The stored value is milliseconds since the epoch; for example 3600000 becomes a Date one
        // hour after the epoch.
        model.timeTo = new Date(cursor.getLong(timeToIndex));
      }
      if (trackIdIndex >= 0) {
        model.trackId = cursor.getString(trackIdIndex);
      }
      if (parentIdIndex >= 0) {
        model.parentId = cursor.getString(parentIdIndex);
      }
      if (timeFromIndex >= 0) {
        model.timeFrom = new Date(cursor.getLong(timeFromIndex));
      }
      if (lengthIndex >= 0) {
        model.length = cursor.getInt(lengthIndex);
      }
      if (descriptionIndex >= 0) {
        model.description = cursor.getString(descriptionIndex);
      }
      if (idIndex >= 0) {
        model.id = cursor.getString(idIndex);
      }
      if (discussionAllowedIndex >= 0) {
        // Only the integer 1 maps to true; 0 and any other value, such as 2, give false.
        model.discussionAllowed = cursor.getInt(discussionAllowedIndex) == 1;
      }
      if (titleIndex >= 0) {
        model.title = cursor.getString(titleIndex);
      }
      if (typeIndex >= 0) {
        model.type = cursor.getInt(typeIndex);
      }
      return model;
    }
  };

  private SessionMapper() {
  }

  public static ContentValuesBuilder contentValues() {
    return new ContentValuesBuilder();
  }

  public static class ContentValuesBuilder {

    private ContentValues contentValues;

    private ContentValuesBuilder() {
      contentValues = new ContentValues();
    }

    public ContentValues build() {
      return contentValues;
    }

    /**
     * Stores value.getTime(), the epoch milliseconds the mapper turns back into a Date; a null
     * value throws before anything is put, so use timeToAsNull for an absent time.
     */
    public ContentValuesBuilder timeTo(Date value) {
      contentValues.put("time_to_millis", value.getTime());
      return this;
    }

    public ContentValuesBuilder timeToAsNull() {
      contentValues.putNull("time_to_millis");
      return this;
    }

    public ContentValuesBuilder trackId(String value) {
      contentValues.put("track_id", value);
      return this;
    }

    public ContentValuesBuilder trackIdAsNull() {
      contentValues.putNull("track_id");
      return this;
    }

    public ContentValuesBuilder parentId(String value) {
      contentValues.put("parent_id", value);
      return this;
    }

    public ContentValuesBuilder parentIdAsNull() {
      contentValues.putNull("parent_id");
      return this;
    }

    /**
     * Uses the same millisecond encoding as timeTo; the mapper requires this column when reading.
     */
    public ContentValuesBuilder timeFrom(Date value) {
      contentValues.put("time_from_millis", value.getTime());
      return this;
    }

    public ContentValuesBuilder timeFromAsNull() {
      contentValues.putNull("time_from_millis");
      return this;
    }

    public ContentValuesBuilder length(int value) {
      contentValues.put("length", value);
      return this;
    }

    public ContentValuesBuilder lengthAsNull() {
      contentValues.putNull("length");
      return this;
    }

    public ContentValuesBuilder description(String value) {
      contentValues.put("description", value);
      return this;
    }

    public ContentValuesBuilder descriptionAsNull() {
      contentValues.putNull("description");
      return this;
    }

    public ContentValuesBuilder id(String value) {
      contentValues.put("_id", value);
      return this;
    }

    public ContentValuesBuilder idAsNull() {
      contentValues.putNull("_id");
      return this;
    }

    /**
     * ContentValues keeps this as a Boolean, and SQLite stores it as 1 or 0, which the mapper
     * compares against 1.
     */
    public ContentValuesBuilder discussionAllowed(boolean value) {
      contentValues.put("discussion_allowed", value);
      return this;
    }

    public ContentValuesBuilder discussionAllowedAsNull() {
      contentValues.putNull("discussion_allowed");
      return this;
    }

    public ContentValuesBuilder title(String value) {
      contentValues.put("title", value);
      return this;
    }

    public ContentValuesBuilder titleAsNull() {
      contentValues.putNull("title");
      return this;
    }

    /**
     * Written under the upper-case column TYPE, matching the name the mapper reads.
     */
    public ContentValuesBuilder type(int value) {
      contentValues.put("TYPE", value);
      return this;
    }

    public ContentValuesBuilder typeAsNull() {
      contentValues.putNull("TYPE");
      return this;
    }
  }
}
