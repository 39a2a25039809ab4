package cz.alrenex.a4e.domain.model;

/**
 * Base type of the items shown in the event list
 */
public class EventListItem {

    /**
     * Subclasses return their own view type. Event returns its layout resource id.
     */
    public int getType() {
        return 0;
    }

}
