/*
 * Shared base for survey question widgets. It is a FrameLayout that holds the questionnaire, the
 * answer listener and a flag marking the last question, shows a title, and has a factory that
 * picks the concrete widget from the questionnaire's numeric type. Subclasses fill the protected
 * questionnaire field in setQuestionnaire, and setQuestionResults reads it later, so results must
 * come after the questionnaire is set.
 */
package cz.alrenex.a4e.ui.view.survey;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Questionnaire;

import java.util.HashMap;

public abstract class BaseQuestionView extends FrameLayout {

    public static final String TAG = BaseQuestionView.class.getName();

    protected QuestionAnswerListener answerListener;
    protected Questionnaire questionnaire;
    protected boolean last;

    public BaseQuestionView(Context context) {
        super(context);
    }

    public BaseQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setQuestionnaire(Questionnaire questionnaire);

    public void setAnswerListener(QuestionAnswerListener answerListener) {
        this.answerListener = answerListener;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    /**
     * A null or empty title hides the view. The title "rating", in any letter case, is replaced by
     * a localized string and also calls hideQuestionText.
     */
    public void showTitle(TextView txtTitle, String title) {
        if (TextUtils.isEmpty(title)) {
            txtTitle.setVisibility(GONE);
        } else {
            if (title.equalsIgnoreCase("rating")) {
                title = getContext().getString(R.string.questionnaire_rating_title);
                hideQuestionText();
            }
            txtTitle.setVisibility(VISIBLE);
            txtTitle.setText(title);
        }
    }

    public static class BaseQuestionViewFactory {

        /**
         * Type 0 gives RatingView, 1 YesNoView, 2 SinglechoiceView and 3 MultiplechoiceView. Any
         * other type returns null, so callers must check the result.
         */
        public static BaseQuestionView createView(Questionnaire questionnaire, Context context) {
            switch (questionnaire.getType()) {
                case 0:
                    return new RatingView(context);
                case 1:
                    return new YesNoView(context);
                case 2:
                    return new SinglechoiceView(context);
                case 3:
                    return new MultiplechoiceView(context);
            }
            return null;
        }
    }

    /**
     * This reads the questionnaire field, so setQuestionnaire must run first. Here both paths end
     * without effect, and subclasses add the display.
     */
    public void setQuestionResults(HashMap<String, Integer> publicAnswers) {
        if (questionnaire.hasPublicAnswers() && !questionnaire.getMyAnswers().isEmpty()) {
            return;
        }
    }

    public interface QuestionAnswerListener {

        void onQuestionAnswered(String id, String[] answers);
    }

    /**
     * Empty hook that showTitle calls for a rating title; a subclass may override it.
     */
    public void hideQuestionText() {

    }

}
