package cz.alrenex.a4e.domain.model;

/**
 * One chat message between two users, as written to and read from the Realtime Database
 * (messages/conversations, messages/last_messages, messages/push). time is epoch milliseconds.
 * Firebase needs the public no-argument constructor.
 */
public class Message {

    public String sender;
    public String receiver;
    public String text;
    public String username;
    public long time;

    public Message() {
    }

    public Message(String sender, String text) {
        this.sender = sender;
        this.text = text;
        this.time = System.currentTimeMillis();
    }

    /**
     * The form written to messages/push, from which the server sends the notification to receiver.
     */
    public Message(String sender, String receiver, String text, String username) {
        this(sender, text);
        this.receiver = receiver;
        this.username = username;
    }

    public String getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTime() {
        return time;
    }
}
