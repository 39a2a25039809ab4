/*
 * Shows a single-choice survey question as a list of tappable answer rows with a submit button
 * and, after voting, each answer's share of the votes as a percentage and a bar. setQuestionnaire
 * rebuilds the rows from the questionnaire's answers and tags each row with its answer id;
 * disableClicking and setQuestionResults find rows again through those tags, so setQuestionnaire
 * must run first. Row clicks keep the current choice in selectedAnswer, selectedOption and
 * selectedQuestion, which the submit button reads to report the answer and store it in the
 * questionnaire.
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

import java.util.Arrays;
import java.util.HashMap;

public class SinglechoiceView extends BaseQuestionView {

	public static final String TAG = SinglechoiceView.class.getName();
	@BindView(R.id.layout_questions)
	LinearLayout layoutQuestions;
	@BindView(R.id.txt_thank_you)
	TextView txtThankYou;
	@BindView(R.id.txt_title)
	TextView txtTitle;
	@BindView(R.id.view_divider)
	View viewDivider;
	/**
	 * Question
	 */
	@BindView(R.id.txt_question)
	TextView txtQuestion;
	@BindView(R.id.btn_submit)
	Button btnSubmit;
	/**
	 * Select question == Answer in reality
	 */
	Answer selectedAnswer;
	/**
	 * Selected view
	 */
	View selectedOption;
	/**
	 * Selected question
	 */
	TextView selectedQuestion;
	/**
	 * Width in pixels available to the result bars, set once in init.
	 */
	private int screenWidth;

	public SinglechoiceView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SinglechoiceView(final Context context) {
		super(context);
		init();
	}

	@Override
	public void setQuestionnaire(final Questionnaire questionnaire) {
		txtTitle.setTextColor(App.getEventManager().getColors().getTextColor1());
		txtQuestion.setTextColor(App.getEventManager().getColors().getTextColor1());
		txtThankYou.setTextColor(App.getEventManager().getColors().getTextColor1());
		btnSubmit.getBackground().setColorFilter(App.getEventManager().getColors().getPrimaryColor1(), PorterDuff.Mode.SRC_ATOP);
		btnSubmit.setTextColor(App.getEventManager().getColors().getTextColor2());
		viewDivider.setBackgroundColor(App.getEventManager().getColors().getPrimaryColor1(40));

		final Context context = getContext();

		if (isLast()) {
			viewDivider.setVisibility(GONE);
		}
		// Stored before the rows are built because the click handlers and the visibility checks at
		// the end read this field.
		this.questionnaire = questionnaire;

		showTitle(txtTitle, questionnaire.getTitle());

		setQuestion(questionnaire.getQuestion());
		// Remove all previously added widgets
		layoutQuestions.removeAllViews();

		final LayoutInflater inflater = LayoutInflater.from(context);
		for (int i = 0; i < questionnaire.getAnswers().size(); i++) {
			final Answer answer = questionnaire.getAnswers().get(i);
			final View view = inflater.inflate(R.layout.widget_survey_question, layoutQuestions, false);

			final TextView questionTextView = (TextView) view.findViewById(R.id.txt_question);
			questionTextView.setTextColor(App.getEventManager().getColors().getTextColor2());
			questionTextView.setText(answer.getText());
			final RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.layout_question);
			layout.getBackground().setColorFilter(App.getEventManager().getColors().getPrimaryColor1(60), PorterDuff.Mode.SRC_ATOP);

			final View ratioView = view.findViewById(R.id.view_ratio);
			// The listener removes itself on its first pre-draw, when the text has been measured,
			// and gives the ratio bar the text's height; returning true lets that frame draw.
			view
					.getViewTreeObserver()
					.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
						@Override
						public boolean onPreDraw() {
							view.getViewTreeObserver().removeOnPreDrawListener(this);

							final ViewGroup.LayoutParams params = ratioView.getLayoutParams();
							params.height = questionTextView.getHeight();
							ratioView.setLayoutParams(params);
							return true;
						}
					});


			Drawable result = ContextCompat.getDrawable(getContext(), R.drawable.questionnaire_background);
			result.setColorFilter(App.getEventManager().getColors().getPrimaryColor1(), PorterDuff.Mode.SRC_ATOP);
			ratioView.setBackground(result);

			questionTextView.setTypeface(Typeface.DEFAULT);

			Drawable rectShape = ContextCompat.getDrawable(getContext(), R.drawable.questionnaire_background_left);

			// With a stored answer, the matching row gets the left-shaped background in the
			// secondary color and bold text, and every other row the same shape in the primary
			// color.
			if (questionnaire.getMyAnswers() != null && questionnaire.getMyAnswers().size() > 0) {
				final MyAnswer selectedAnswer = questionnaire.getMyAnswers().get(0);
				if (selectedAnswer.getAnswerId().equals(answer.getId())) {
					rectShape.setColorFilter(App.getEventManager().getColors().getPrimaryColor2(), PorterDuff.Mode.SRC_ATOP);
					ratioView.setBackground(rectShape);
					questionTextView.setTypeface(Typeface.DEFAULT_BOLD);
				} else {
					rectShape.setColorFilter(App.getEventManager().getColors().getPrimaryColor1(), PorterDuff.Mode.SRC_ATOP);
					ratioView.setBackground(rectShape);
				}
			}

			layoutQuestions.addView(view);

			// This tag is how disableClicking and setQuestionResults find the row later.
			view.setTag(answer.getId());

			// Only an unanswered questionnaire gets a disabled submit button, and only an unlocked
			// one gets clickable rows; the button of a locked one is hidden at the end.
			if (this.questionnaire.getMyAnswers().isEmpty()) {
				btnSubmit.setVisibility(VISIBLE);
				btnSubmit.setEnabled(false);
				if (!this.questionnaire.isLocked()) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						// Tapping the selected row does nothing; otherwise the previous row gets
						// the plain background and regular text back first, so at most one row is
						// highlighted.
						if (!ratioView.isSelected()) {
							if (selectedOption != null) {
								// Change color of selected old one
								Drawable result = ContextCompat.getDrawable(getContext(), R.drawable.questionnaire_background);
								result.setColorFilter(App.getEventManager().getColors().getPrimaryColor1(), PorterDuff.Mode.SRC_ATOP);
								selectedOption.setBackground(result);
								selectedOption.setSelected(false);
								selectedQuestion.setTypeface(Typeface.DEFAULT);
							}
							selectedAnswer = answer;
							selectedOption = ratioView;
							selectedQuestion = questionTextView;
							ratioView.setSelected(true);


							// Submit is enabled only after a choice, so selectedAnswer is set
							// whenever the submit listener runs.
							btnSubmit.setEnabled(true);

							// Change color and set selected
							Drawable result = ContextCompat.getDrawable(getContext(), R.drawable.questionnaire_background);
							result.setColorFilter(App.getEventManager().getColors().getPrimaryColor2(), PorterDuff.Mode.SRC_ATOP);
							ratioView.setBackground(result);
							questionTextView.setTypeface(Typeface.DEFAULT_BOLD);
						}
					}
				});
				}

				// Set again for each row with the same behaviour, so the last one stays. It
				// reports the chosen id, stores it as the questionnaire's only answer so a rebuild
				// shows it as answered, then locks the rows.
				btnSubmit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {

						answerListener.onQuestionAnswered(SinglechoiceView.this.questionnaire.getId(), new String[]{selectedAnswer.getId()});
						SinglechoiceView.this.questionnaire.setMyAnswers(Arrays.asList(new MyAnswer(selectedAnswer.getId())));

						disableClicking();

						txtThankYou.setVisibility(VISIBLE);
					}
				});
			}
		}

		// Unanswered and locked shows the closed message without a button, unanswered and open
		// hides the thank-you line, and answered shows it.
		if (this.questionnaire.getMyAnswers().isEmpty()) {
			if (questionnaire.isLocked()) {
				txtThankYou.setText(getResources().getString(R.string.questionnaire_closed));
				txtThankYou.setVisibility(View.VISIBLE);
				btnSubmit.setVisibility(GONE);
			} else {
				txtThankYou.setVisibility(View.GONE);
			}
		} else {
			txtThankYou.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Init view
	 */
	private void init() {
		inflate(getContext(), R.layout.widget_survey_choices, this);
		ButterKnife.bind(this);
		// Screen width minus two 16 dp margins converted by UiUtils.dpToPx; if 16 dp converts to
		// 48 px, a 1080 px screen gives 984.
		screenWidth = UiUtils.getScreenWidth(getContext()) - 2 * UiUtils.dpToPx(getContext(), 16);
	}

	/**
	 * Makes the answer views not clickable and hides the submit button
	 */
	private void disableClicking() {
		// Rows are found by their answer-id tags, and rows that are not found are skipped.
		for (int i = 0; i < questionnaire.getAnswers().size(); i++) {
			final View view = findViewWithTag(questionnaire.getAnswers().get(i).getId());
			if (view != null) {
				view.setClickable(false);
				btnSubmit.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Sets question into the text view
	 */
	public void setQuestion(final String question) {
		txtQuestion.setText(question);
	}

	@Override
	public void setQuestionResults(final HashMap<String, Integer> questionResults) {
		super.setQuestionResults(questionResults);
		// answered question shows results for each answer
		if (!questionnaire.hasPublicAnswers() || questionnaire.getMyAnswers().isEmpty()) {
			return;
		}

		// Total of all counts, kept as a double so the share below is not integer division.
		double sum = 0.0;
		for (final String key : questionResults.keySet()) {
			sum += questionResults.get(key);
		}

		for (final Answer answer : questionnaire.getAnswers()) {
			final View view = findViewWithTag(answer.getId());
			final TextView txtPercentage = (TextView) view.findViewById(R.id.txt_percents);
			final View ratioView = view.findViewById(R.id.view_ratio);
			if (questionResults.containsKey(answer.getId())) {
				final int answerCount = questionResults.get(answer.getId());
				// Each share is its count over the total, truncated to a whole percent for the
				// text and scaled by screenWidth for the bar width: counts 3 and 1 give 0.75,
				// shown as 75 % with a 738 px bar when screenWidth is 984. Answers with no entry
				// show 0 %.
				final double percentage = answerCount / sum;

				txtPercentage.setText(String.format("%d %%", (int) (100.0 * percentage)));
				txtPercentage.setTextColor(App.getEventManager().getColors().getTextColor2());

				final ViewGroup.LayoutParams params = ratioView.getLayoutParams();
				params.height = view.getHeight();
				params.width = (int) (percentage * screenWidth);
			} else {
				txtPercentage.setText(String.format("%d %%", 0));
			}
		}
	}
}
