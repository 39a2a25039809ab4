/*
 * Loads the questionnaires for one screen, fills in the user's stored answers, and shows them on
 * an attached view. It also posts new answers and follows live per-question data from Firebase.
 * onTakeView attaches the view and starts loading, and type picks the source. Performer and
 * session screens read the local database by identifier and then start the live listener. Chat
 * screens fetch from the API and store the result first. On any load error it falls back to
 * questionnaires with no foreign id. mView is the shared state: every view call goes through
 * viewIfExists, so work that finishes after onDropView reaches no view.
 */
package cz.alrenex.a4e.mvp.presenter.detail;

import android.content.Context;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.R;
import cz.alrenex.a4e.db.dao.MyAnswerDao;
import cz.alrenex.a4e.domain.model.MyAnswer;
import cz.alrenex.a4e.domain.model.Questionnaire;
import cz.alrenex.a4e.domain.response.StatusResponse;
import cz.alrenex.a4e.interactor.IApiInteractor;
import cz.alrenex.a4e.interactor.IDatabaseInteractor;
import cz.alrenex.a4e.interactor.IFirebaseInteractor;
import cz.alrenex.a4e.interactor.ISharedPreferencesInteractor;
import cz.alrenex.a4e.mvp.view.IQuestionnairesView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class QuestionnaireDelegate {

    public static final String TAG = QuestionnaireDelegate.class.getName();

    /**
     * Values of type: each picks the load path in downloadData and, when answering, which id
     * argument carries identifier.
     */
    public static final int DETAIL_DISPLAY_PERFORMER = 1;
    public static final int DETAIL_DISPLAY_SESSION = 2;
    public static final int DISPLAY_CHAT = 0;

    private List<Questionnaire> mData;

    @Inject
    ISharedPreferencesInteractor sharedPreferencesInteractor;

    @Inject
    IDatabaseInteractor databaseInteractor;

    @Inject
    MyAnswerDao myAnswerDao;

    @Inject
    IApiInteractor apiInteractor;

    @Inject
    IFirebaseInteractor firebaseInteractor;

    private IQuestionnairesView mView;

    private Subscription firebaseSubscription;

    private String identifier;
    private int type;

    public QuestionnaireDelegate(String identifier, int type, Context baseActivity) {
        this.identifier = identifier;
        this.type = type;
        App.getAppComponent().inject(this);

    }

    /**
     * Shows progress, builds one MyAnswer per answer string with the same questionId, and posts
     * them all. A performer screen sends (identifier, null) as the last two arguments, and any
     * other type sends (null, identifier). For example, type 2 with identifier "x" gives (null,
     * "x").
     */
    public void onQuestionAnswered(String questionId, String[] answers) {
        viewIfExists().subscribe(iQuestionnairesView -> {
            iQuestionnairesView.showProgress(R.string.questionnaire_answering);
        }, throwable -> {
        });

        List<MyAnswer> myAnswers = new ArrayList<>();

        for(String answer : answers) {
            myAnswers.add(new MyAnswer(questionId, answer));
        }

        apiInteractor.postAnswer(questionId, answers, type == DETAIL_DISPLAY_PERFORMER ? identifier : null, type != DETAIL_DISPLAY_PERFORMER ? identifier : null)
                .subscribeOn(Schedulers.newThread())
                .flatMap(response -> myAnswerDao.updateData(myAnswers).flatMap(ignored -> Observable.just(response)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onQuestionAnswered(response), throwable -> onErrorHappened(throwable));
    }

    public void onTakeView(IQuestionnairesView view) {
        this.mView = view;
        downloadData();
    }

    private void downloadData() {
       switch (type) {
           case DETAIL_DISPLAY_PERFORMER:
           case DETAIL_DISPLAY_SESSION:
               // take(1) uses only the first database snapshot, so later database changes do not
               // reload the screen.
               databaseInteractor.obtainAllQuestionnairesForForeignId(identifier).take(1)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(questionnaires -> addMyAnswers(questionnaires, identifier), throwable -> loadDataFromDB(throwable));

                break;
            case DISPLAY_CHAT:
                apiInteractor.obtainQuestionnaires()
                        .subscribeOn(Schedulers.io())
                        .flatMap(questionnaires -> databaseInteractor.storeQuestionnairesWithsItsAnswers(questionnaires).flatMap(ignored -> Observable.just(questionnaires)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(questionnaires -> addMyAnswers(questionnaires), throwable -> loadDataFromDB(throwable));
                break;
       }
    }

    /**
     * Each questionnaire gets its first batch of stored answers set on it in place. toList waits
     * until every lookup has finished, then the original, now filled, list is shown. An empty list
     * shows an empty list. An error is only printed and nothing is shown.
     */
    private void addMyAnswers(List<Questionnaire> questionnaires) {
        Observable.from(questionnaires).subscribeOn(Schedulers.io())
                .flatMap(questionnaire -> myAnswerDao.getMyAnswersForQuestionnaireId(questionnaire.getId()).take(1).doOnNext(iAnswers -> questionnaire.setMyAnswers(iAnswers)))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> showQuestionnaires(questionnaires), throwable -> throwable.printStackTrace());
    }

    /**
     * Works like the one-argument version, but the show step also starts the live listener for
     * identifier.
     */
    private void addMyAnswers(List<Questionnaire> questionnaire, String identifier) {
        Observable.from(questionnaire).subscribeOn(Schedulers.io())
                .flatMap(questionnaireToStore -> myAnswerDao.getMyAnswersForQuestionnaireId(questionnaireToStore.getId()).take(1).doOnNext(iAnswers -> questionnaireToStore.setMyAnswers(iAnswers)))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> showQuestionnaires(questionnaire, identifier), throwable -> throwable.printStackTrace());
    }

    private void showQuestionnaires(List<Questionnaire> questionnaires) {
        mData = questionnaires;
        updateView();
    }

    private void showQuestionnaires(List<Questionnaire> questionnaire, String identifier) {
        mData = questionnaire;
        // The live listener is started only while a view is attached, because its results only
        // update the view.
        if (mView != null) {
            loadAnswers(identifier);
        }
        updateView();
    }

    /**
     * Detaches the view and stops the live listener, so later results reach no view.
     */
    public void onDropView() {
        mView = null;
        if(firebaseSubscription != null && !firebaseSubscription.isUnsubscribed()) {
            firebaseSubscription.unsubscribe();
        }
    }

    /**
     * Shows the error snackbar, then shows the questionnaires not tied to any foreign id in place
     * of the failed load.
     */
    final void loadDataFromDB(Throwable throwable) {
        showErrorSnackbar();
        databaseInteractor.obtainAllQuestionnairesWithoutForeignId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(questionnaires -> showQuestionnaires(questionnaires), throwable1 -> throwable1.printStackTrace());
    }

    /**
     * Hides the progress shown by onQuestionAnswered when posting or saving fails.
     */
    final void onErrorHappened(Throwable throwable) {
        throwable.printStackTrace();
        viewIfExists().subscribe(iQuestionnairesView -> {
            iQuestionnairesView.hideProgress();
        }, throwable1 -> {
            System.out.println("Error!");
        });
    }

    final void onQuestionAnswered(StatusResponse response) {
        viewIfExists().subscribe(iQuestionnairesView -> {
            iQuestionnairesView.hideProgress();
        }, throwable -> {
            System.out.println("Error!");
        });
    }

    /**
     * Shows the data only if some has loaded, but hides progress in every case, even with no data.
     */
    private void updateView() {
        viewIfExists().subscribe(iQuestionnairesView -> {
            if(mData != null) {
                iQuestionnairesView.showQuestions(mData);
            }

            iQuestionnairesView.showProgress(false);

        }, throwable -> throwable.printStackTrace());
    }

    private void showErrorSnackbar() {
        viewIfExists().subscribe(IQuestionnairesView::showErrorSnackbar);
    }

    /**
     * Takes mView at call time and emits it once if it is not null. If it is null the stream
     * completes empty, so the subscriber's action is skipped.
     */
    private Observable<IQuestionnairesView> viewIfExists() {
        return Observable.just(mView).filter(iQuestionnairesView -> iQuestionnairesView != null).take(1);
    }

    /**
     * Keeps the subscription so onDropView can stop it. Each call replaces the stored reference.
     */
    public void loadAnswers(String identifier) {
        firebaseSubscription = getQuestionnaires(identifier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(questionnaires -> onQuestionnairesLoaded(questionnaires), throwable -> throwable.printStackTrace());
    }

    /**
     * Passes each entry's key and inner map to updateQuestion one at a time. The view is checked
     * again for each entry.
     */
    private void onQuestionnairesLoaded(HashMap<String, HashMap<String, Integer>> questionnaires) {
        for (Map.Entry<String, HashMap<String, Integer>> stringHashMapEntry : questionnaires.entrySet()) {
             viewIfExists().subscribe(iQuestionnairesView -> iQuestionnairesView.updateQuestion(stringHashMapEntry.getKey(), stringHashMapEntry.getValue()));
        }
    }

    /**
     * Passes type along with identifier, so the listener can tell performer screens from other
     * screens.
     */
    private Observable<HashMap<String, HashMap<String, Integer>>> getQuestionnaires(String identifier) {
        return firebaseInteractor.listenForPerformerQuestionnaires(identifier, type);
    }
}
