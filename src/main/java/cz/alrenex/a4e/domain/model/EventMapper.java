/*
 * Converts between Event objects and database rows: MAPPER reads the current row of a Cursor into
 * a new Event, and the builder returned by contentValues() collects column values for an insert or
 * update. Both sides use the same sixteen column names, so renaming a column means changing the
 * mapper and the matching builder methods together. Dates are written as the millisecond value
 * from Date.getTime and read back with new Date(long), so a stored start or end comes back exactly
 * to the millisecond. Each builder holds a single ContentValues that every setter adds to and
 * build hands out.
 */
package cz.alrenex.a4e.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Date;

import rx.functions.Func1;

public final class EventMapper {

    /**
     * Applied to a cursor already positioned on a row; it reads only that row and never moves the
     * cursor. Every column index is looked up again on each call. The query must select all
     * sixteen columns, because getColumnIndexOrThrow throws IllegalArgumentException as soon as
     * one is missing.
     */
    public static final Func1<Cursor, Event> MAPPER = cursor -> {
        final int tagTwitterIndex = cursor.getColumnIndexOrThrow("tag_twitter");
        final int timelineBackgroundImageIndex = cursor.getColumnIndexOrThrow("timeline_background");
        final int tagInstagramIndex = cursor.getColumnIndexOrThrow("tag_instagram");
        final int kindIndex = cursor.getColumnIndexOrThrow("kind");
        final int startIndex = cursor.getColumnIndexOrThrow("start");
        final int iconImageIndex = cursor.getColumnIndexOrThrow("icon");
        final int logoOverlayImageIndex = cursor.getColumnIndexOrThrow("logo_overlay");
        final int logoBackgroundImageIndex = cursor.getColumnIndexOrThrow("logo_background");
        final int pushAppIdIndex = cursor.getColumnIndexOrThrow("push_app_id");
        final int partnersIndex = cursor.getColumnIndexOrThrow("partners");
        final int nameIndex = cursor.getColumnIndexOrThrow("name");
        final int logoImageIndex = cursor.getColumnIndexOrThrow("logo");
        final int pushKeyIndex = cursor.getColumnIndexOrThrow("push_key");
        final int endIndex = cursor.getColumnIndexOrThrow("end");
        final int idIndex = cursor.getColumnIndexOrThrow("_id");
        final int placeIndex = cursor.getColumnIndexOrThrow("place");

        // Fields are assigned directly on a fresh Event, so any Event field that has no column in
        // this list keeps its default value.
        Event event = new Event();
        if (tagTwitterIndex >= 0) event.tagTwitter = cursor.getString(tagTwitterIndex);
        if (timelineBackgroundImageIndex >= 0) event.timelineBackgroundImage = cursor.getString(timelineBackgroundImageIndex);
        if (tagInstagramIndex >= 0) event.tagInstagram = cursor.getString(tagInstagramIndex);
        if (kindIndex >= 0) event.kind = cursor.getInt(kindIndex);
        // The start column holds epoch milliseconds; for example 1500000000000 becomes the Date
        // for that instant, the same value start(Date) wrote.
        if (startIndex >= 0) event.start = new Date(cursor.getLong(startIndex));
        if (iconImageIndex >= 0) event.iconImage = cursor.getString(iconImageIndex);
        if (logoOverlayImageIndex >= 0) event.logoOverlayImage = cursor.getString(logoOverlayImageIndex);
        if (logoBackgroundImageIndex >= 0) event.logoBackgroundImage = cursor.getString(logoBackgroundImageIndex);
        if (pushAppIdIndex >= 0) event.pushAppId = cursor.getString(pushAppIdIndex);
        if (partnersIndex >= 0) event.partners = cursor.getString(partnersIndex);
        if (nameIndex >= 0) event.name = cursor.getString(nameIndex);
        if (logoImageIndex >= 0) event.logoImage = cursor.getString(logoImageIndex);
        if (pushKeyIndex >= 0) event.pushKey = cursor.getString(pushKeyIndex);
        if (endIndex >= 0) event.end = new Date(cursor.getLong(endIndex));
        // The _id column is read with getString, so event ids are handled as strings throughout
        // this mapper and its builder.
        if (idIndex >= 0) event.id = cursor.getString(idIndex);
        if (placeIndex >= 0) event.place = cursor.getString(placeIndex);
        return event;
    };

    /**
     * The private constructor prevents instances; everything here is used through the static
     * MAPPER and contentValues().
     */
    private EventMapper() {}

    /** Returns new instance of {@link ContentValues} builder object */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * A fluent builder where every setter returns this, so calls chain. For example,
     * contentValues().id("1").name("Fest").build() yields a ContentValues holding only _id and
     * name. Only columns whose setters were called appear, which lets an update touch just those
     * columns. Calling a setter twice for one column keeps the last value.
     */
    public static class ContentValuesBuilder {

        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /** Returns built instance of {@link ContentValues} */
        public ContentValues build() {
            return contentValues;
        }

        /** Sets value for tagTwitter */
        public ContentValuesBuilder tagTwitter(String tagTwitter) {
            contentValues.put("tag_twitter", tagTwitter);
            return this;
        }

