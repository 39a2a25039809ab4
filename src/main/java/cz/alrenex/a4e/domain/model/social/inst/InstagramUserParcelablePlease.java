/*
 * Writes the username as one string and reads it back as the same single string.
 */
package cz.alrenex.a4e.domain.model.social.inst;

import android.os.Parcel;

public class InstagramUserParcelablePlease {
    public static void writeToParcel(InstagramUser instance, Parcel dest, int flags) {
        dest.writeString(instance.username);
    }

    public static void readFromParcel(InstagramUser instance, Parcel in) {
        instance.username = in.readString();
    }
}
