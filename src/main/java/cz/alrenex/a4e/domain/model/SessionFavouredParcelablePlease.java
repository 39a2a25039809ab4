/*
 * Writes and reads the single sessionId string of a SessionFavoured; both sides must keep the same
 * order.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;

public class SessionFavouredParcelablePlease {

    public static void writeToParcel(SessionFavoured object, Parcel dest, int flags) {
        dest.writeString(object.sessionId);
    }

    public static void readFromParcel(SessionFavoured object, Parcel source) {
        object.sessionId = source.readString();
    }

}
