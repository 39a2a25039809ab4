/*
 * Pairs a users string with a list of LikeStat entries. likes may be null, and
 * LikeStatsParcelablePlease keeps it null rather than turning it into an empty list.
 */
package cz.alrenex.a4e.domain.model;

import java.util.List;

public class LikeStats {
    public static final String TAG = "cz.alrenex.a4e.domain.model.LikeStats";


    public String users;

    public List<LikeStat> likes;


    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    public List<LikeStat> getLikes() {
        return likes;
    }

    public void setLikes(List<LikeStat> likes) {
        this.likes = likes;
    }

}
