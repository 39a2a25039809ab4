/*
 * Shows the questionnaires of a detail item as a vertical list of question views and passes
 * answers and results between those views and a QuestionnaireDelegate. bind creates the progress
 * indicator and the delegate from the item id and a mapped type, then hands this view to the
 * delegate; the delegate calls back through the IQuestionnairesView methods, and showQuestions
 * passes the list to setData to build the rows. Each question view is tagged with its
 * questionnaire id so updateQuestion can find it later, and onDetachedFromWindow drops this view
 * from the delegate.
 */
package cz.alrenex.a4e.ui.view.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.DetailDataContainer;
import cz.alrenex.a4e.domain.model.Questionnaire;
import cz.alrenex.a4e.mvp.presenter.detail.QuestionnaireDelegate;
import cz.alrenex.a4e.mvp.view.IQuestionnairesView;
import cz.alrenex.a4e.ui.view.BaseDetailSectionView;
import cz.alrenex.a4e.ui.view.survey.BaseQuestionView;

import java.util.HashMap;
import java.util.List;

public class QuestionnairesView extends BaseDetailSectionView<Questionnaire> implements IQuestionnairesView, BaseQuestionView.QuestionAnswerListener {

    public static final String TAG = QuestionnairesView.class.getName();

    /**
     * Assigned only in bind; onQuestionAnswered and onDetachedFromWindow both call into it, so
     * bind has to run before either.
     */
    private QuestionnaireDelegate delegate;

    public QuestionnairesView(Context context) {
        super(context);
    }

    public QuestionnairesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionnairesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(@NonNull DetailDataContainer ddc){
        createProgress();
        // ddc.type goes through getQuestionType before reaching the delegate, so type 1 arrives as
        // 2.
        delegate = new QuestionnaireDelegate(ddc.id, getQuestionType(ddc.type), getContext());
        delegate.onTakeView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        delegate.onDropView();
    }

    @Override
    protected int getHeader() {
        return 0;
    }

    @Override
    protected View createInnerView(@NonNull Questionnaire questionnaire, @NonNull ViewGroup container) {
        BaseQuestionView questionView = BaseQuestionView.BaseQuestionViewFactory.createView(questionnaire, getContext());
        // The factory can return null for a questionnaire it has no view for; an empty View fills
        // the slot without an id tag, so updateQuestion never matches it.
        if (questionView == null) {
            return new View(getContext());
        }
        questionView.setQuestionnaire(questionnaire);
        questionView.setAnswerListener(this);
        // This id tag is the key updateQuestion searches for with findViewWithTag, which compares
        // tags with equals.
        questionView.setTag(questionnaire.getId());
        questionView.setAnswerListener(this);
        return questionView;
    }

    @Override
    protected ViewGroup createInnerViewsContainer() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = (int) getContext().getResources().getDimension(R.dimen.small_gap);
        layoutParams.setMargins(0, margin, 0, 0);

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider));
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        return linearLayout;
    }

    @Override
    public void onQuestionAnswered(String id, String[] answers) {
        delegate.onQuestionAnswered(id, answers);
    }

    @Override
    public void showQuestions(List<Questionnaire> questions) {
        setData(questions);
    }

    @Override
    public void showProgress(int progress) {
        // The progress amount is not used; any call simply shows the indicator.
        super.showProgress(true);
    }

    @Override
    public void hideProgress() {
        super.showProgress(false);
    }

    @Override
    public void updateQuestion(String questionId, HashMap<String, Integer> answers) {
        // findViewWithTag searches this view and its descendants; the id tags set in this class
        // sit only on BaseQuestionView rows, so a match can be cast, and an id with no row is
        // ignored.
        if(findViewWithTag(questionId) != null) {
            ((BaseQuestionView) findViewWithTag(questionId)).setQuestionResults(answers);
        }
    }

    @Override
    public void showErrorSnackbar() {
        showSnack(R.string.error_no_connection);
    }

    @Override
    public void showSnack(String text) {
        Snackbar snackbar = Snackbar.make(this, text, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void showSnack(int stringId) {
        Snackbar snackbar = Snackbar.make(this, getResources().getString(stringId), Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    @Override
    public void showSnack(int stringId, String action, View.OnClickListener listener) {

    }

    // Maps the detail data type to the question type passed to the delegate
    private int getQuestionType(int type) {
        // Types 2 and 3 both map to -1, and any type outside 0 to 3 maps to 0: 0 gives 1, 1 gives
        // 2, 7 gives 0.
        switch (type){
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
            case 3:
                return -1;
            default:
                return 0;
        }
    }
}
