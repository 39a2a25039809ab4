/*
 * Builds a copy of a Session for display, paired with its Track and reduced to id, title, times as
 * Joda DateTime, flags and tag. Each instance takes the next value of a static counter as incId,
 * and equals and hashCode use only that, so two objects built from the same Session are not equal.
 */
package cz.alrenex.a4e.domain.model;

import cz.alrenex.a4e.utils.ArrayUtils;

import org.joda.time.DateTime;

public class TimelineSession {
  public static final String TAG = TimelineSession.class.getName();
  /**
   * Shared by all instances in the process and only ever incremented; the first object gets 0 and
   * the next gets 1.
   */
  private static int incIdCounter = 0;

  int incId;
  String id;
  String trackId;
  String title;
  DateTime timeFrom;
  DateTime timeTo;
  TimelineTrack track;
  boolean isFavoured;
  boolean isTrending;
  boolean isParent;
  String tag;

  public TimelineSession(Session session, Track track) {
    this.incId = incIdCounter++;

    this.id = session.id;
    // Sessions without a title fall back to the first performer's name
    if (session.title == null) {
      // When the performer list is empty, title stays null.
      if (!ArrayUtils.isEmpty(session.getPerformers())) {
        this.title = session.getPerformers().get(0);
      }
    } else {
      this.title = session.title;
    }
    this.trackId = session.getTrackId();
    this.timeFrom = new DateTime(session.timeFrom);
    this.timeTo = new DateTime(session.timeTo);
    // Only a session type of exactly 1 marks a parent.
    this.isParent = session.getType() == 1;
    this.isFavoured = session.isFavoured();
    // Trending is not taken from the Session; it stays false until setTrending is called.
    this.isTrending = false;
    this.tag = session.tag;
    // A null track leaves this.track null until setTrack is called.
    if (track != null) {
      this.track = new TimelineTrack(track);
    }
  }

  public String getTag() {
    return tag;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public boolean isTrending() {
    return isTrending;
  }

  public void setTrending(boolean trending) {
    isTrending = trending;
  }

  public boolean isParent() {
    return isParent;
  }

  public void setParent(boolean parent) {
    isParent = parent;
  }

  public int getIncId() {
    return incId;
  }

  public String getId() {
    return id;
  }

  public String getTrackId() {
    return trackId;
  }

  public String getTitle() {
    return title;
  }

  public DateTime getTimeFrom() {
    return timeFrom;
  }

  public DateTime getTimeTo() {
    return timeTo;
  }

  public TimelineTrack getTrack() {
    return track;
  }

  public boolean isFavoured() {
    return isFavoured;
  }

  public void setTrack(TimelineTrack track) {
    this.track = track;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    TimelineSession other = (TimelineSession) o;
    return incId == other.incId;
  }

  @Override
  public int hashCode() {
    return incId;
  }

}
