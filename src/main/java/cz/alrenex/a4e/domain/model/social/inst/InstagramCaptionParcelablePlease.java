/*
 * Writes the caption text as a single string and reads it back the same way; the read must mirror
 * the write because a Parcel stores no field names.
 */
package cz.alrenex.a4e.domain.model.social.inst;

import android.os.Parcel;

public class InstagramCaptionParcelablePlease {
    public static void writeToParcel(InstagramCaption instance, Parcel dest, int flags) {
        dest.writeString(instance.text);
    }

    public static void readFromParcel(InstagramCaption instance, Parcel in) {
        instance.text = in.readString();
    }
}
