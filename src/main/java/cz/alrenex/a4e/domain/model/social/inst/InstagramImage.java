/*
 * Describes one image by its URL and pixel size and makes it Parcelable. The order in which the
 * fields are written and read is kept in InstagramImageParcelablePlease.
 */
package cz.alrenex.a4e.domain.model.social.inst;

import android.os.Parcel;
import android.os.Parcelable;

public class InstagramImage implements Parcelable {

    public static final String TAG = "cz.alrenex.a4e.domain.model.social.inst.InstagramImage";

    /**
     * Fills a fresh instance through the helper, which consumes the fields in the order they were
     * written.
     */
    public static final Parcelable.Creator<InstagramImage> CREATOR = new Parcelable.Creator<InstagramImage>() {
        @Override
        public final InstagramImage createFromParcel(Parcel in) {
            InstagramImage target = new InstagramImage();
            InstagramImageParcelablePlease.readFromParcel(target, in);
            return target;
        }

        @Override
        public final InstagramImage[] newArray(int size) {
            return new InstagramImage[size];
        }
    };

    String url;

    /**
     * Width and height stay 0 until they are set, for example by reading from a parcel.
     */
    int width;

    int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        InstagramImageParcelablePlease.writeToParcel(this, dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
