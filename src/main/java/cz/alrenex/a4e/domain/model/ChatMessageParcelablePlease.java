/*
 * Serializes ChatMessage to a Parcel and back; fields are read in the same order they are written.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;

public class ChatMessageParcelablePlease {

    public static void writeToParcel(ChatMessage dest, Parcel out, int flags) {
        // The parent is written as a nested Parcelable, so the whole parent chain is serialized,
        // and a null parent reads back as null.
        out.writeParcelable(dest.parent, flags);
        out.writeString(dest.message);
        out.writeString(dest.authorName);
        out.writeString(dest.authorId);
        out.writeString(dest.date);
        out.writeString(dest.img);
    }

    public static void readFromParcel(ChatMessage dest, Parcel in) {
        dest.parent = in.readParcelable(ChatMessage.class.getClassLoader());
        dest.message = in.readString();
        dest.authorName = in.readString();
        dest.authorId = in.readString();
        dest.date = in.readString();
        dest.img = in.readString();
    }
}
