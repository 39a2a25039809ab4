package cz.alrenex.a4e.domain.model;

import android.support.annotation.NonNull;

import java.util.Date;
import java.util.List;

/**
 * One news item (news table). images and tags are stored in their own tables; ongoing and
 * _createdAt come only from the backend.
 */
public class News implements Comparable<News> {
    public static final String TAG = News.class.getName();

    String id;
    String title;
    String text;
    int type;
    Date date;
    boolean ongoing;
    Date _createdAt;
    public List<Image> images;
    List<Tag> tags;

    public News() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public Date getDate() {
        return date;
    }

    public boolean getOngoing() {
        return ongoing;
    }

    /**
     * Creation time in epoch milliseconds, 0 when unknown.
     */
    public long get_createdAt() {
        return _createdAt != null ? _createdAt.getTime() : 0;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    /**
     * Ongoing items first, then the newest date first; items without a date go last.
     */
    @Override
    public int compareTo(@NonNull News another) {
        if (ongoing != another.ongoing) return ongoing ? -1 : 1;
        long thisDate = date != null ? date.getTime() : Long.MIN_VALUE;
        long otherDate = another.date != null ? another.date.getTime() : Long.MIN_VALUE;
        return Long.compare(otherDate, thisDate);
    }
}
