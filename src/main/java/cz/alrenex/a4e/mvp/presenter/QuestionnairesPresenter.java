/*
 * Shows questionnaire results. onCreate injects dependencies and asks the view to show progress.
 * Each time a view attaches, it creates the QuestionnaireDelegate once and subscribes to the
 * Firebase interactor's global questionnaires. Those are maps from a string key to an inner
 * String-to-Integer map. They are read on the io scheduler and delivered on the main thread, and
 * each entry is pushed to the view as one question update. Dropping the view cancels the
 * subscription and notifies the delegate. Answers go straight to the delegate.
 */
package cz.alrenex.a4e.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.interactor.IFirebaseInteractor;
import cz.alrenex.a4e.mvp.presenter.base.BaseRxPresenter;
import cz.alrenex.a4e.mvp.presenter.detail.QuestionnaireDelegate;
import cz.alrenex.a4e.mvp.view.IQuestionnairesView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class QuestionnairesPresenter extends BaseRxPresenter<IQuestionnairesView> {

    public static final String TAG = QuestionnairesPresenter.class.getName();
    @Inject IFirebaseInteractor firebaseInteractor;
    @Inject Application application;

    private QuestionnaireDelegate delegate;
    private Subscription questionnairesSubscription;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before onTakeView, which needs the injected application and firebaseInteractor.
        App.getAppComponent().inject(this);
        // The progress call goes through viewIfExists rather than getView, because a view is
        // normally attached only after onCreate.
        viewIfExists().subscribe(iQuestionnairesView -> iQuestionnairesView.showProgress(true));
    }

    public void loadQuestionnairesAnswer() {

        // load on a background scheduler, deliver on the main thread
        if (questionnairesSubscription != null) {
            // Each onTakeView calls this again, so the old listener is cancelled to keep updates
            // from being delivered twice.
            questionnairesSubscription.unsubscribe();
        }
        // Errors are only printed, so the view keeps whatever state it had and gets no error
        // callback.
        questionnairesSubscription = getQuestionnaires().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onQuestionnairesLoaded, Throwable::printStackTrace);

    }

    private void onQuestionnairesLoaded(HashMap<String, HashMap<String, Integer>> map) {


        IQuestionnairesView view = getView();
        // The view may detach between emission and main-thread delivery; in that case the whole
        // map is dropped.
        if (view == null) {
            return;
        }
        for (Map.Entry<String, HashMap<String, Integer>> entry:
             map.entrySet()) {
            // Each key and its inner map go to the view as a separate update. An empty map changes
            // nothing.
            view.updateQuestion(entry.getKey(), entry.getValue());
        }
    }

    private Observable<HashMap<String, HashMap<String, Integer>>> getQuestionnaires() {
        return firebaseInteractor.listenForGlobalQuestionnaires();
    }

    @Override
    protected void onTakeView(IQuestionnairesView view) {
        super.onTakeView(view);
        if (delegate == null) {
            // Built only on the first attach, with null, 0 and the application, then reused for
            // every later view.
            delegate = new QuestionnaireDelegate(null, 0, application);
        }
        delegate.onTakeView(view);
        loadQuestionnairesAnswer();
    }

    @Override
    protected void onDropView() {
        super.onDropView();
        // Cleared after unsubscribing so the next load starts from a clean state.
        if (questionnairesSubscription != null) {
            questionnairesSubscription.unsubscribe();
            questionnairesSubscription = null;
        }
        // Relies on onTakeView having created the delegate before any view is dropped.
        delegate.onDropView();
    }

    public void onQuestionAnswered(String questionUuid, String[] answerUuids) {
        delegate.onQuestionAnswered(questionUuid, answerUuids);
    }

}