        /** Adds field tagTwitter with null value */
        public ContentValuesBuilder tagTwitterAsNull() {
            // putNull stores an explicit NULL. Skipping the setter instead leaves the column out
            // of the insert or update entirely.
            contentValues.putNull("tag_twitter");
            return this;
        }

        /** Sets value for timelineBackgroundImage */
        public ContentValuesBuilder timelineBackgroundImage(String timelineBackgroundImage) {
            contentValues.put("timeline_background", timelineBackgroundImage);
            return this;
        }

        /** Adds field timelineBackgroundImage with null value */
        public ContentValuesBuilder timelineBackgroundImageAsNull() {
            contentValues.putNull("timeline_background");
            return this;
        }

        /** Sets value for tagInstagram */
        public ContentValuesBuilder tagInstagram(String tagInstagram) {
            contentValues.put("tag_instagram", tagInstagram);
            return this;
        }

        /** Adds field tagInstagram with null value */
        public ContentValuesBuilder tagInstagramAsNull() {
            contentValues.putNull("tag_instagram");
            return this;
        }

        /** Sets value for kind */
        public ContentValuesBuilder kind(int kind) {
            // Stored as an Integer, and MAPPER reads it back with getInt.
            contentValues.put("kind", kind);
            return this;
        }

        /** Adds field kind with null value */
        public ContentValuesBuilder kindAsNull() {
            contentValues.putNull("kind");
            return this;
        }

        /** Sets value for start */
        public ContentValuesBuilder start(Date start) {
            // Stores start as epoch milliseconds; a null Date throws NullPointerException at
            // getTime, so use startAsNull when there is no start.
            contentValues.put("start", start.getTime());
            return this;
        }

        /** Adds field start with null value */
        public ContentValuesBuilder startAsNull() {
            contentValues.putNull("start");
            return this;
        }

        /** Sets value for iconImage */
        public ContentValuesBuilder iconImage(String iconImage) {
            contentValues.put("icon", iconImage);
            return this;
        }

        /** Adds field iconImage with null value */
        public ContentValuesBuilder iconImageAsNull() {
            contentValues.putNull("icon");
            return this;
        }

        /** Sets value for logoOverlayImage */
        public ContentValuesBuilder logoOverlayImage(String logoOverlayImage) {
            contentValues.put("logo_overlay", logoOverlayImage);
            return this;
        }

        /** Adds field logoOverlayImage with null value */
        public ContentValuesBuilder logoOverlayImageAsNull() {
            contentValues.putNull("logo_overlay");
            return this;
        }

        /** Sets value for logoBackgroundImage */
        public ContentValuesBuilder logoBackgroundImage(String logoBackgroundImage) {
            contentValues.put("logo_background", logoBackgroundImage);
            return this;
        }

        /** Adds field logoBackgroundImage with null value */
        public ContentValuesBuilder logoBackgroundImageAsNull() {
            contentValues.putNull("logo_background");
            return this;
        }

        /** Sets value for pushAppId */
        public ContentValuesBuilder pushAppId(String pushAppId) {
            contentValues.put("push_app_id", pushAppId);
            return this;
        }

        /** Adds field pushAppId with null value */
        public ContentValuesBuilder pushAppIdAsNull() {
            contentValues.putNull("push_app_id");
            return this;
        }

        /** Sets value for partners */
        public ContentValuesBuilder partners(String partners) {
            contentValues.put("partners", partners);
            return this;
        }

        /** Adds field partners with null value */
        public ContentValuesBuilder partnersAsNull() {
            contentValues.putNull("partners");
            return this;
        }

        /** Sets value for name */
        public ContentValuesBuilder name(String name) {
            contentValues.put("name", name);
            return this;
        }

        /** Adds field name with null value */
        public ContentValuesBuilder nameAsNull() {
            contentValues.putNull("name");
            return this;
        }

        /** Sets value for logoImage */
        public ContentValuesBuilder logoImage(String logoImage) {
            contentValues.put("logo", logoImage);
            return this;
        }

        /** Adds field logoImage with null value */
        public ContentValuesBuilder logoImageAsNull() {
            contentValues.putNull("logo");
            return this;
        }

        /** Sets value for pushKey */
        public ContentValuesBuilder pushKey(String pushKey) {
            contentValues.put("push_key", pushKey);
            return this;
        }

        /** Adds field pushKey with null value */
        public ContentValuesBuilder pushKeyAsNull() {
            contentValues.putNull("push_key");
            return this;
        }

        /** Sets value for end */
        public ContentValuesBuilder end(Date end) {
            // Same millisecond encoding as start; pass a non-null Date or call endAsNull.
            contentValues.put("end", end.getTime());
            return this;
        }

        /** Adds field end with null value */
        public ContentValuesBuilder endAsNull() {
            contentValues.putNull("end");
            return this;
        }

        /** Sets value for id */
        public ContentValuesBuilder id(String id) {
            // The id goes under the _id column name, matching the column MAPPER reads it from.
            contentValues.put("_id", id);
            return this;
        }

        /** Adds field id with null value */
        public ContentValuesBuilder idAsNull() {
            contentValues.putNull("_id");
            return this;
        }

        /** Sets value for place */
        public ContentValuesBuilder place(String place) {
            contentValues.put("place", place);
            return this;
        }

        /** Adds field place with null value */
        public ContentValuesBuilder placeAsNull() {
            contentValues.putNull("place");
            return this;
        }

    }

}
