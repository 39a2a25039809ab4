/*
 * Writes a MyAnswer's two ids to a Parcel and reads them back in one fixed order, answerId first.
 * Both methods must keep that same order.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;

@SuppressWarnings("all")
public class MyAnswerParcelablePlease {
	public static void readFromParcel(MyAnswer myAnswer, Parcel in) {
		myAnswer.answerId = in.readString();
		myAnswer.questionnaireId = in.readString();
	}

	public static void writeToParcel(MyAnswer myAnswer, Parcel dest, int flags) { 
		dest.writeString(myAnswer.answerId);
		dest.writeString(myAnswer.questionnaireId);
	}
}
