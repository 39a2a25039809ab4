/*
 * Converts between rows of a day table and Day objects. MAPPER reads the cursor's current row into
 * a new Day, and contentValues() starts a builder for writes. Dates are stored as epoch
 * milliseconds: from(Date) and to(Date) write getTime(), and MAPPER wraps the stored long in a new
 * Date, so a Date with getTime() 1000 is written as 1000 and read back as new Date(1000).
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Date;

import rx.functions.Func1;

public final class DayMapper {
    private DayMapper() {
        // Hide constructor
    }

    
    /**
     * Works on the cursor's current row only and never moves the cursor; each call returns a new
     * Day.
     */
    public static final Func1<Cursor, Day> MAPPER = new Func1<Cursor, Day>() {
        @Override
        public final Day call(Cursor cursor) {
            
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so
            // all four columns must be in the projection.
            int eventIdIdx = cursor.getColumnIndexOrThrow("event_id");
            
            int fromIdx = cursor.getColumnIndexOrThrow("from_column");
            
            int toIdx = cursor.getColumnIndexOrThrow("to_column");
            
            int idIdx = cursor.getColumnIndexOrThrow("_id");
            
            
            
            final Day day = new Day();
            
            
            if (eventIdIdx >= 0) { day.eventId = cursor.getString(eventIdIdx); }
            
            // The stored long is taken as milliseconds since the epoch.
            if (fromIdx >= 0) { day.from = new Date(cursor.getLong(fromIdx)); }
            
            if (toIdx >= 0) { day.to = new Date(cursor.getLong(toIdx)); }
            
            if (idIdx >= 0) { day.id = cursor.getString(idIdx); }
            
            
            
            return day;
        }
    };
    
    
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }
    
    
    public static class ContentValuesBuilder {
        
        /**
         * build() returns this same instance, so later setter calls still change the values
         * already returned.
         */
        private ContentValues contentValues = new ContentValues();
        
        
        private ContentValuesBuilder() {
            //Hide empty constructor
        }
        
        
        public ContentValues build() {
            return contentValues;
        }
        
          
        public ContentValuesBuilder eventId(String eventId) {
            contentValues.put("event_id", eventId);
            return this;
        }
        
        
        public ContentValuesBuilder eventIdAsNull() {
            contentValues.putNull("event_id");
            return this;
        }
        
        
        /**
         * The date must not be null, because getTime() is called on it; use fromAsNull to store
         * SQL NULL.
         */
        public ContentValuesBuilder from(Date date) {
            contentValues.put("from_column", date.getTime());
            return this;
        }
        
        
        public ContentValuesBuilder fromAsNull() {
            contentValues.putNull("from_column");
            return this;
        }
        
        
        /**
         * Same rule as from(): pass a non-null Date, or use toAsNull.
         */
        public ContentValuesBuilder to(Date date) {
            contentValues.put("to_column", date.getTime());
            return this;
        }
        
        
        public ContentValuesBuilder toAsNull() {
            contentValues.putNull("to_column");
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
        
        
    }
}
