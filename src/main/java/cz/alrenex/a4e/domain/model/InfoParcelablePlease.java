/*
 * Writes and reads an Info's five fields to and from a Parcel. A Parcel is read by position, not
 * by name, so readFromParcel must take the fields in exactly the order writeToParcel puts them:
 * id, title, text, order, sectionId. A new field must go in at the same position in both methods.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;

public class InfoParcelablePlease {
    public static void writeToParcel(Info object, Parcel dest, int flags) {
        dest.writeString(object.id);
        dest.writeString(object.title);
        dest.writeString(object.text);
        dest.writeInt(object.order);
        dest.writeString(object.sectionId);
    }

    public static void readFromParcel(Info object, Parcel source) {
        object.id = source.readString();
        object.title = source.readString();
        object.text = source.readString();
        object.order = source.readInt();
        object.sectionId = source.readString();
    }
}
