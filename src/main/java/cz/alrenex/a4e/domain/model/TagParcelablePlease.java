/*
 * Parcels only id and name, in that order on both sides; order is not written, so a Tag rebuilt
 * from a Parcel has order 0.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;

public class TagParcelablePlease {

    public static void writeToParcel(Tag object, Parcel dest, int flags) {
        dest.writeString(object.id);
        dest.writeString(object.tag);
    }

    public static void readFromParcel(Tag object, Parcel source) {
        object.id = source.readString();
        object.tag = source.readString();
    }

}
