package cz.alrenex.a4e.domain.model;

import java.util.Date;
import java.util.List;

/**
 * The umbrella of several events (multi_events table). days and events are not columns: days are
 * stored in the days table under this id, events in the events table.
 */
public class Multievent {
    public static final String TAG = Multievent.class.getName();

    String id;
    String name;
    String shortname;
    String description;
    int kind;
    int eventType;
    Date start;
    Date end;
    String tagTwitter;
    String tagInstagram;
    String icon;
    List<Day> days;
    List<Event> events;

    public Multievent() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortname() {
        return shortname;
    }

    public String getDescription() {
        return description;
    }

    public int getKind() {
        return kind;
    }

    public int getEventType() {
        return eventType;
    }

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }

    public String getTagTwitter() {
        return tagTwitter;
    }

    public String getTagInstagram() {
        return tagInstagram;
    }

    public String getIcon() {
        return icon;
    }

    public List<Day> getDays() {
        return days;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }
}
