package cz.alrenex.a4e.domain.model;

/**
 * Marks a user as favoured (user_favoured table, column "fav_user_id").
 */
public class UserFavoured {
    public static final String TAG = UserFavoured.class.getName();

    String userId;

    public UserFavoured() {
    }

    public String getUserId() {
        return userId;
    }
}
