/*
 * Shows a two-choice survey question where the user drags a central toggle (layoutOr) left to pick
 * the answer at index 1, treated as yes, or right to pick index 0, treated as no. setQuestionnaire
 * applies the event colours and then shows a saved answer, hides the survey when it is locked, or
 * plays a hint animation once the view has a width. While dragging, the toggle follows the finger
 * and its image blends between two primary colours. A release far enough to one side records the
 * answer through answerListener and marks that side. setQuestionResults sizes the yes and no bars
 * by their share of the votes.
 */
package cz.alrenex.a4e.ui.view.survey;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class YesNoView extends BaseQuestionView {
    public static final String TAG = YesNoView.class.getName();

    @BindView(R.id.view_yes)
    View viewYes;

    @BindView(R.id.view_no)
    View viewNo;

    @BindView(R.id.view_question)
    View viewQuestion;

    @BindView(R.id.view_divider)
    View viewDivider;

    @BindView(R.id.txt_question)
    TextView txtQuestion;

    @BindView(R.id.txt_yes)
    TextView txtYes;

    @BindView(R.id.txt_no)
    TextView txtNo;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.txt_closed)
    TextView txtClosed;

    @BindView(R.id.layout_or)
    FrameLayout layoutOr;

    @BindView(R.id.view_survey_yes_no)
    FrameLayout layoutSurvey;

    @BindView(R.id.img_or)
    ImageView imgOr;

    @BindView(R.id.linear_layout_yes_no)
    LinearLayout yesNo;

    /**
     * True while the hint animation runs, so animateToggle never starts a second, overlapping one;
     * it is cleared only when the set ends.
     */
    private boolean animatingToggle;

    /**
     * Half the screen width minus 16dp. It is the unit for the drag thresholds, the colour blend
     * and the combined bar width.
     */
    int halfScreen;

    @Override
    public void setQuestionnaire(final Questionnaire questionnaire) {
        txtTitle.setTextColor(App.getEventManager().getColors().getTextColor1());
        txtQuestion.setTextColor(App.getEventManager().getColors().getTextColor1());

        txtYes.setTextColor(App.getEventManager().getColors().getTextColor2());
        txtNo.setTextColor(App.getEventManager().getColors().getTextColor2());

        viewYes.getBackground().setColorFilter(App.getEventManager().getColors().getPrimaryColor1(), PorterDuff.Mode.SRC_ATOP);
        viewNo.getBackground().setColorFilter(App.getEventManager().getColors().getPrimaryColor1(), PorterDuff.Mode.SRC_ATOP);
        viewDivider.setBackgroundColor(App.getEventManager().getColors().getPrimaryColor1(40));

        if (isLast()) {
            viewDivider.setVisibility(GONE);
        }
        // questionnaire must be stored before showMyAnswer or the drag handlers read it.
        this.questionnaire = questionnaire;
        showTitle(txtTitle, questionnaire.getTitle());
        setQuestion(questionnaire.getQuestion());

        final View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_survey_yes_no, yesNo, false);
        viewQuestion.getBackground().setColorFilter(App.getEventManager().getColors().getPrimaryColor1(60), PorterDuff.Mode.SRC_ATOP);

        // A saved answer wins over the locked state, so an answered, locked question still shows
        // its answer.
        if (!questionnaire.getMyAnswers().isEmpty()) {
            //already answeredQuestion
            showMyAnswer(questionnaire.getMyAnswers().get(0).getAnswerId());
        } else {
            if (questionnaire.isLocked()) {
                //locked
                layoutSurvey.setVisibility(GONE);
                txtClosed.setVisibility(VISIBLE);

            } else {
                // Before the first layout getWidth() is 0, which would put getImgOrOrigin at the
                // wrong place. The pre-draw listener removes itself so the hint runs only once,
                // and returning false skips that frame's draw.
                if (getWidth() == 0) { //wait for layout to be ready
                    getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            getViewTreeObserver().removeOnPreDrawListener(this);
                            animateToggle();
                            return false;
                        }
                    });
                } else {
                    animateToggle();
                }
            }
        }
    }

    private void showMyAnswer(String answerId) {
        layoutOr.setEnabled(false);
        // Only the id of the first saved answer is used: a match with answer index 1 marks yes,
        // and anything else marks no.
        setYesAnswered(answerId.equals(questionnaire.getAnswers().get(1).getId()));
    }


    public YesNoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YesNoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public YesNoView(Context context) {
        super(context);
        init();
    }

    /**
     * The layout must be inflated and bound before imgOr is tinted and the touch handler is set on
     * layoutOr.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_survey_yes_no, this);
        ButterKnife.bind(this);

        // For example, a 1080px screen at 3x density gives 540 - 48 = 492.
        halfScreen = (UiUtils.getScreenWidth(getContext()) / 2) - UiUtils.dpToPx(getContext(), 16);
        imgOr.setColorFilter(App.getEventManager().getColors().getPrimaryColor2(), PorterDuff.Mode.SRC_ATOP);
        setupToggle();
    }

    private void setupToggle() {
        // Returning true consumes every event, so layoutOr receives the whole gesture. Once
        // layoutOr is disabled its touch listener is no longer called, so a question can be
        // answered only once.
        layoutOr.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Takes the raw finger x, subtracts half the toggle width and the 16dp margin,
                    // and clamps the result to 0..(screen width - 32dp - image width). This is the
                    // same value the move case uses.
                    float xDestination = Math.min(Math.max(0, event.getRawX() - layoutOr.getWidth() / 2 - UiUtils.dpToPx(getContext(), 16)), UiUtils.getScreenWidth(getContext()) - UiUtils.dpToPx(getContext(), 16) * 2 - imgOr.getWidth());

                    // With halfScreen 492, a release below 246 picks yes, above 738 picks no, and
                    // anything in between picks nothing.
                    if (xDestination < halfScreen / 2) {
                        //move left (yes)
                        animateYes();


                    } else if (xDestination > halfScreen * 1.5) {
                        //move right (no)
                        animateNo();
                    }
                    // The toggle returns to its origin after every release, whether or not an
                    // answer was chosen.
                    animateToggleToBase();
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;

                case MotionEvent.ACTION_MOVE:
                    moveOrTo(Math.min(Math.max(0, event.getRawX() - layoutOr.getWidth() / 2 - UiUtils.dpToPx(getContext(), 16)), UiUtils.getScreenWidth(getContext()) - UiUtils.dpToPx(getContext(), 16) * 2 - imgOr.getWidth()));
                    break;
                case MotionEvent.ACTION_DOWN:
                    // Stops a scrolling parent from taking over the horizontal drag; the claim is
                    // released on up or cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
            }
            return true;

        });
    }


    /**
     * Stores answer index 0 as the only saved answer, reports it to the listener as a one-element
     * array, then locks the toggle and marks the no side.
     */
    private void animateNo() {
        questionnaire.setMyAnswers(Arrays.asList(new MyAnswer(questionnaire.getAnswers().get(0).getId())));
        answerListener.onQuestionAnswered(questionnaire.getId(), new String[] {questionnaire.getAnswers().get(0).getId()});
        layoutOr.setEnabled(false);

        showMyAnswer(questionnaire.getAnswers().get(0).getId());
    }

    /**
     * Same steps as animateNo, but with answer index 1.
     */
    private void animateYes() {
        questionnaire.setMyAnswers(Arrays.asList(new MyAnswer(questionnaire.getAnswers().get(1).getId())));
        answerListener.onQuestionAnswered(questionnaire.getId(), new String[] {questionnaire.getAnswers().get(1).getId()});
        layoutOr.setEnabled(false);

        showMyAnswer(questionnaire.getAnswers().get(1).getId());
    }


    private void moveOrTo(float x) {
        layoutOr.setX(x);
        colorBaseOnPos(x);
    }

    /**
     * Blends from primaryColor1 at x = halfScreen to primaryColor2 at either edge. With halfScreen
     * 492, x = 738 gives fraction 0.5 and x = 123 gives 0.75 toward primaryColor2.
     */
    private void colorBaseOnPos(float x) {
        if (x > halfScreen) {
            float fraction = x - halfScreen;

            ArgbEvaluator argbEvaluator = new ArgbEvaluator();

            imgOr.setColorFilter((Integer) argbEvaluator.evaluate(fraction / halfScreen, App.getEventManager().getColors().getPrimaryColor1(), App.getEventManager().getColors().getPrimaryColor2()), PorterDuff.Mode.SRC_ATOP);
        } else {

            ArgbEvaluator argbEvaluator = new ArgbEvaluator();

            imgOr.setColorFilter((Integer) argbEvaluator.evaluate(1 - (x / halfScreen), App.getEventManager().getColors().getPrimaryColor1(), App.getEventManager().getColors().getPrimaryColor2()), PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void animateToggleToBase() {
        // Slides layoutOr back to its origin in 200ms and recolours it on every frame.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(layoutOr, "x", getImgOrOrigin());
        objectAnimator.setDuration(200);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.addUpdateListener(valueAnimator -> {
            colorBaseOnPos((float) valueAnimator.getAnimatedValue());
        });

        objectAnimator.start();
    }

    private float getImgOrOrigin() {
        // Uses integer division, and the result depends on getWidth(). For example, width 1080 and
        // a 120px toggle with a 48px margin give 540 - 60 - 48 = 432.
        return (getWidth() / 2 - layoutOr.getWidth() / 2) - UiUtils.dpToPx(getContext(), 16);
    }

    /**
     * The chosen side gets primaryColor2, a check icon and bold text. The other side is reset to
     * primaryColor1 with no icon and normal text, so the method can be called again for the other
     * choice. The icon sits right of the yes text and left of the no text.
     */
    private void setYesAnswered(boolean answeredYes) {
        Drawable imgCheck = ContextCompat.getDrawable(getContext(), R.drawable.ic_check);
        imgCheck.setColorFilter(App.getEventManager().getColors().getTextColor2(), PorterDuff.Mode.SRC_ATOP);

        if (answeredYes) {
            viewYes.getBackground().setColorFilter(App.getEventManager().getColors().getPrimaryColor2(), PorterDuff.Mode.SRC_ATOP);
            txtYes.setCompoundDrawablesWithIntrinsicBounds(null, null, imgCheck, null);
            txtYes.setTypeface(Typeface.DEFAULT_BOLD);

            viewNo.getBackground().setColorFilter(App.getEventManager().getColors().getPrimaryColor1(), PorterDuff.Mode.SRC_ATOP);
            txtNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            txtNo.setTypeface(Typeface.DEFAULT);
        } else {

            viewNo.getBackground().setColorFilter(App.getEventManager().getColors().getPrimaryColor2(), PorterDuff.Mode.SRC_ATOP);
            txtNo.setCompoundDrawablesWithIntrinsicBounds(imgCheck, null, null, null);
            txtNo.setTypeface(Typeface.DEFAULT_BOLD);

            viewYes.getBackground().setColorFilter(App.getEventManager().getColors().getPrimaryColor1(), PorterDuff.Mode.SRC_ATOP);
            txtYes.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            txtYes.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * The two bars share halfScreen between them. Ratio 0.25 with halfScreen 492 gives 123 and
     * 369. Re-setting the layout params makes the width change take effect.
     */
    public void setYesRatio(double ratio) {
        ((ViewGroup.MarginLayoutParams)viewYes.getLayoutParams()).width = (int) (halfScreen * ratio);
        viewYes.setLayoutParams(viewYes.getLayoutParams());

        ((ViewGroup.MarginLayoutParams)viewNo.getLayoutParams()).width = (int) (halfScreen * (1 - ratio));
        viewNo.setLayoutParams(viewNo.getLayoutParams());
    }

    public void setQuestion(String question) {
        txtQuestion.setText(question);
    }


    //runs animation to inform user he can swipe questions
    private void animateToggle() {
        //skip if the animation is already running
        if (animatingToggle) return;
        animatingToggle = true;

        // Plays three one-second moves in order: 64dp right, then to 64dp left of the origin, then
        // back to the origin, recolouring on every frame.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator toRight = ObjectAnimator.ofFloat(layoutOr, "x", getImgOrOrigin(), getImgOrOrigin() +
                        UiUtils.dpToPx(getContext(), 64)
        );

        // toLeft and toOrigin are given only an end value, so each starts from wherever the
        // previous move stopped.
        ObjectAnimator toLeft = ObjectAnimator.ofFloat(layoutOr, "x", getImgOrOrigin() + UiUtils.dpToPx(getContext(), -64));
        ObjectAnimator toOrigin = ObjectAnimator.ofFloat(layoutOr, "x", getImgOrOrigin());

        ValueAnimator.AnimatorUpdateListener updateListener = valueAnimator -> {
            colorBaseOnPos((float) valueAnimator.getAnimatedValue());
        };
        toRight.addUpdateListener(updateListener);
        toLeft.addUpdateListener(updateListener);
        toOrigin.addUpdateListener(updateListener);

        toRight.setDuration(1000);
        toRight.setInterpolator(new DecelerateInterpolator());

        toLeft.setDuration(1000);
        toLeft.setInterpolator(new DecelerateInterpolator());

        toOrigin.setDuration(1000);
        toOrigin.setInterpolator(new DecelerateInterpolator());

        animatorSet.playSequentially(toRight, toLeft, toOrigin);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatingToggle = false;
            }
        });

        animatorSet.start();
    }


    @Override
    public void setQuestionResults(HashMap<String, Integer> results) {
        super.setQuestionResults(results);
        // The bars change only after the user has answered and only when answers are public.
        if (questionnaire.getMyAnswers().isEmpty() || !questionnaire.hasPublicAnswers()) return;
        double sum = 0;
        double sumYes = 0;

        // Sums all counts and adds only the answer at index 1 to sumYes; for example, no 30 and
        // yes 10 give 10 / 40 = 0.25. An empty map gives 0/0 = NaN, which casts to width 0 for
        // both bars.
        for (String id : results.keySet()) {
            sum += results.get(id);

            if (id.equals(questionnaire.getAnswers().get(1).getId())) {
                sumYes += results.get(id);
            }
        }
        setYesRatio(sumYes / sum);
    }
}
