/*
 * Represents a questionnaire with its type, question, flags and answer lists, shaped for three
 * paths. Gson fills it from JSON, with the SerializedName keys mapping backend names to fields.
 * QuestionnaireMapper reads and writes the table named by the TABLE_NAME and COL_ constants, and
 * QuestionnaireParcelablePlease moves it through a Parcel. Fields are package-private so those
 * helpers can set them directly. equals and hashCode use the same set of fields, and compareTo
 * sorts by title.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import cz.alrenex.a4e.utils.ArrayUtils;

import java.util.List;

public class Questionnaire implements Parcelable, Comparable<Questionnaire> {

	public static final String TABLE_NAME = "questionnaires";

	public static final String COL_ID = "_id";

	public static final String COL_TYPE = "type";

	public static final String COL_QUESTION = "question";

	public static final String COL_HAS_PUBLIC_ANSWERS = "has_public_answers";

	public static final String COL_IS_LOCKED = "is_locked";

	public static final String COL_IS_IMMEDIATE = "is_immediate";

	public static final String COL_FOREIGN_ID = "foreign_id";

	public static final String COL_IS_DEFAULT = "is_default";

	public static final String COL_TITLE = "title";

	public static final String TAG = Questionnaire.class.getName();

	/**
	 * These are the values held in type; the mapper stores them as plain ints in the type column.
	 */
	public static final int TYPE_VOTE = 0;

	public static final int TYPE_YES_NO = 1;

	public static final int TYPE_SINGLECHOICE = 2;

	public static final int TYPE_MULTIPLECHOICE = 3;

	/**
	 * Starts from an empty Questionnaire and lets the helper fill every field that was written.
	 * order is not read here, so it stays 0.
	 */
	public static final Creator<Questionnaire> CREATOR = new Creator<Questionnaire>() {

		@Override
		public final Questionnaire createFromParcel(Parcel in) {
			Questionnaire questionnaire = new Questionnaire();
			QuestionnaireParcelablePlease.readFromParcel(questionnaire, in);
			return questionnaire;
		}

		@Override
		public final Questionnaire[] newArray(int size) {
			return new Questionnaire[size];
		}
	};

	/**
	 * Package-private so the mapper and parcel helpers in this package can access these fields
	 * directly.
	 */
	String id;
	int type;
	String question;
	@SerializedName("public_answers")
	boolean hasPublicAnswers;
	String title;
	@SerializedName("default")
	boolean isDefault;
	@SerializedName("locked")
	boolean isLocked;
	@SerializedName("immediate")
	boolean isImmediate;
	String foreignId;
	List<MyAnswer> myAnswers;
	List<Answer> answers;
	/**
	 * Position sent by the backend; it is not stored, so questionnaires read from the database
	 * have 0.
	 */
	int order;

	public List<MyAnswer> getMyAnswers() {
		return myAnswers;
	}

	public void setMyAnswers(List<MyAnswer> myAnswers) {
		this.myAnswers = myAnswers;
	}

	public void setHasPublicAnswers(boolean hasPublicAnswers) {
		this.hasPublicAnswers = hasPublicAnswers;
	}

	public List<Answer> getAnswers() {
		return answers;
	}

	public void setAnswers(List<Answer> answers) {
		this.answers = answers;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getOrder() {
		return order;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public boolean hasPublicAnswers() {
		return hasPublicAnswers;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean _default) {
		isDefault = _default;
	}

	public boolean isLocked() {
		return isLocked;
	}

	public void setLocked(boolean locked) {
		this.isLocked = locked;
	}

	public boolean isImmediate() {
		return isImmediate;
	}

	public void setImmediate(boolean immediate) {
		isImmediate = immediate;
	}

	/**
	 * A questionnaire counts as answered once myAnswers holds at least one entry, as judged by
	 * ArrayUtils.isEmpty.
	 */
	public boolean isAnswered() {
		return !ArrayUtils.isEmpty(myAnswers);
	}

	public String getForeignId() {
		return foreignId;
	}

	public void setForeignId(String foreignId) {
		this.foreignId = foreignId;
	}

	@Override
	public boolean equals(Object o) {
		// Compares type, the four flags, id, question, title, foreignId and answers, but not
		// myAnswers or order, so changing myAnswers does not affect equality. id and foreignId are
		// dereferenced directly and must be non-null, while question, title and answers may be
		// null.
		if (this == o) {
			return true;
		}
		if (!(o instanceof Questionnaire)) {
			return false;
		}

		Questionnaire that = (Questionnaire) o;

		if (type != that.type) {
			return false;
		}
		if (hasPublicAnswers != that.hasPublicAnswers) {
			return false;
		}
		if (isDefault != that.isDefault) {
			return false;
		}
		if (isLocked != that.isLocked) {
			return false;
		}
		if (isImmediate != that.isImmediate) {
			return false;
		}
		if (!id.equals(that.id)) {
			return false;
		}
		if (question != null ? !question.equals(that.question) : that.question != null) {
			return false;
		}
		if (title != null ? !title.equals(that.title) : that.title != null) {
			return false;
		}
		if (!foreignId.equals(that.foreignId)) {
			return false;
		}
		return answers != null ? answers.equals(that.answers) : that.answers == null;

	}

	@Override
	public int hashCode() {
		// Folds the same fields as equals using the usual 31 multiplier, so equal questionnaires
		// get equal hash codes. A null question, title or answers contributes 0.
		int result = id.hashCode();
		result = 31 * result + type;
		result = 31 * result + (question != null ? question.hashCode() : 0);
		result = 31 * result + (hasPublicAnswers ? 1 : 0);
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (isDefault ? 1 : 0);
		result = 31 * result + (isLocked ? 1 : 0);
		result = 31 * result + (isImmediate ? 1 : 0);
		result = 31 * result + foreignId.hashCode();
		result = 31 * result + (answers != null ? answers.hashCode() : 0);
		return result;
	}

	public int compareTo(@NonNull Questionnaire another) {
		// Sorts by title, and by id when titles match. The title must be non-null on both
		// questionnaires.
		if (title.equals(another.getTitle())) {
			return id.compareTo(another.getId());
		}
		return title.compareTo(another.getTitle());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		QuestionnaireParcelablePlease.writeToParcel(this, parcel, i);
	}
}
