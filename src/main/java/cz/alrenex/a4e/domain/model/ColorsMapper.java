/*
 * Converts between rows of a colours table and Colors objects in both directions. MAPPER is an
 * RxJava Func1 that reads the cursor's current row into a new Colors, so it can be applied to each
 * row of a query result. contentValues() starts a fluent builder that fills an Android
 * ContentValues for inserts and updates. Both sides use the same nine column names, so a row
 * written by the builder reads back through MAPPER into the matching setters. The "_id" column
 * holds the event id rather than a separate row id.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class ColorsMapper {
    private ColorsMapper() {
        // Hide constructor
    }

    
    /**
     * Reads only the row the cursor already points at and never moves the cursor; the caller
     * positions it first. Each call builds a fresh Colors, so results share no state.
     */
    public static final Func1<Cursor, Colors> MAPPER = new Func1<Cursor, Colors>() {
        @Override
        public final Colors call(Cursor cursor) {
            
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so
            // the query must project all nine columns, even ones the caller does not need.
            int textColor1Idx = cursor.getColumnIndexOrThrow("text_color_1");
            
            int backgroundColorIdx = cursor.getColumnIndexOrThrow("background_color");
            
            int textColor2Idx = cursor.getColumnIndexOrThrow("text_color_2");
            
            int secondColorIdx = cursor.getColumnIndexOrThrow("second_color");
            
            int hamburgerColorIdx = cursor.getColumnIndexOrThrow("hamburger_color");
            
            int primaryColor1Idx = cursor.getColumnIndexOrThrow("primary_color_1");
            
            int primaryColor2Idx = cursor.getColumnIndexOrThrow("primary_color_2");
            
            int eventIdIdx = cursor.getColumnIndexOrThrow("_id");
            
            int contrastColorIdx = cursor.getColumnIndexOrThrow("contrast_color");
            
            
            
            final Colors colors = new Colors();
            
            
            // Every column is read as a string, so colour values come back in whatever text form
            // was written; nothing here parses or checks them.
            if (textColor1Idx >= 0) { colors.setTextColor1(cursor.getString(textColor1Idx)); }
            
            if (backgroundColorIdx >= 0) { colors.setBackgroundColor(cursor.getString(backgroundColorIdx)); }
            
            if (textColor2Idx >= 0) { colors.setTextColor2(cursor.getString(textColor2Idx)); }
            
            if (secondColorIdx >= 0) { colors.setSecondColor(cursor.getString(secondColorIdx)); }
            
            if (hamburgerColorIdx >= 0) { colors.setHamburgerColor(cursor.getString(hamburgerColorIdx)); }
            
            if (primaryColor1Idx >= 0) { colors.setPrimaryColor1(cursor.getString(primaryColor1Idx)); }
            
            if (primaryColor2Idx >= 0) { colors.setPrimaryColor2(cursor.getString(primaryColor2Idx)); }
            
            // The row's _id value becomes the event id, so finding the colours of an event means
            // matching on _id.
            if (eventIdIdx >= 0) { colors.setEventId(cursor.getString(eventIdIdx)); }
            
            if (contrastColorIdx >= 0) { colors.setContrastColor(cursor.getString(contrastColorIdx)); }
            
            
            
            return colors;
        }
    };
    
    
    /**
     * Each call returns a new, empty builder; builders are never shared between callers.
     */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }
    
    
    public static class ContentValuesBuilder {
        
        /**
         * The builder owns this single ContentValues; build() hands out this same instance, so
         * setter calls made after build() still change the values already returned.
         */
        private ContentValues contentValues = new ContentValues();
        
        
        private ContentValuesBuilder() {
            //Hide empty constructor
        }
        
        
        public ContentValues build() {
            return contentValues;
        }
        
          
        /**
         * Passing null here stores an explicit null just as the AsNull variant does, while a
         * column never touched is left out of the ContentValues entirely, so an update leaves it
         * unchanged.
         */
        public ContentValuesBuilder textColor1(String textColor1) {
            contentValues.put("text_color_1", textColor1);
            return this;
        }
        
        
        public ContentValuesBuilder textColor1AsNull() {
            contentValues.putNull("text_color_1");
            return this;
        }
        
        
        public ContentValuesBuilder backgroundColor(String backgroundColor) {
            contentValues.put("background_color", backgroundColor);
            return this;
        }
        
        
        public ContentValuesBuilder backgroundColorAsNull() {
            contentValues.putNull("background_color");
            return this;
        }
        
        
        public ContentValuesBuilder textColor2(String textColor2) {
            contentValues.put("text_color_2", textColor2);
            return this;
        }
        
        
        public ContentValuesBuilder textColor2AsNull() {
            contentValues.putNull("text_color_2");
            return this;
        }
        
        
        public ContentValuesBuilder secondColor(String secondColor) {
            contentValues.put("second_color", secondColor);
            return this;
        }
        
        
        public ContentValuesBuilder secondColorAsNull() {
            contentValues.putNull("second_color");
            return this;
        }
        
        
        public ContentValuesBuilder hamburgerColor(String hamburgerColor) {
            contentValues.put("hamburger_color", hamburgerColor);
            return this;
        }
        
        
        public ContentValuesBuilder hamburgerColorAsNull() {
            contentValues.putNull("hamburger_color");
            return this;
        }
        
        
        public ContentValuesBuilder primaryColor1(String primaryColor1) {
            contentValues.put("primary_color_1", primaryColor1);
            return this;
        }
        
        
        public ContentValuesBuilder primaryColor1AsNull() {
            contentValues.putNull("primary_color_1");
            return this;
        }
        
        
        public ContentValuesBuilder primaryColor2(String primaryColor2) {
            contentValues.put("primary_color_2", primaryColor2);
            return this;
        }
        
        
        public ContentValuesBuilder primaryColor2AsNull() {
            contentValues.putNull("primary_color_2");
            return this;
        }
        
        
        /**
         * Writes the event id into the _id column, mirroring how MAPPER reads it back into
         * eventId.
         */
        public ContentValuesBuilder eventId(String eventId) {
            contentValues.put("_id", eventId);
            return this;
        }
        
        
        public ContentValuesBuilder eventIdAsNull() {
            contentValues.putNull("_id");
            return this;
        }
        
        
        public ContentValuesBuilder contrastColor(String contrastColor) {
            contentValues.put("contrast_color", contrastColor);
            return this;
        }
        
        
        public ContentValuesBuilder contrastColorAsNull() {
            contentValues.putNull("contrast_color");
            return this;
        }
        
        
    }
}
