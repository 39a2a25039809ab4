/*
 * Writes the three nested images in the order low resolution, thumbnail, standard resolution, and
 * reads them back in that order.
 */
package cz.alrenex.a4e.domain.model.social.inst;

import android.os.Parcel;

public class InstagramImagesParcelablePlease {

    public static void writeToParcel(InstagramImages instance, Parcel dest, int flags) {
        dest.writeParcelable(instance.lowResolution, flags);
        dest.writeParcelable(instance.thumbnail, flags);
        dest.writeParcelable(instance.standardResolution, flags);
    }

    public static void readFromParcel(InstagramImages instance, Parcel in) {
        // Passes InstagramImage's class loader so that each nested object can be found and rebuilt
        // through its CREATOR.
        instance.lowResolution = in.readParcelable(InstagramImage.class.getClassLoader());
        instance.thumbnail = in.readParcelable(InstagramImage.class.getClassLoader());
        instance.standardResolution = in.readParcelable(InstagramImage.class.getClassLoader());
    }
}
