/*
 * Holds one stored answer as two string ids: the answer and the questionnaire it belongs to. The
 * table and column names match the strings MyAnswerMapper uses. Equality and hashing cover both
 * ids, and parceling is delegated to MyAnswerParcelablePlease in a fixed field order.
 */
package cz.alrenex.a4e.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MyAnswer implements Parcelable
{
    public static final String TAG = "cz.alrenex.a4e.domain.model.MyAnswer";
    public static final String TABLE_NAME = "my_answers";
    public static final String COL_QUESTINNAIRE_ID = "questionnaire_id";
    public static final String COL_ANSWER_ID = "answer_id";

    /**
     * Package-private so MyAnswerMapper and MyAnswerParcelablePlease can assign it directly.
     */
    String answerId;

    String questionnaireId;

    public MyAnswer()
    {
    }

    public MyAnswer(String answerId)
    {
        this.answerId = answerId;
    }

    public MyAnswer(String questionnaireId, String answerId)
    {
        this.answerId = answerId;
        this.questionnaireId = questionnaireId;
    }

    public String getAnswerId()
    {
        return answerId;
    }

    public void setAnswerId(String answerId)
    {
        this.answerId = answerId;
    }

    public String getQuestionnaireId()
    {
        return questionnaireId;
    }

    public void setQuestionnaireId(String questionnaireId)
    {
        this.questionnaireId = questionnaireId;
    }

    /**
     * Equal only when both ids match, with a null id matching only null.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof MyAnswer)) return false;

        MyAnswer myAnswer = (MyAnswer) o;

        if (answerId != null ? !answerId.equals(myAnswer.answerId) : myAnswer.answerId != null)
            return false;
        return questionnaireId != null ? questionnaireId.equals(myAnswer.questionnaireId) : myAnswer.questionnaireId == null;

    }

    @Override
    public int hashCode()
    {
        // Mixes both hashes in the same way equals compares the ids, so equal answers hash alike.
        // For answerId "a" (hash 97) and a null questionnaireId, the result is 31 * 97 + 0 = 3007.
        int result = answerId != null ? answerId.hashCode() : 0;
        result = 31 * result + (questionnaireId != null ? questionnaireId.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /* PARCELABLE BOILERPLATE */
    public static final Parcelable.Creator<MyAnswer> CREATOR = new Parcelable.Creator<MyAnswer>()
    {
        // Starts from an empty answer and fills both ids from the parcel in the order
        // writeToParcel wrote them.
        public MyAnswer createFromParcel(Parcel source)
        {
            MyAnswer parceledObject = new MyAnswer();
            MyAnswerParcelablePlease.readFromParcel(parceledObject, source);
            return parceledObject;
        }

        public MyAnswer[] newArray(int size)
        {
            return new MyAnswer[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        MyAnswerParcelablePlease.writeToParcel(this, dest, flags);
    }
}
