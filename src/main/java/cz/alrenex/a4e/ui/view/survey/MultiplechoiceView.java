/*
 * Multiple-choice survey widget. setQuestionnaire inflates one row per answer into
 * layoutQuestions, tints it from the event manager's palette and marks rows the user already
 * answered. Each tap toggles a boolean per row, kept parallel to the questionnaire's answer list,
 * and updateAnswersView repaints the rows from those flags; rows are found again by their answer
 * id tag. Submit collects the checked ids, stores them as the questionnaire's own answers,
 * notifies the listener and disables the rows. setQuestionResults then fills a percentage and a
 * bar width per answer from public vote counts.
 */
package cz.alrenex.a4e.ui.view.survey;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Answer;
import cz.alrenex.a4e.domain.model.MyAnswer;
import cz.alrenex.a4e.domain.model.Questionnaire;
import cz.alrenex.a4e.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultiplechoiceView extends BaseQuestionView {

    public static final String TAG = MultiplechoiceView.class.getName();

    @BindView(R.id.txt_question)
    TextView txtQuestion;
    @BindView(R.id.layout_questions)
    LinearLayout layoutQuestions;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_thank_you)
    TextView txtThankYou;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.view_divider)
    View viewDivider;

    /**
     * Usable row width in pixels, used to scale the result bars.
     */
    private int screenWidth;

    /**
     * One flag per answer, indexed like questionnaire.getAnswers(); true means checked in the
     * current, unsubmitted selection.
     */
    private boolean[] answers;

    public MultiplechoiceView(Context context) {
        super(context);
        init();
    }

    public MultiplechoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultiplechoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_survey_choices, this);
        ButterKnife.bind(this);
        // Subtracts 16dp of padding on each side. Example: on a 1080px screen where 16dp is 48px,
        // screenWidth is 1080 - 96 = 984.
        screenWidth = UiUtils.getScreenWidth(getContext()) - (2 * UiUtils.dpToPx(getContext(), 16));
    }

    public void setQuestion(String question) {
        txtQuestion.setText(question);
    }

    @Override
    public void setQuestionnaire(final Questionnaire questionnaire) {
        txtTitle.setTextColor(App.getEventManager().getColors().getTextColor1());
        btnSubmit.getBackground().setColorFilter(App.getEventManager().getColors().getPrimaryColor1(), PorterDuff.Mode.SRC_ATOP);
        btnSubmit.setTextColor(App.getEventManager().getColors().getTextColor2());
        txtQuestion.setTextColor(App.getEventManager().getColors().getTextColor1());
        txtThankYou.setTextColor(App.getEventManager().getColors().getTextColor1());
        viewDivider.setBackgroundColor(App.getEventManager().getColors().getPrimaryColor1(40));

        // The last question in a list shows no divider below it.
        if (isLast()) {
            viewDivider.setVisibility(GONE);
        }

        this.questionnaire = questionnaire;
        showTitle(txtTitle, questionnaire.getTitle());
        setQuestion(questionnaire.getQuestion());
        // Clears rows from any earlier call, so calling this again does not duplicate answers.
        layoutQuestions.removeAllViews();
        // A fresh array resets every selection to false and is sized to the current answer count.
        answers = new boolean[questionnaire.getAnswers().size()];
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < questionnaire.getAnswers().size(); i++) {
            final Answer answer = questionnaire.getAnswers().get(i);
            final View answerView = inflater.inflate(R.layout.widget_survey_question_with_check, layoutQuestions, false);
            final TextView txtQuestion = answerView.findViewById(R.id.txt_question);
            txtQuestion.setTextColor(App.getEventManager().getColors().getTextColor2());
            txtQuestion.setText(answer.getText());
            final View viewRatio = answerView.findViewById(R.id.view_ratio);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.questionnaire_background);
            drawable.setColorFilter(App.getEventManager().getColors().getPrimaryColor1(), PorterDuff.Mode.SRC_ATOP);
            RelativeLayout layoutQuestion = answerView.findViewById(R.id.layout_question);
            layoutQuestion.getBackground().setColorFilter(App.getEventManager().getColors().getPrimaryColor1(60), PorterDuff.Mode.SRC_ATOP);
            viewRatio.setBackground(drawable);

            final ImageView imgCheck = answerView.findViewById(R.id.img_check);
            imgCheck.setColorFilter(App.getEventManager().getColors().getTextColor2());
            // When stored answers exist, only the first stored answer gets the second primary
            // color and bold text; every other row gets the first primary color.
            if (questionnaire.getMyAnswers() != null && questionnaire.getMyAnswers().size() > 0) {
                Drawable ratioBackground = ContextCompat.getDrawable(getContext(), R.drawable.questionnaire_background);
                if (questionnaire.getMyAnswers().get(0).getAnswerId().equals(answer.getId())) {
                    ratioBackground.setColorFilter(App.getEventManager().getColors().getPrimaryColor2(), PorterDuff.Mode.SRC_ATOP);
                    viewRatio.setBackground(ratioBackground);
                    txtQuestion.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    ratioBackground.setColorFilter(App.getEventManager().getColors().getPrimaryColor1(), PorterDuff.Mode.SRC_ATOP);
                    viewRatio.setBackground(ratioBackground);
                }
            }

            // stretch the ratio bar to the full height of the answer row once it is measured
            answerView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Removing the listener first makes the resize run only once, on the
                            // first pre-draw after layout; returning true lets that frame draw.
                            answerView.getViewTreeObserver().removeOnPreDrawListener(this);
                            ViewGroup.LayoutParams params = viewRatio.getLayoutParams();
                            params.height = answerView.getHeight();
                            viewRatio.setLayoutParams(params);
                            return true;
                        }
                    });
            // A row matching any stored answer gets bold text and a background tinted with the
            // second primary color, and unmatched rows hide their check icon. With null stored
            // answers this step is skipped.
            if (questionnaire.getMyAnswers() != null) {
                boolean focused = false;
                for (int j = 0; j < questionnaire.getMyAnswers().size(); j++) {
                    if (answer.getId().equals(questionnaire.getMyAnswers().get(j).getAnswerId())) {
                        txtQuestion.setTypeface(Typeface.DEFAULT_BOLD);
                        focused = true;
                        break;
                    }
                }
                if (!focused) {
                    imgCheck.setVisibility(View.INVISIBLE);
                } else {
                    viewRatio.getBackground().setColorFilter(App.getEventManager().getColors().getPrimaryColor2(), PorterDuff.Mode.SRC_ATOP);
                }
            }

            layoutQuestions.addView(answerView);

            // The answer id used as a tag is how disableClicking, updateAnswersView and
            // setQuestionResults find this row later. With duplicate ids, findViewWithTag returns
            // the first matching row.
            answerView.setTag(answer.getId());
            // The loop index is copied into a final local so the click lambda can capture it.
            final int finalI = i;
            answerView.setOnClickListener(v -> {
                // Toggling works only while submit is visible, so a submitted question, where
                // submit is hidden, ignores taps.
                if (btnSubmit.getVisibility() == View.VISIBLE) {
                    answers[finalI] = !answers[finalI];
                    updateAnswersView();
                }
            });
        }
        // A locked questionnaire gets no submit handler.
        if (!questionnaire.isLocked()) {
            btnSubmit.setOnClickListener(v -> {
                List<String> answersList = new ArrayList<>();
                List<MyAnswer> myAnswers = new ArrayList<>();
                // Collects ids in answer-list order; e.g. flags [true, false, true] send the ids
                // of answers 0 and 2, and no checked rows send an empty array.
                for (int i = 0; i < answers.length; i++) {
                    if (answers[i]) {
                        answersList.add(MultiplechoiceView.this.questionnaire.getAnswers().get(i).getId());
                        myAnswers.add(new MyAnswer(this.questionnaire.getAnswers().get(i).getId()));
                    }
                }

                String[] answerArray = new String[answersList.size()];
                answersList.toArray(answerArray);
                // Stored answers are replaced before the listener is called. answerListener must
                // already be set, or this line throws.
                this.questionnaire.setMyAnswers(myAnswers);
                answerListener.onQuestionAnswered(this.questionnaire.getId(), answerArray);
                // Hiding submit right after this also stops the row toggle above from taking
                // effect.
                disableClicking();
                txtThankYou.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(GONE);
            });
        }

        // There are three states. An answered question shows the thank-you text without submit. A
        // locked, unanswered question shows the closed message. Otherwise submit is shown and the
        // thank-you text hidden.
        if (!(this.questionnaire.getMyAnswers() == null) && !this.questionnaire.getMyAnswers().isEmpty()) {
            txtThankYou.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(GONE);
        } else if (questionnaire.isLocked()) {
            txtThankYou.setText(getResources().getString(R.string.questionnaire_closed));
            txtThankYou.setVisibility(View.VISIBLE);
        } else {
            txtThankYou.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rows are looked up by their answer id tag, and a row that is not found is skipped.
     */
    private void disableClicking() {
        for (int i = 0; i < questionnaire.getAnswers().size(); i++) {
            View view = findViewWithTag((questionnaire.getAnswers().get(i).getId()));
            if (view != null) {
                view.setClickable(false);
                view.setEnabled(false);
            }
        }
    }

    /**
     * Repaints every row from the answer flags. A checked row gets a new drawable tinted with the
     * second primary color, bold text and a visible check icon. An unchecked row gets the first
     * primary color, normal text and a hidden check.
     */
    private void updateAnswersView() {
        for (int i = 0; i < questionnaire.getAnswers().size(); i++) {
            View answerView = findViewWithTag((questionnaire.getAnswers().get(i).getId()));
            TextView txtQuestion = answerView.findViewById(R.id.txt_question);
            final View viewRatio = answerView.findViewById(R.id.view_ratio);
            final ImageView imgCheck = answerView.findViewById(R.id.img_check);
            if (answers[i]) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.questionnaire_background);
                drawable.setColorFilter(App.getEventManager().getColors().getPrimaryColor2(), PorterDuff.Mode.SRC_ATOP);
                viewRatio.setBackground(drawable);
                txtQuestion.setTypeface(Typeface.DEFAULT_BOLD);
                imgCheck.setVisibility(View.VISIBLE);
            } else {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.questionnaire_background);
                drawable.setColorFilter(App.getEventManager().getColors().getPrimaryColor1(), PorterDuff.Mode.SRC_ATOP);
                viewRatio.setBackground(drawable);
                txtQuestion.setTypeface(Typeface.DEFAULT);
                imgCheck.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void setQuestionResults(HashMap<String, Integer> publicAnswers) {
        super.setQuestionResults(publicAnswers);
        // Results show only after the user has answered and when the questionnaire allows public
        // answers.
        if (questionnaire.getMyAnswers().isEmpty() || !questionnaire.hasPublicAnswers()) {
            return;
        }
        // The vote total is kept as a double so the per-answer division below is fractional rather
        // than integer division.
        double count = 0.0;
        for (String id : publicAnswers.keySet()) {
            count += publicAnswers.get(id);
        }

        for (Answer answer : questionnaire.getAnswers()) {
            final View answerView = findViewWithTag(answer.getId());
            final View viewRatio = answerView.findViewById(R.id.view_ratio);
            final TextView txtPercents = answerView.findViewById(R.id.txt_percents);
            txtPercents.setTextColor(App.getEventManager().getColors().getTextColor2());
            if (publicAnswers.containsKey(answer.getId())) {
                // Example: counts {a: 3, b: 1} give a count of 4, so a shows "75 %" with a bar
                // width of 0.75 × screenWidth and b shows "25 %". The cast truncates, so 2 of 3
                // shows "66 %".
                double percents = publicAnswers.get(answer.getId()) / count;
                txtPercents.setText(String.format("%d %%", (int) (percents * 100)));
                ViewGroup.LayoutParams params = viewRatio.getLayoutParams();
                params.height = answerView.getHeight();
                params.width = (int) (percents * screenWidth);
            } else {
                // An answer with no entry in the map shows 0 % and its bar size is left unchanged.
                txtPercents.setText(String.format("%d %%", 0));
            }
        }
    }
}
