/*
 * Parcels a MapObject's nine fields in a fixed sequence, with longitude written before latitude.
 * readFromParcel consumes them in exactly that sequence, because a Parcel is read by position.
 * Swapping any two reads, even the two doubles, silently exchanges the values instead of failing.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;

public class MapObjectParcelablePlease {
    public static void writeToParcel(MapObject object, Parcel dest, int flags) {
        dest.writeString(object.id);
        dest.writeString(object.name);
        dest.writeString(object.address);
        dest.writeInt(object.type);
        dest.writeDouble(object.longitude);
        dest.writeDouble(object.latitude);
        dest.writeInt(object.order);
        dest.writeString(object.trackId);
        dest.writeString(object.image);
    }

    public static void readFromParcel(MapObject object, Parcel source) {
        object.id = source.readString();
        object.name = source.readString();
        object.address = source.readString();
        object.type = source.readInt();
        object.longitude = source.readDouble();
        object.latitude = source.readDouble();
        object.order = source.readInt();
        object.trackId = source.readString();
        object.image = source.readString();
    }
}
