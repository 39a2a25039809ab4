/*
 * Copies Answer fields to and from a Parcel; readFromParcel must consume values in exactly the
 * order writeToParcel wrote them: id, order, text, questionnaireId.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;

public class AnswerParcelablePlease {

    public static void writeToParcel(Answer dest, Parcel out, int flags) {
        out.writeString(dest.id);
        out.writeInt(dest.order);
        out.writeString(dest.text);
        out.writeString(dest.questionnaireId);
    }

    public static void readFromParcel(Answer dest, Parcel in) {
        dest.id = in.readString();
        dest.order = in.readInt();
        dest.text = in.readString();
        dest.questionnaireId = in.readString();
    }
}
