/*
 * Serialises an image as its URL string, then width, then height, and reads the three back in that
 * same order.
 */
package cz.alrenex.a4e.domain.model.social.inst;

import android.os.Parcel;

public class InstagramImageParcelablePlease {

    /**
     * Changing the order here without changing readFromParcel would, for example, put the height
     * into width.
     */
    public static void writeToParcel(InstagramImage instance, Parcel dest, int flags) {
        dest.writeString(instance.url);
        dest.writeInt(instance.width);
        dest.writeInt(instance.height);
    }

    public static void readFromParcel(InstagramImage instance, Parcel in) {
        instance.url = in.readString();
        instance.width = in.readInt();
        instance.height = in.readInt();
    }
}
