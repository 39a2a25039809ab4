/*
 * Badge model that Gson reads from a "name" key and that is stored in the badges table; it sorts
 * by name and converts to Tag objects.
 */
package cz.alrenex.a4e.domain.model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Badge implements Comparable<Badge> {
    public static final String TAG = Badge.class.getName();

    public static final String TABLE_NAME = "badges";
    public static final String COL_ID = "_id";
    public static final String COL_BADGE = "badge";

    @SerializedName("name")
    public String badge;

    public String id;

    public String getBadge() {
        return badge;
    }

    public void setTag(String badge) {
        this.badge = badge;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Orders by badge text with String.compareTo, so the order is case-sensitive, and a null badge
     * on this object throws NullPointerException.
     */
    @Override
    public int compareTo(@NonNull Badge o) {
        return badge.compareTo(o.getBadge());
    }

    /**
     * Builds one Tag per badge from its id and name, keeping the list order.
     */
    public static List<Tag> toTags(List<Badge> list) {
        List<Tag> tagList = new ArrayList<>();
        for (Badge badge : list) {
            tagList.add(new Tag(badge.getId(), badge.getBadge()));
        }
        return tagList;
    }
}
