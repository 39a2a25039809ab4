/*
 * Parcels a LikeStats as users, then a one-byte presence flag, then the list only when it exists.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class LikeStatsParcelablePlease {
    public static void writeToParcel(LikeStats object, Parcel dest, int flags) {
        dest.writeString(object.users);
        // The flag keeps null and empty apart. A null list writes 0 and nothing more, and reads
        // back as null. An empty list writes 1 plus the empty list, and reads back as an empty
        // ArrayList.
        dest.writeByte((byte) ((object.likes != null) ? 1 : 0));
        if (object.likes != null) dest.writeList(object.likes);
    }

    public static void readFromParcel(LikeStats object, Parcel source) {
        object.users = source.readString();
        boolean likesNotNull = source.readByte() == 1;
        if (likesNotNull) {
            List<LikeStat> likes = new ArrayList<LikeStat>();
            // LikeStat's class loader lets readList resolve the Parcelable elements that writeList
            // stored.
            source.readList(likes, LikeStat.class.getClassLoader());
            object.likes = likes;
        } else {
            object.likes = null;
        }
    }
}
