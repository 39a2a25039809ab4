/*
 * Writes and reads TrackUnfollowed's single field, trackId, as one Parcel string; a null id comes
 * back as null.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;

@SuppressWarnings({ "UnusedAssignment", "UnnecessaryLocalVariable" })
public class TrackUnfollowedParcelablePlease {
  public static void writeToParcel(TrackUnfollowed target, Parcel dest, int flags) {
    dest.writeString(target.trackId);
  }

  public static void readFromParcel(TrackUnfollowed target, Parcel in) {
    String trackId = in.readString();
    target.trackId = trackId;
  }
}
