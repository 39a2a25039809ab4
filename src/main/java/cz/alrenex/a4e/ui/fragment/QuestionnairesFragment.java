/*
 * Renders a list of questionnaires as question views stacked in a LinearLayout, with the presenter
 * supplying first the list and later the results. Each view is tagged with its questionnaire ID,
 * so updateQuestion can find it by tag and push results into it. Answers flow back to the
 * presenter through onQuestionAnswered, and showQuestions asks the presenter for stored answers
 * only after the views exist.
 */
package cz.alrenex.a4e.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import nucleus.factory.RequiresPresenter;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.domain.model.Questionnaire;
import cz.alrenex.a4e.mvp.presenter.QuestionnairesPresenter;
import cz.alrenex.a4e.mvp.view.IQuestionnairesView;
import cz.alrenex.a4e.ui.fragment.base.BaseNucleusFragment;
import cz.alrenex.a4e.ui.fragment.dialog.ProgressDialogFragment;
import cz.alrenex.a4e.ui.view.survey.BaseQuestionView;

import java.util.HashMap;
import java.util.List;

/**
 * Fragment that display questionnaires
 */
@RequiresPresenter(QuestionnairesPresenter.class)
public class QuestionnairesFragment extends BaseNucleusFragment<QuestionnairesPresenter> implements IQuestionnairesView,
        BaseQuestionView.QuestionAnswerListener {

    public static final String TAG = QuestionnairesFragment.class.getName();

    @BindView(R.id.layout_questions) LinearLayout layoutQuestions;
    @BindView(R.id.layout_questionnaires) FrameLayout layoutQuestionnaires;
    @BindView(android.R.id.empty) View empty;
    @BindView(android.R.id.progress) CircularProgressView progress;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAnalytics().reportScreen(getFragmentActivity(), "Questionnaires");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_questionnaires, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbarBackButton();
        layoutQuestionnaires.setBackgroundColor(App.getEventManager().getColors().getBackgroundColor());
        progress.setColor(App.getEventManager().getColors().getPrimaryColor1());
    }

    @Override
    public String getTitle() {
        return getString(R.string.menu_questionnaires);
    }

    @Override
    public void showQuestions(List<Questionnaire> questionnaires) {
        // Clears earlier views so a repeated call replaces the list rather than appending to it.
        layoutQuestions.removeAllViews();
        int i = 0;
        for (Questionnaire questionnaire : questionnaires) {
            BaseQuestionView baseQuestionView =
                    BaseQuestionView.BaseQuestionViewFactory.createView(questionnaire, getActivity());
            if (baseQuestionView == null) continue;
            // i counts only the views actually created, while size counts every questionnaire;
            // with three supported questionnaires, only the third gets setLast(true).
            baseQuestionView.setLast(questionnaires.size() == ++i);
            baseQuestionView.setQuestionnaire(questionnaire);
            baseQuestionView.setAnswerListener(this);
            // The ID tag is how updateQuestion finds this view later.
            baseQuestionView.setTag(questionnaire.getId());
            layoutQuestions.addView(baseQuestionView);
        }

        if (questionnaires == null || questionnaires.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }

        // Answers are requested after the views are added, so the results can find their views by
        // tag.
        getPresenter().loadQuestionnairesAnswer();
    }

    /**
     * This overload shows a modal dialog with text, keyed by class name so hideProgress dismisses
     * the same dialog; the boolean overload only toggles the inline spinner.
     */
    @Override
    public void showProgress(int resourceText) {
        showDialog(ProgressDialogFragment.newInstance(getString(resourceText)),
                ProgressDialogFragment.class.getName());
    }

    @Override
    public void hideProgress() {
        dismissDialog(ProgressDialogFragment.class.getName());
    }


    @Override
    public void updateQuestion(String idQuestionnaire, HashMap<String, Integer> results) {
        // Does nothing when no view carries that ID, for example when the factory produced no view
        // for it.
        if (layoutQuestions.findViewWithTag(idQuestionnaire) != null) {
            ((BaseQuestionView) layoutQuestions.findViewWithTag(idQuestionnaire)).setQuestionResults(results);
        }
    }

    @Override
    public void onQuestionAnswered(String idQuestion, String[] answer) {
        getPresenter().onQuestionAnswered(idQuestion, answer);
    }

    @Override
    public void showErrorSnackbar() {
        Snackbar.make(getView(), getString(R.string.error_no_connection), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean b) {
        if (b)
            progress.setVisibility(View.VISIBLE);
        else
            progress.setVisibility(View.GONE);
    }

    /**
     * Left empty; the back button is set up in onViewCreated instead.
     */
    @Override
    protected void initAB() {

    }
}
