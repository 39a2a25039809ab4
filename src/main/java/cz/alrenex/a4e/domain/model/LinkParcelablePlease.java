/*
 * Parcels a Link field by field in the order id, order, foreignID, title, value, type.
 * readFromParcel must consume them in the same sequence, because a Parcel is read by position and
 * any mismatch shifts every later value into the wrong field.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;

public class LinkParcelablePlease {
    public static void writeToParcel(Link object, Parcel dest, int flags) {
        dest.writeString(object.id);
        dest.writeInt(object.order);
        dest.writeString(object.foreignID);
        dest.writeString(object.title);
        dest.writeString(object.value);
        dest.writeInt(object.type);
    }

    public static void readFromParcel(Link object, Parcel source) {
        object.id = source.readString();
        object.order = source.readInt();
        object.foreignID = source.readString();
        object.title = source.readString();
        object.value = source.readString();
        object.type = source.readInt();
    }
}
