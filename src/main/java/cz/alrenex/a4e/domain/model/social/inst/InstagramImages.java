/*
 * Groups three size variants of one picture (low resolution, thumbnail and standard resolution),
 * each an InstagramImage. All three are parcelled as nested Parcelables through
 * InstagramImagesParcelablePlease.
 */
package cz.alrenex.a4e.domain.model.social.inst;

import android.os.Parcel;
import android.os.Parcelable;

public class InstagramImages implements Parcelable {

    public static final String TAG = "cz.alrenex.a4e.domain.model.social.inst.InstagramImages";

    /**
     * Fills a fresh instance by reading the three nested images through the helper.
     */
    public static final Parcelable.Creator<InstagramImages> CREATOR = new Parcelable.Creator<InstagramImages>() {
        @Override
        public final InstagramImages createFromParcel(Parcel in) {
            InstagramImages target = new InstagramImages();
            InstagramImagesParcelablePlease.readFromParcel(target, in);
            return target;
        }

        @Override
        public final InstagramImages[] newArray(int size) {
            return new InstagramImages[size];
        }
    };

    /**
     * Any of the three variants may be null; writeParcelable and readParcelable carry a null
     * through unchanged.
     */
    InstagramImage lowResolution;

    InstagramImage thumbnail;

    InstagramImage standardResolution;

    public InstagramImage getLowResolution() {
        return lowResolution;
    }

    public InstagramImage getThumbnail() {
        return thumbnail;
    }

    public InstagramImage getStandardResolution() {
        return standardResolution;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        InstagramImagesParcelablePlease.writeToParcel(this, dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
