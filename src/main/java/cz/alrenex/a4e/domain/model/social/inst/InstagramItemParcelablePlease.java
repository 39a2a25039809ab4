/*
 * Writes images, caption and user as nested Parcelables and reads them back in that same order.
 */
package cz.alrenex.a4e.domain.model.social.inst;

import android.os.Parcel;

public class InstagramItemParcelablePlease {
    public static void writeToParcel(InstagramItem instance, Parcel dest, int flags) {
        dest.writeParcelable(instance.images, flags);
        dest.writeParcelable(instance.caption, flags);
        dest.writeParcelable(instance.user, flags);
    }

    public static void readFromParcel(InstagramItem instance, Parcel in) {
        // Each read uses the class loader of its own nested type so that the matching CREATOR is
        // found.
        instance.images = in.readParcelable(InstagramImages.class.getClassLoader());
        instance.caption = in.readParcelable(InstagramCaption.class.getClassLoader());
        instance.user = in.readParcelable(InstagramUser.class.getClassLoader());
    }
}
