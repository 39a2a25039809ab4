/*
 * Writes a Questionnaire's fields to a Parcel and reads them back in the same fixed sequence;
 * order is not carried. Each of the two answer lists gets a presence byte, so a null list comes
 * back as null and an empty one as an empty list.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;

import java.util.ArrayList;

public class QuestionnaireParcelablePlease {

	public static void writeToParcel(Questionnaire object, Parcel dest, int flags) {
		dest.writeString(object.id);
		dest.writeInt(object.type);
		dest.writeString(object.question);
		dest.writeByte((byte) (object.hasPublicAnswers ? 1 : 0));
		dest.writeString(object.title);
		dest.writeByte((byte) (object.isDefault ? 1 : 0));
		dest.writeByte((byte) (object.isLocked ? 1 : 0));
		dest.writeByte((byte) (object.isImmediate ? 1 : 0));
		dest.writeString(object.foreignId);
		dest.writeByte((byte) (object.answers != null ? 1 : 0));
		if (object.answers != null) {
			// writeList writes each element with Parcel.writeValue, so every list element must be
			// of a type that method supports.
			dest.writeList(object.answers);
		}
		dest.writeByte((byte) (object.myAnswers != null ? 1 : 0));
		if (object.myAnswers != null) {
			dest.writeList(object.myAnswers);
		}
	}

	public static void readFromParcel(Questionnaire object, Parcel source) {
		object.id = source.readString();
		object.type = source.readInt();
		object.question = source.readString();
		object.hasPublicAnswers = source.readByte() == 1;
		object.title = source.readString();
		object.isDefault = source.readByte() == 1;
		object.isLocked = source.readByte() == 1;
		object.isImmediate = source.readByte() == 1;
		object.foreignId = source.readString();
		boolean answersNotNull = source.readByte() == 1;
		if (answersNotNull) {
			ArrayList<Answer> answersList = new ArrayList<>();
			// readList needs Answer's class loader to recreate each element that writeList stored.
			// The elements are placed in a fresh ArrayList.
			source.readList(answersList, Answer.class.getClassLoader());
			object.answers = answersList;
		}
		else {
			object.answers = null;
		}
		boolean myAnswersNotNull = source.readByte() == 1;
		if (myAnswersNotNull) {
			ArrayList<MyAnswer> myAnswersList = new ArrayList<>();
			source.readList(myAnswersList, MyAnswer.class.getClassLoader());
			object.myAnswers = myAnswersList;
		}
		else {
			object.myAnswers = null;
		}
	}
}
