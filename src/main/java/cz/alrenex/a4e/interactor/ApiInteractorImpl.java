/*
 * Adapts the Retrofit API to the app's interactor interface, filling in the current event id from
 * the event manager for the event-scoped calls. Every method except registerForPush returns its
 * Observable unsubscribed, leaving threading and error handling to the caller; registerForPush
 * subscribes by itself and only prints failures. The program download also reports its duration to
 * analytics.
 */
package cz.alrenex.a4e.interactor;

import android.content.Context;
import android.os.Build;

import cz.alrenex.a4e.App;
import cz.alrenex.a4e.domain.model.Badge;
import cz.alrenex.a4e.domain.model.LikeStats;
import cz.alrenex.a4e.domain.model.MapObject;
import cz.alrenex.a4e.domain.model.News;
import cz.alrenex.a4e.domain.model.Questionnaire;
import cz.alrenex.a4e.domain.model.Section;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.domain.request.DeviceRequest;
import cz.alrenex.a4e.domain.request.LoginRequest;
import cz.alrenex.a4e.domain.request.QuestionAnswerRequest;
import cz.alrenex.a4e.domain.response.FullProgramResponse;
import cz.alrenex.a4e.domain.response.LoginResponse;
import cz.alrenex.a4e.domain.response.MultiEventResponse;
import cz.alrenex.a4e.domain.response.StatusResponse;
import cz.alrenex.a4e.domain.rest.ApiDescription;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

public class ApiInteractorImpl implements IApiInteractor {

    public static final String TAG = ApiInteractorImpl.class.getName();

    private final ApiDescription apiDescription;

    public ApiInteractorImpl(ApiDescription apiDescription) {
        this.apiDescription = apiDescription;
    }

    @Override
    public Observable<FullProgramResponse> obtainFullProgram() {
        // The start time is taken when this method runs, not on subscription, so any delay before
        // the caller subscribes is counted. For example, subscribing 200 ms later to a 300 ms
        // request reports 500 ms.
        long now = System.currentTimeMillis();

        // reports how long the program download took
        return apiDescription.getProgram(App.getEventManager().getEventId())
                .doOnNext((response) -> {
                    long after = System.currentTimeMillis();
                    App.getAnalytics().reportTime("Program", "Program download time", "Networking", after - now);
                });
    }

    @Override
    public Observable<List<MapObject>> obtainMap() {
        return apiDescription.getMap(App.getEventManager().getEventId());
    }

    @Override
    public Observable<List<News>> obtainNews() {
        return apiDescription.getNews(App.getEventManager().getEventId());
    }

    @Override
    public Observable<MultiEventResponse> obtainMultievent() {
        return apiDescription.getMultiEvent("");
    }

    @Override
    public Observable<LikeStats> getLikeStats() {
        return apiDescription.getLikeStats(App.getEventManager().getEventId());
    }

    @Override
    public Observable<List<Section>> obtainSections() {
        return apiDescription.getInfo(App.getEventManager().getEventId());
    }

    @Override
    public Observable<List<Questionnaire>> obtainQuestionnaires() {
        return apiDescription.getQuestionnaires(App.getEventManager().getEventId());
    }

    @Override
    public Observable<StatusResponse> postAnswer(String questionId, String[] answer,
                                          String comment, String rate) {
        // The answer fields are packed into one request body and posted to the current event's
        // questionnaire endpoint.
        return apiDescription.postQuestion(App.getEventManager().getEventId(),
                new QuestionAnswerRequest(questionId, answer, comment, rate));
    }

    @Override
    public void registerForPush(Context context, String token, List<String> favouredEvents) {
        // The device record carries the push token and the favoured ids, the device model as its
        // name, and an empty performer list.
        DeviceRequest deviceRequest = new DeviceRequest(token, favouredEvents);
        deviceRequest.setName(Build.MODEL);
        deviceRequest.setPerformers(new ArrayList<>());

        // Fire-and-forget: the request runs on the IO scheduler and its result is ignored on the
        // main thread. Any error is only printed, so callers learn nothing about failures.
        apiDescription.setDeviceInfo(App.getEventManager().getEventId(), deviceRequest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        v -> {
                        },
                        throwable -> {
                            throwable.printStackTrace();
                        }
                );
    }

    @Override
    public Observable<LoginResponse> postLogin(String login, String password) {
        // Login sends the credentials in the request body, and this call needs no Authorization
        // header.
        return apiDescription.postLogin(new LoginRequest(login, password));
    }

    @Override
    public Observable<User> getUser(String user, String auth) {
        return apiDescription.getUser(user, auth);
    }

    @Override
    public Observable<List<User>> getUsers(String auth) {
        return apiDescription.getUsers(auth);
    }

    @Override
    public Observable<List<Badge>> getBadges(String auth) {
        // The admin token comes from the caller, while the event id comes from the event manager.
        return apiDescription.getBadges(auth, App.getEventManager().getEventId());
    }

}
