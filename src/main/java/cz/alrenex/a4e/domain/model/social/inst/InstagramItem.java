/*
 * Represents one post as its image set, caption and author, each a nested Parcelable. The whole
 * tree is written and rebuilt recursively through InstagramItemParcelablePlease.
 */
package cz.alrenex.a4e.domain.model.social.inst;

import android.os.Parcel;
import android.os.Parcelable;

public class InstagramItem implements Parcelable {

    public static final String TAG = "cz.alrenex.a4e.domain.model.social.inst.InstagramItem";

    /**
     * Fills a fresh item with its nested images, caption and user read from the parcel.
     */
    public static final Parcelable.Creator<InstagramItem> CREATOR = new Parcelable.Creator<InstagramItem>() {
        @Override
        public final InstagramItem createFromParcel(Parcel in) {
            InstagramItem target = new InstagramItem();
            InstagramItemParcelablePlease.readFromParcel(target, in);
            return target;
        }

        @Override
        public final InstagramItem[] newArray(int size) {
            return new InstagramItem[size];
        }
    };

    /**
     * Each nested part may be null and is parcelled as null.
     */
    InstagramImages images;

    InstagramCaption caption;

    InstagramUser user;

    public InstagramUser getUser() {
        return user;
    }

    public InstagramCaption getCaption() {
        return caption;
    }

    public InstagramImages getImages() {
        return images;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        InstagramItemParcelablePlease.writeToParcel(this, dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
