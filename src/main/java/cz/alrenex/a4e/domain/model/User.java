package cz.alrenex.a4e.domain.model;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * A participant of the networking part (users table). contactMail is kept in the "contact_mail"
 * column. badges live in their own tables; note and userFavoured are filled from the notes and
 * user_favoured tables.
 */
public class User implements Comparable<User> {
    public static final String TAG = User.class.getName();

    String id;
    String name;
    String surname;
    String email;
    String contactMail;
    String phone;
    String company;
    String position;
    String description;
    String image;
    List<Badge> badges;
    Note note;
    UserFavoured userFavoured;

    public User() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getEmail() {
        return email;
    }

    public String getContactMail() {
        return contactMail;
    }

    public String getPhone() {
        return phone;
    }

    public String getCompany() {
        return company;
    }

    public String getPosition() {
        return position;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public List<Badge> getBadges() {
        return badges;
    }

    public void setBadges(List<Badge> badges) {
        this.badges = badges;
    }

    public Note getNote() {
        return note;
    }

    public void setNote(Note note) {
        this.note = note;
    }

    public boolean isFavoured() {
        return userFavoured != null;
    }

    /**
     * null removes the favoured mark.
     */
    public void setUserFavoured(UserFavoured userFavoured) {
        this.userFavoured = userFavoured;
    }

    /**
     * By trimmed surname, then by name, ignoring case, like the participant list query.
     */
    @Override
    public int compareTo(@NonNull User another) {
        int bySurname = trimmed(surname).compareToIgnoreCase(trimmed(another.surname));
        if (bySurname != 0) return bySurname;
        return trimmed(name).compareToIgnoreCase(trimmed(another.name));
    }

    private static String trimmed(String value) {
        return value != null ? value.trim() : "";
    }
}
