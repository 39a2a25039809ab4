/*
 * Holds a recipient string and an unread flag that defaults to false.
 */
package cz.alrenex.a4e.domain.model;

public class Conversation {
    public String to;
    public boolean unread = false;

    public Conversation() {}

    public Conversation(String to, Boolean unread) {
        this.to = to;
        this.unread = unread;
    }
}
