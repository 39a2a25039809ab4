/*
 * Data holder for one answer option. Its fields are package-private and only questionnaireId has a
 * setter, so the other fields are filled by same-package code such as AnswerParcelablePlease. It
 * implements Parcelable, so it can be passed inside a Parcel between Android components.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One answer option of a Questionnaire. Stored in the answers table; the order field is kept in
 * the "priority" column (AnswerMapper).
 */
public class Answer implements Parcelable {
    public static final String TAG = Answer.class.getName();

    String id;
    String text;
    int order;
    String questionnaireId;

    public Answer() {
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getOrder() {
        return order;
    }

    public String getQuestionnaireId() {
        return questionnaireId;
    }

    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Answer)) return false;

        Answer answer = (Answer) o;

        // The int order is compared first; id, text and questionnaireId follow, and two nulls
        // count as equal.
        if (order != answer.order) return false;
        if (id != null ? !id.equals(answer.id) : answer.id != null) return false;
        if (text != null ? !text.equals(answer.text) : answer.text != null) return false;
        return questionnaireId != null ? questionnaireId.equals(answer.questionnaireId) : answer.questionnaireId == null;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal answers hash alike. For example, all
        // fields null with order 0 gives 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + order;
        result = 31 * result + (questionnaireId != null ? questionnaireId.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AnswerParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel source) {
            // Starts from the empty constructor, then readFromParcel fills every field. It must
            // read in the same order that writeToParcel wrote.
            Answer target = new Answer();
            AnswerParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };
}
