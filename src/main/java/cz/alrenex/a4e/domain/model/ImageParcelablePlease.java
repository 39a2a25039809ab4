/*
 * Copies an Image's three fields to and from a Parcel. readFromParcel must read id, order and
 * foreignID in exactly the order writeToParcel writes them, or the values land in the wrong
 * fields.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;

public class ImageParcelablePlease {
    public static void writeToParcel(Image target, Parcel dest, int flags) {
        dest.writeString(target.id);
        dest.writeInt(target.order);
        dest.writeString(target.foreignID);
    }

    public static void readFromParcel(Image target, Parcel source) {
        target.id = source.readString();
        target.order = source.readInt();
        target.foreignID = source.readString();
    }
}
