/*
 * Questionnaire contract: it shows questionnaires, updates one question's answer counts keyed by
 * answer string, and reports errors through a snackbar.
 */
package cz.alrenex.a4e.mvp.view;

import cz.alrenex.a4e.domain.model.Questionnaire;
import cz.alrenex.a4e.mvp.view.base.IBaseView;

import java.util.HashMap;
import java.util.List;

public interface IQuestionnairesView extends IBaseView {
    /**
     * Overloaded with showProgress(int total) below; this one takes a boolean, and hideProgress
     * takes no argument.
     */
    void showProgress(boolean show);
    void showErrorSnackbar();
    void showQuestions(List<Questionnaire> questionnaires);
    void updateQuestion(String questionId, HashMap<String, Integer> answers);
    void showProgress(int total);
    void hideProgress();
}
