/*
 * Parcels a LikeStat as id then count. This is the same layout LikeStat's own writeToParcel and
 * Parcel constructor use, so either side can read what the other wrote.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;

public class LikeStatParcelablePlease {
    public static void writeToParcel(LikeStat object, Parcel dest, int flags) {
        dest.writeString(object.id);
        dest.writeInt(object.count);
    }

    public static void readFromParcel(LikeStat object, Parcel source) {
        object.id = source.readString();
        object.count = source.readInt();
    }
}
