/*
 * Flattens a Session into a Parcel and restores it field by field, in one fixed order that
 * readFromParcel must mirror exactly, since a Parcel carries no field names. Nullable dates and
 * lists are prefixed with a presence byte of 1 or 0, and their payload is written only when the
 * byte is 1. Strings, string lists and the nested SessionFavoured rely on Parcel's own null
 * handling instead.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;

import java.util.Date;

public class SessionParcelablePlease {

    /**
     * Any change in the order or number of writes here must be repeated in readFromParcel, or
     * every later field is read from the wrong bytes.
     */
    public static void writeToParcel(Session object, Parcel dest, int flags) {
        dest.writeString(object.id);
        dest.writeString(object.title);
        dest.writeString(object.trackId);
        dest.writeString(object.description);
        dest.writeInt(object.type);
        dest.writeInt(object.length);
        dest.writeString(object.parentId);
        
        //noinspection SimplifiableIfStatement
        if (object.timeFrom != null) {
            // This is the presence marker for timeFrom; when it is 0 no long follows, so a null
            // date costs one byte.
            dest.writeByte((byte) 1);
        } else {
            dest.writeByte((byte) 0);
        }
        if (object.timeFrom != null) {
            dest.writeLong(object.timeFrom.getTime());
        }
        
        //noinspection SimplifiableIfStatement
        if (object.timeTo != null) {
            dest.writeByte((byte) 1);
        } else {
            dest.writeByte((byte) 0);
        }
        if (object.timeTo != null) {
            dest.writeLong(object.timeTo.getTime());
        }
        dest.writeInt(object.likes);
        
        //noinspection SimplifiableIfStatement
        if (object.images != null) {
            dest.writeByte((byte) 1);
        } else {
            dest.writeByte((byte) 0);
        }
        if (object.images != null) {
            // writeList stores each element together with its type, so readList needs a class
            // loader that can find Image.
            dest.writeList(object.images);
        }
        
        //noinspection SimplifiableIfStatement
        if (object.links != null) {
            dest.writeByte((byte) 1);
        } else {
            dest.writeByte((byte) 0);
        }
        if (object.links != null) {
            dest.writeList(object.links);
        }
        
        //noinspection SimplifiableIfStatement
        if (object.customFields != null) {
            dest.writeByte((byte) 1);
        } else {
            dest.writeByte((byte) 0);
        }
        if (object.customFields != null) {
            dest.writeList(object.customFields);
        }
        
        //noinspection SimplifiableIfStatement
        if (object.tags != null) {
            dest.writeByte((byte) 1);
        } else {
            dest.writeByte((byte) 0);
        }
        if (object.tags != null) {
            dest.writeList(object.tags);
        }
        // No presence byte is needed here: writeStringList records a null list itself, and
        // createStringArrayList on the reading side returns null for it.
        dest.writeStringList(object.performers);
        dest.writeStringList(object.performerIds);
        // The boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (object.discussionAllowed ? 1 : 0));
        dest.writeString(object.tag);
        // writeParcelable records the class name before the data, and a null sessionFavoured as a
        // null marker, so readParcelable can restore either.
        dest.writeParcelable(object.sessionFavoured, flags);
        
        //noinspection SimplifiableIfStatement
        if (object.questionnaires != null) {
            dest.writeByte((byte) 1);
        } else {
            dest.writeByte((byte) 0);
        }
        if (object.questionnaires != null) {
            dest.writeList(object.questionnaires);
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. For the dates, the bytes 0,
     * then 1 followed by a long, give timeFrom null and timeTo a Date from that long; misreading
     * the first byte would take the next field's bytes as a time.
     */
    public static void readFromParcel(Session object, Parcel source) {
        object.id = source.readString();
        object.title = source.readString();
        object.trackId = source.readString();
        object.description = source.readString();
        object.type = source.readInt();
        object.length = source.readInt();
        object.parentId = source.readString();
        
        //noinspection SimplifiableIfStatement
        if (source.readByte() == 1) {
            long timeFromValue;
            timeFromValue = source.readLong();
            object.timeFrom = new Date(timeFromValue);
        } else {
            object.timeFrom = null;
        }
        
        //noinspection SimplifiableIfStatement
        if (source.readByte() == 1) {
            long timeToValue;
            timeToValue = source.readLong();
            object.timeTo = new Date(timeToValue);
        } else {
            object.timeTo = null;
        }
        object.likes = source.readInt();
        
        //noinspection SimplifiableIfStatement
        if (source.readByte() == 1) {
            java.util.ArrayList<cz.alrenex.a4e.domain.model.Image> imagesValue;
            // readList fills a fresh ArrayList, and the class loader lets Parcel create the Image
            // elements.
            imagesValue = new java.util.ArrayList();
            source.readList(imagesValue, cz.alrenex.a4e.domain.model.Image.class.getClassLoader());
            object.images = imagesValue;
        } else {
            object.images = null;
        }
        
        //noinspection SimplifiableIfStatement
        if (source.readByte() == 1) {
            java.util.ArrayList<cz.alrenex.a4e.domain.model.Link> linksValue;
            linksValue = new java.util.ArrayList();
            source.readList(linksValue, cz.alrenex.a4e.domain.model.Link.class.getClassLoader());
            object.links = linksValue;
        } else {
            object.links = null;
        }
        
        //noinspection SimplifiableIfStatement
        if (source.readByte() == 1) {
            java.util.ArrayList<cz.alrenex.a4e.domain.model.CustomField> customFieldsValue;
            customFieldsValue = new java.util.ArrayList();
            source.readList(customFieldsValue, cz.alrenex.a4e.domain.model.CustomField.class.getClassLoader());
            object.customFields = customFieldsValue;
        } else {
            object.customFields = null;
        }
        
        //noinspection SimplifiableIfStatement
        if (source.readByte() == 1) {
            java.util.ArrayList<cz.alrenex.a4e.domain.model.Tag> tagsValue;
            tagsValue = new java.util.ArrayList();
            source.readList(tagsValue, cz.alrenex.a4e.domain.model.Tag.class.getClassLoader());
            object.tags = tagsValue;
        } else {
            object.tags = null;
        }
        // Returns null when a null list was written, so performers and performerIds keep their
        // null state across the trip.
        object.performers = source.createStringArrayList();
        object.performerIds = source.createStringArrayList();
        object.discussionAllowed = source.readByte() == 1;
        object.tag = source.readString();
        // The loader must see SessionFavoured, because readParcelable uses it to find the CREATOR
        // named in the stream.
        object.sessionFavoured = source.readParcelable(cz.alrenex.a4e.domain.model.SessionFavoured.class.getClassLoader());
        
        //noinspection SimplifiableIfStatement
        if (source.readByte() == 1) {
            java.util.ArrayList<cz.alrenex.a4e.domain.model.Questionnaire> questionnairesValue;
            questionnairesValue = new java.util.ArrayList();
            source.readList(questionnairesValue, cz.alrenex.a4e.domain.model.Questionnaire.class.getClassLoader());
            object.questionnaires = questionnairesValue;
        } else {
            object.questionnaires = null;
        }
    }

}
