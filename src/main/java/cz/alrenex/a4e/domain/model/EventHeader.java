package cz.alrenex.a4e.domain.model;

import cz.alrenex.a4e.R;

/**
 * Section header in the event list (upcoming / finished). first marks the topmost header.
 */
public class EventHeader extends EventListItem {

    String title;
    boolean first;

    @Override
    public int getType() {
        return R.layout.item_event_header;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
