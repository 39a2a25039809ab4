/*
 * Chat message value object that may hold another ChatMessage as its parent, forming a chain.
 * Equality and hashing cover all six fields, including that parent chain. Parcelable support
 * delegates to ChatMessageParcelablePlease, which writes the parent recursively.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatMessage implements Parcelable {

    public static final String TAG = ChatMessage.class.getName();

    /**
     * Fields are package-private so that ChatMessageParcelablePlease can assign them directly when
     * reading from a Parcel.
     */
    ChatMessage parent;
    String message;
    String authorName;
    String authorId;
    String date;
    String img;

    public ChatMessage() {
    }

    public ChatMessage(ChatMessage parent, String message, String authorName, String authorId, String date, String img) {
        this.parent = parent;
        this.message = message;
        this.authorName = authorName;
        this.authorId = authorId;
        this.date = date;
        this.img = img;
    }

    public ChatMessage getParent() {
        return parent;
    }

    public String getMessage() {
        return message;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getDate() {
        return date;
    }

    public String getImg() {
        return img;
    }

    /**
     * Compares field by field and handles nulls. Comparing parents calls equals recursively, so
     * two messages are equal only if their whole parent chains match. The instanceof check lets
     * subclasses compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatMessage)) return false;

        ChatMessage that = (ChatMessage) o;

        if (parent != null ? !parent.equals(that.parent) : that.parent != null) return false;
        if (message != null ? !message.equals(that.message) : that.message != null) return false;
        if (authorName != null ? !authorName.equals(that.authorName) : that.authorName != null)
            return false;
        if (authorId != null ? !authorId.equals(that.authorId) : that.authorId != null)
            return false;
        if (date != null ? !date.equals(that.date) : that.date != null) return false;
        return img != null ? img.equals(that.img) : that.img == null;

    }

    /**
     * Uses the same fields as equals, combined by multiplying by 31, so equal messages hash alike;
     * the parent's hash is computed recursively.
     */
    @Override
    public int hashCode() {
        int result = parent != null ? parent.hashCode() : 0;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (authorName != null ? authorName.hashCode() : 0);
        result = 31 * result + (authorId != null ? authorId.hashCode() : 0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + (img != null ? img.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ChatMessageParcelablePlease.writeToParcel(this, dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a message by filling a fresh instance through readFromParcel, which mirrors the
     * write order.
     */
    public static final Parcelable.Creator<ChatMessage> CREATOR = new Parcelable.Creator<ChatMessage>() {
        public ChatMessage createFromParcel(Parcel source) {
            ChatMessage target = new ChatMessage();
            ChatMessageParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };
}
