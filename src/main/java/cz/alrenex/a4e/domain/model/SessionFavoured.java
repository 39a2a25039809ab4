/*
 * Holds one favourited session id, the row shape of the session_favoured table, and passes it
 * through Android Parcels by handing the work to SessionFavouredParcelablePlease. Equality and
 * hashing depend only on sessionId and handle a null id, so two instances for the same session
 * match in sets and maps.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SessionFavoured implements Parcelable {
  public static final String TAG = SessionFavoured.class.getName();

  public static final String TABLE_NAME = "session_favoured";
  public static final String COL_SESSION_ID = "fav_session_id";

  /**
   * Rebuilds an instance by creating an empty one and letting the helper fill sessionId, so the
   * read order must match writeToParcel.
   */
  public static final Creator<SessionFavoured> CREATOR = new Creator<SessionFavoured>() {
    @Override
    public final SessionFavoured createFromParcel(Parcel source) {
      SessionFavoured target = new SessionFavoured();
      SessionFavouredParcelablePlease.readFromParcel(target, source);
      return target;
    }

    @Override
    public final SessionFavoured[] newArray(int size) {
      return new SessionFavoured[size];
    }
  };

  /**
   * Package-private with no setter: only same-package code, such as the cursor mapper and the
   * parcel helper, assigns it.
   */
  String sessionId;

  public SessionFavoured() {

  }

  public String getSessionId() {
    return sessionId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SessionFavoured)) return false;

    SessionFavoured that = (SessionFavoured) o;

    return sessionId != null ? sessionId.equals(that.sessionId) : that.sessionId == null;

  }

  @Override
  public int hashCode() {
    return sessionId != null ? sessionId.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "SessionFavoured{" +
      "sessionId='" + sessionId + '\'' +
      '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    SessionFavouredParcelablePlease.writeToParcel(this, dest, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
