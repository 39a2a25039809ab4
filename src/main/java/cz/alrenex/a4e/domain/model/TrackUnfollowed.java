/*
 * Holds just a track id, along with the table and column names used to store it. Equality and
 * hashing use only trackId and treat two null ids as equal. Parcel support hands field writing and
 * reading to TrackUnfollowedParcelablePlease.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Track Unfollowed - with just ID of Track
 */
@SuppressWarnings({"WeakerAccess", "RedundantIfStatement", "unused", "SameReturnValue"})
public class TrackUnfollowed implements Parcelable {

    public static final String TAG = TrackUnfollowed.class.getName();

    // db
    public static final String TABLE_NAME = "track_unfollowed";
    public static final String COL_TRACK_ID = "unfollowed_track_id";

    // serialization
    String trackId;

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // This instanceof check, unlike the getClass check in TimelineTrack, lets a subclass
        // instance compare equal when its trackId matches.
        if (!(o instanceof TrackUnfollowed)) return false;

        TrackUnfollowed that = (TrackUnfollowed) o;

        if (trackId != null ? !trackId.equals(that.trackId) : that.trackId != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null trackId hashes to 0, which is consistent with equals treating two null ids as
        // equal.
        return trackId != null ? trackId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "TrackUnfollowed{" +
                "trackId='" + trackId + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TrackUnfollowedParcelablePlease.writeToParcel(this, dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrackUnfollowed> CREATOR = new Creator<TrackUnfollowed>() {
        // Starts from an empty instance and lets the helper fill in trackId, so the write and read
        // helpers must agree on field order.
        public TrackUnfollowed createFromParcel(Parcel source) {
            TrackUnfollowed target = new TrackUnfollowed();
            TrackUnfollowedParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public TrackUnfollowed[] newArray(int size) {
            return new TrackUnfollowed[size];
        }
    };
}
