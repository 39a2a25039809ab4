package cz.alrenex.a4e.domain.model;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * A titled section of info pages (sections table). info is null when the pages are not loaded.
 */
public class Section extends InfoListItem implements Comparable<Section> {
    public static final String TAG = Section.class.getName();

    String id;
    String title;
    int order;
    List<Info> info;

    public Section() {
    }

    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * A section row shows only its title.
     */
    @Override
    public String getText() {
        return null;
    }

    @Override
    public boolean isSection() {
        return true;
    }

    public int getOrder() {
        return order;
    }

    public List<Info> getInfo() {
        return info;
    }

    public void setInfo(List<Info> info) {
        this.info = info;
    }

    /**
     * Ascending by order.
     */
    @Override
    public int compareTo(@NonNull Section another) {
        return Integer.compare(order, another.order);
    }
}
