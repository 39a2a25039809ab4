/*
 * Carries one row of the conversation list: the other user's id, name and picture, the last
 * message text and its time, and an outgoing flag. Instances are filled through setters, and
 * compareTo sorts rows so the most recent last message comes first.
 */
package cz.alrenex.a4e.domain.model;

import android.support.annotation.NonNull;

/**
 * One row of the conversation list: the other user and the last message of the conversation.
 */
public class MessageListItem implements Comparable<MessageListItem> {

    String conversationId;
    String userId;
    String userName;
    String img;
    String text;
    /**
     * Boxed so that a row without a known last-message time can stay null; compareTo handles that
     * case.
     */
    Long date;
    boolean outgoing;

    public MessageListItem() {
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public boolean isOutgoing() {
        return outgoing;
    }

    public void setOutgoing(boolean outgoing) {
        this.outgoing = outgoing;
    }

    /**
     * Newest last message first; items without a date go last.
     */
    @Override
    public int compareTo(@NonNull MessageListItem another) {
        // A missing date becomes Long.MIN_VALUE, the smallest possible value, so it sorts after
        // every dated row; two undated rows compare as equal.
        long thisDate = date != null ? date : Long.MIN_VALUE;
        long otherDate = another.date != null ? another.date : Long.MIN_VALUE;
        // The arguments are swapped to sort in descending order: this date 1000 against 2000 gives
        // Long.compare(2000, 1000) = 1, so the older row goes after the newer one.
        return Long.compare(otherDate, thisDate);
    }
}
