/*
 * Converts between rows of a custom-field table and CustomField objects. MAPPER reads the cursor's
 * current row into a new CustomField by assigning its fields directly, and contentValues() starts
 * a builder that fills a ContentValues with the same five columns for writes. The field called
 * order is stored in the "priority" column on both sides, so a value written by order() reads back
 * into order.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class CustomFieldMapper {
    private CustomFieldMapper() {
        // Hide constructor
    }

    
    /**
     * Works on the cursor's current row only and never moves the cursor; each call returns a new
     * CustomField.
     */
    public static final Func1<Cursor, CustomField> MAPPER = new Func1<Cursor, CustomField>() {
        @Override
        public final CustomField call(Cursor cursor) {
            
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so
            // the query must project all five columns.
            int foreignIDIdx = cursor.getColumnIndexOrThrow("foreign_id");
            
            int nameIdx = cursor.getColumnIndexOrThrow("name");
            
            int idIdx = cursor.getColumnIndexOrThrow("_id");
            
            int orderIdx = cursor.getColumnIndexOrThrow("priority");
            
            int valueIdx = cursor.getColumnIndexOrThrow("value");
            
            
            
            final CustomField customField = new CustomField();
            
            
            if (foreignIDIdx >= 0) { customField.foreignID = cursor.getString(foreignIDIdx); }
            
            if (nameIdx >= 0) { customField.name = cursor.getString(nameIdx); }
            
            if (idIdx >= 0) { customField.id = cursor.getString(idIdx); }
            
            // priority is the only column read as an int; every other column is read as a string.
            if (orderIdx >= 0) { customField.order = cursor.getInt(orderIdx); }
            
            if (valueIdx >= 0) { customField.value = cursor.getString(valueIdx); }
            
            
            
            return customField;
        }
    };
    
    
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }
    
    
    public static class ContentValuesBuilder {
        
        /**
         * build() returns this same instance, so changes made after build() show in the returned
         * values.
         */
        private ContentValues contentValues = new ContentValues();
        
        
        private ContentValuesBuilder() {
            //Hide empty constructor
        }
        
        
        public ContentValues build() {
            return contentValues;
        }
        
          
        public ContentValuesBuilder foreignID(String foreignID) {
            contentValues.put("foreign_id", foreignID);
            return this;
        }
        
        
        public ContentValuesBuilder foreignIDAsNull() {
            contentValues.putNull("foreign_id");
            return this;
        }
        
        
        public ContentValuesBuilder name(String name) {
            contentValues.put("name", name);
            return this;
        }
        
        
        public ContentValuesBuilder nameAsNull() {
            contentValues.putNull("name");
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
        
        
        /**
         * The int is boxed and stored under "priority"; use orderAsNull to write SQL NULL, since
         * an int cannot carry null.
         */
        public ContentValuesBuilder order(int order) {
            contentValues.put("priority", order);
            return this;
        }
        
        
        public ContentValuesBuilder orderAsNull() {
            contentValues.putNull("priority");
            return this;
        }
        
        
        public ContentValuesBuilder value(String value) {
            contentValues.put("value", value);
            return this;
        }
        
        
        public ContentValuesBuilder valueAsNull() {
            contentValues.putNull("value");
            return this;
        }
        
        
    }
}
