package cz.alrenex.a4e.domain.model;

import android.text.format.DateUtils;

import java.util.Date;

/**
 * One day of an event, from and to being its first and last moment. Stored in the days table with
 * eventId set to the owning event (DayMapper).
 */
public class Day {
    public static final String TAG = Day.class.getName();

    String id;
    String eventId;
    Date from;
    Date to;

    public Day() {
    }

    public String getId() {
        return id;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public Date getFrom() {
        return from;
    }

    public Date getTo() {
        return to;
    }

    /**
     * True when the day starts on the current calendar date.
     */
    public boolean isToday() {
        return from != null && DateUtils.isToday(from.getTime());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Day)) return false;

        Day day = (Day) o;

        if (id != null ? !id.equals(day.id) : day.id != null) return false;
        if (eventId != null ? !eventId.equals(day.eventId) : day.eventId != null) return false;
        if (from != null ? !from.equals(day.from) : day.from != null) return false;
        return to != null ? to.equals(day.to) : day.to == null;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (eventId != null ? eventId.hashCode() : 0);
        result = 31 * result + (from != null ? from.hashCode() : 0);
        result = 31 * result + (to != null ? to.hashCode() : 0);
        return result;
    }
}
