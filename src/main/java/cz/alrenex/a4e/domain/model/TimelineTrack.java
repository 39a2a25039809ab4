/*
 * Copies a Track's id, name, order and color into a small value object for timeline layout, and
 * gives each copy its own sequence number from a class-wide counter. Equality and hashing use only
 * that number, so two copies of the same Track are distinct keys.
 */
package cz.alrenex.a4e.domain.model;

/**
 * Lightweight model only for timeline layout
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class TimelineTrack {
    public static final String TAG = TimelineTrack.class.getName();

    // Every instance in the process shares this counter. The first construction gets 0, the next
    // gets 1, and so on.
    private static int incIdCounter = 0;
    int incId ;

    String trackId;
    String trackTitle;
    int trackOrder;
    String trackColor;

    public TimelineTrack(Track track) {
        incId = incIdCounter++;
        trackId = track.getId();
        trackTitle = track.getName();
        trackOrder = track.getOrder();
        trackColor = track.getColor();
    }

    public int getIncId() {
        return incId;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getTrackTitle() {
        return trackTitle;
    }

    public String getTrackColor() {
        return trackColor;
    }

    public int getTrackOrder() {
        return trackOrder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TimelineTrack that = (TimelineTrack) o;
        return incId == that.incId;
    }

    @Override
    public int hashCode() {
        return incId;
    }
}
