package cz.alrenex.a4e.domain.model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A group of sessions or performers (groups table). isDefault is kept in the "col_default" column
 * and order in "col_order" (GroupMapper).
 */
public class Group implements Comparable<Group> {
    public static final String TAG = Group.class.getName();

    String id;
    String name;
    String description;
    int order;
    int type;
    @SerializedName("default")
    boolean isDefault;
    List<Image> images;
    /**
     * Ids of the group's sessions and performers, as the backend sends them; stored in the
     * group_session and group_performer tables.
     */
    List<String> sessions;
    List<String> performers;

    public Group() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * A group has no separate title; its name is shown and compared.
     */
    public String getTitle() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getOrder() {
        return order;
    }

    public int getType() {
        return type;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public List<String> getSessions() {
        return sessions;
    }

    public List<String> getPerformers() {
        return performers;
    }

    /**
     * Groups without order (0) come first, the rest by order, then by name.
     */
    @Override
    public int compareTo(@NonNull Group another) {
        if (order == 0 && another.order > 0) return -1;
        if (order > 0 && another.order == 0) return 1;
        if (order != another.order) return order > another.order ? 1 : -1;
        return name.compareTo(another.name);
    }
}
