/*
 * Holds one caption text and lets it be passed between Android components as a Parcelable. The
 * field writes and reads are delegated to InstagramCaptionParcelablePlease so that both directions
 * keep the same order.
 */
package cz.alrenex.a4e.domain.model.social.inst;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Api result
 */

public class InstagramCaption implements Parcelable {

    public static final String TAG = "cz.alrenex.a4e.domain.model.social.inst.InstagramCaption";

    /**
     * Rebuilds a caption by creating an empty instance and filling its field from the parcel.
     */
    public static final Parcelable.Creator<InstagramCaption> CREATOR = new Parcelable.Creator<InstagramCaption>() {
        @Override
        public final InstagramCaption createFromParcel(Parcel in) {
            InstagramCaption target = new InstagramCaption();
            InstagramCaptionParcelablePlease.readFromParcel(target, in);
            return target;
        }

        @Override
        public final InstagramCaption[] newArray(int size) {
            return new InstagramCaption[size];
        }
    };

    /**
     * Package-private so the helper class can set it directly; it may be null after reading.
     */
    String text;

    public String getText() {
        return text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        InstagramCaptionParcelablePlease.writeToParcel(this, dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
