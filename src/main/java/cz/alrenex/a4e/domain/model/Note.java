package cz.alrenex.a4e.domain.model;

/**
 * The current user's private note about another user (notes table).
 */
public class Note {
    public static final String TAG = Note.class.getName();

    String id;
    String userId;
    String text;

    public Note() {
    }

    /**
     * A user has one note: it takes the user's id as its own, so saving again replaces it.
     */
    public Note(String userId, String text) {
        this.id = userId;
        this.userId = userId;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getText() {
        return text;
    }
}
