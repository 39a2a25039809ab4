package cz.alrenex.a4e.domain.response;

import cz.alrenex.a4e.domain.model.Event;
import cz.alrenex.a4e.domain.model.Multievent;

import java.util.List;

/**
 * Reply of GET /multievents/{eventID}: the multievent itself and all its events.
 */
public class MultiEventResponse {

    public Multievent multievent;
    public List<Event> events;

    public Multievent getMultievent() {
        return multievent;
    }

    public List<Event> getEvents() {
        return events;
    }
}
