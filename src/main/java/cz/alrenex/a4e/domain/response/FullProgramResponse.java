/*
 * Carries one downloaded event program, deserialized by Gson: the event itself plus its
 * performers, sessions, tracks and groups lists. Value equality and hashing cover all five fields,
 * so two downloads of an unchanged program compare equal.
 */
package cz.alrenex.a4e.domain.response;

import com.google.gson.annotations.SerializedName;

import cz.alrenex.a4e.domain.model.Event;
import cz.alrenex.a4e.domain.model.Group;
import cz.alrenex.a4e.domain.model.Performer;
import cz.alrenex.a4e.domain.model.Session;
import cz.alrenex.a4e.domain.model.Track;

import java.util.List;

public class FullProgramResponse {

    /**
     * Gson fills this field from the JSON key _event instead of from the field name.
     */
    @SerializedName("_event")
    public Event event;
    public List<Performer> performers;
    public List<Session> sessions;
    public List<Track> tracks;
    public List<Group> groups;

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public List<Performer> getPerformers() {
        return performers;
    }

    public void setPerformers(List<Performer> performers) {
        this.performers = performers;
    }

    public List<Session> getSessions() {
        return sessions;
    }

    public void setSessions(List<Session> sessions) {
        this.sessions = sessions;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof FullProgramResponse)) return false;

        FullProgramResponse that = (FullProgramResponse) o;

        // The four lists below are compared null-safely: two null lists count as equal, a null and
        // a non-null list do not, and present lists compare element by element through
        // List.equals.
        if (!event.equals(that.event)) return false;
        if (performers != null ? !performers.equals(that.performers) : that.performers != null)
            return false;
        if (sessions != null ? !sessions.equals(that.sessions) : that.sessions != null)
            return false;
        if (tracks != null ? !tracks.equals(that.tracks) : that.tracks != null) return false;
        return groups != null ? groups.equals(that.groups) : that.groups == null;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination in field order, where a null list adds 0; with all
        // four lists null the result is event.hashCode() times 31^4, that is times 923521.
        int result = event.hashCode();
        result = 31 * result + (performers != null ? performers.hashCode() : 0);
        result = 31 * result + (sessions != null ? sessions.hashCode() : 0);
        result = 31 * result + (tracks != null ? tracks.hashCode() : 0);
        result = 31 * result + (groups != null ? groups.hashCode() : 0);
        return result;
    }
}
