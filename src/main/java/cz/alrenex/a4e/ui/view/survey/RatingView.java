/*
 * Shows a survey question answered with a star rating and, once answered, the vote-weighted
 * average of all ratings. init inflates the layout, binds the child views and wires the rating
 * bar, the rate button and a debounced subject. setQuestionnaire must then be called to fill the
 * texts and store the questionnaire, which the subject callback, questionAnswered,
 * setAverageRating and setQuestionResults all read. A vote goes from the rating bar into
 * selectedRating, from the button into the subject, and from there to the answer listener and back
 * into the questionnaire's own answers.
 */
package cz.alrenex.a4e.ui.view.survey;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Answer;
import cz.alrenex.a4e.domain.model.MyAnswer;
import cz.alrenex.a4e.domain.model.Questionnaire;
import cz.alrenex.a4e.utils.NetworkUtils;
import cz.alrenex.a4e.utils.UiUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class RatingView extends BaseQuestionView {

	public static final String TAG = RatingView.class.getName();
	@BindView(R.id.rating_bar)
	RatingBar ratingBar;
	@BindView(R.id.txt_avg_rating)
	TextView txtAvgRating;
	@BindView(R.id.txt_thank_you)
	TextView txtThankYou;
	@BindView(R.id.txt_title)
	TextView txtTitle;
	@BindView(R.id.txt_question)
	TextView txtQuestion;
	@BindView(R.id.btn_rate)
	Button btnRate;
	@BindView(R.id.view_divider)
	View viewDivider;
	/**
	 * SelectedRating value from listener
	 */
	private float selectedRating;

	public RatingView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RatingView(final Context context) {
		super(context);
		init();
	}

	public RatingView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}


	@Override
	public void setQuestionnaire(final Questionnaire questionnaire) {
		txtTitle.setTextColor(App.getEventManager().getColors().getTextColor1());
		txtQuestion.setTextColor(App.getEventManager().getColors().getTextColor1());
		txtThankYou.setTextColor(App.getEventManager().getColors().getTextColor1());
		viewDivider.setBackgroundColor(App.getEventManager().getColors().getPrimaryColor1(40));

		if (isLast()) {
			viewDivider.setVisibility(GONE);
		}

		showQuestionText(txtQuestion, questionnaire.getQuestion());
		showTitle(txtTitle, questionnaire.getTitle());

		// The average line starts hidden unless results are public and the user has already voted;
		// setAverageRating decides its final visibility.
		if (!questionnaire.hasPublicAnswers() || questionnaire.getMyAnswers().isEmpty()) {
			txtAvgRating.setVisibility(GONE);
		}

		// Stored before questionAnswered runs, because that method looks the answer up in this
		// field's answer list.
		this.questionnaire = questionnaire;

		if (!questionnaire.getMyAnswers().isEmpty()) {
			//question answered already
			btnRate.setVisibility(GONE);

			// Only the first stored answer is used; votes made in this view are stored as a
			// one-element list.
			final MyAnswer myAnswer = questionnaire.getMyAnswers().get(0);
			questionAnswered(myAnswer);
		} else {
			txtThankYou.setVisibility(GONE);
		}
	}

	@Override
	public void hideQuestionText() {
		super.hideQuestionText();
		txtQuestion.setVisibility(View.GONE);
	}

	/**
	 * Hides the view for null or empty text and makes it visible otherwise, so a view hidden
	 * earlier comes back when text arrives.
	 */
	public void showQuestionText(@NonNull TextView textView, @Nullable String text) {
		if (TextUtils.isEmpty(text)) {
			textView.setVisibility(GONE);
		} else {
			textView.setText(text);
			textView.setVisibility(VISIBLE);
		}
	}

	/**
	 * Initialize view
	 */
	private void init() {
		inflate(getContext(), R.layout.widget_survey_rating, this);
		ButterKnife.bind(this);

		/*
		 * Subject receiving the selected star count; the answer is handled on the main thread
		 */
		final PublishSubject subject = PublishSubject.create();
		// debounce emits a value only after 500 ms with no newer one, so quick repeated emissions
		// collapse into the last; observeOn moves the handling to the main thread, where views may
		// be touched.
		subject
				.debounce(500, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<Float>() {

					@Override
					public void call(final Float aFloat) {

						// one based index, we need it zero based
						final int index = aFloat.intValue() - 1;

						answerListener.onQuestionAnswered(questionnaire.getId(), new String[]{questionnaire.getAnswers().get(index).getId()});

						final MyAnswer myAnswer = new MyAnswer(questionnaire.getAnswers().get(index).getId());
						// Recording the vote in the questionnaire makes a later setQuestionnaire
						// call with this object show it as already answered.
						questionnaire.setMyAnswers(Collections.singletonList(myAnswer));
						questionAnswered(myAnswer);
					}
				});

		// ratingbar for change and btn for emit actual selected value
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(final RatingBar ratingBar, final float rating, final boolean fromUser) {
				// Only user changes are stored; setRating in questionAnswered also fires this
				// listener with fromUser false and must not re-enable the button.
				if (fromUser) {
					selectedRating = rating;

					// A zero rating disables the button, so zero is never sent to the subject.
					if (selectedRating > 0) {
						btnRate.setEnabled(true);
					} else {
						btnRate.setEnabled(false);
					}
				}
			}
		});

		btnRate.setEnabled(false);

		btnRate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Without a connection nothing is emitted, the button stays and the thank-you line
				// shows an error; with one the vote is sent and the button is hidden so it cannot
				// be pressed again.
				if (NetworkUtils.isConnected(getContext())) {
					subject.onNext(selectedRating);
					btnRate.setVisibility(GONE);
					txtThankYou.setVisibility(GONE);
					// The text is set while the line is hidden; questionAnswered shows it once the
					// debounce delivers the vote.
					txtThankYou.setText(getResources().getText(R.string.questionnaire_thank_you_vote));
				} else {
					txtThankYou.setVisibility(View.VISIBLE);
					txtThankYou.setText(getResources().getText(R.string.error_no_connection));
				}
			}
		});

		ratingBar.getProgressDrawable().setColorFilter(App.getEventManager().getColors().getPrimaryColor1(20), PorterDuff.Mode.SRC_ATOP);
		btnRate.getBackground().setColorFilter(App.getEventManager().getColors().getPrimaryColor1(), PorterDuff.Mode.SRC_ATOP);
		btnRate.setTextColor(App.getEventManager().getColors().getTextColor2());

		// The loop starts at the last layer index, so it runs once and tints only the top layer,
		// over the tint applied to the whole drawable above.
		final LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
		// tint only the last layer
		for (int i = stars.getNumberOfLayers() - 1; i < stars.getNumberOfLayers(); i++) {
			stars.getDrawable(i).setColorFilter(App.getEventManager().getColors().getPrimaryColor1(), PorterDuff.Mode.SRC_ATOP);
		}
	}

	/**
	 * Shows the given answer in the rating bar and makes the rating bar read-only
	 */
	public void questionAnswered(final MyAnswer answer) {
		// Makes the bar read-only and parses the matching answer's text as the star count, so
		// answer texts must be integers or parseInt throws NumberFormatException; an id with no
		// match leaves the rating unchanged.
		ratingBar.setIsIndicator(true);
		txtThankYou.setVisibility(View.VISIBLE);

		for (final Answer subAnswer : questionnaire.getAnswers()) {
			if (subAnswer.getId().equals(answer.getAnswerId())) {
				// set the selected answer as the rating
				ratingBar.setRating(Integer.parseInt(subAnswer.getText()));
			}
		}
	}

	/**
	 * Cuts the format resource at the space before its %1$s placeholder (or keeps it whole if none
	 * is found) and appends a space and the value with one decimal, e.g. 4.333 becomes 4.3 in the
	 * default locale's notation. The three spans color, embolden and enlarge everything after the
	 * prefix: the space and the number.
	 */
	public void setAverageRating(final double rating) {
		final String ratingFormat = getResources().getString(R.string.questionnaire_rating_format);
		final int pos = ratingFormat.indexOf(" %1$s");
		final String ratingPattern = (pos != -1) ? ratingFormat.substring(0, pos) : ratingFormat;
		final SpannableString formattedString = new SpannableString(ratingPattern + " " + String.format("%.1f", rating));
		formattedString.setSpan(new ForegroundColorSpan(App.getEventManager().getColors().getPrimaryColor2()),
				ratingPattern.length(), formattedString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		// Span to make the value bold
		formattedString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
				ratingPattern.length(),
				formattedString.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		formattedString.setSpan(new AbsoluteSizeSpan(UiUtils.dpToPx(getContext(), 20)), ratingPattern.length(), formattedString
				.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		txtAvgRating.setText(formattedString);
		txtAvgRating.setVisibility(txtThankYou.getVisibility());
		// This last call decides the visibility.
		txtAvgRating.setVisibility(questionnaire.hasPublicAnswers() && questionnaire.isAnswered() ? VISIBLE : GONE);
	}

	/**
	 * Each answer's text is parsed as its star count and weighted by its vote count: 2 votes for 4
	 * stars and 1 vote for 5 stars give sum 13 and count 3, shown as 4.3. Answers absent from the
	 * map add nothing, and with no votes the average is not set, since 0 divided by 0 would give
	 * NaN.
	 */
	@Override
	public void setQuestionResults(final HashMap<String, Integer> questionResults) {
		super.setQuestionResults(questionResults);

		int count = 0;
		double sum = 0;

		for (final Answer answer : questionnaire.getAnswers()) {
			if (questionResults.containsKey(answer.getId())) {
				final Integer result = questionResults.get(answer.getId());
				count += result;
				sum += Integer.parseInt(answer.getText()) * result;
			}
		}

		if (count != 0) {
			setAverageRating((sum / count));
		}
	}
}
