/*
 * Holds the author's username and makes it Parcelable, with the string write and read kept in
 * InstagramUserParcelablePlease.
 */
package cz.alrenex.a4e.domain.model.social.inst;

import android.os.Parcel;
import android.os.Parcelable;

public class InstagramUser implements Parcelable {
    public static final String TAG = "cz.alrenex.a4e.domain.model.social.inst.InstagramUser";

    /**
     * Fills a fresh user with its username from the parcel.
     */
    public static final Parcelable.Creator<InstagramUser> CREATOR = new Parcelable.Creator<InstagramUser>() {
        @Override
        public final InstagramUser createFromParcel(Parcel in) {
            InstagramUser target = new InstagramUser();
            InstagramUserParcelablePlease.readFromParcel(target, in);
            return target;
        }

        @Override
        public final InstagramUser[] newArray(int size) {
            return new InstagramUser[size];
        }
    };

    /**
     * Package-private so the helper can set it directly; it may be null.
     */
    String username;

    public String getUsername() {
        return username;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        InstagramUserParcelablePlease.writeToParcel(this, dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
