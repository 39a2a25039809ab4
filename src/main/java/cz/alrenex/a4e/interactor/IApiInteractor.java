/*
 * Declares the operations an implementation must offer: seven argument-free fetches for program,
 * multievent, questionnaire, news, section, map and like-statistics data, badge and user lookups
 * keyed by a user id, a token or both, a login from login name and password, and an answer
 * submission. registerForPush alone is void and takes an Android Context, so its outcome is not
 * reported through the return value.
 */
package cz.alrenex.a4e.interactor;

import android.content.Context;

import cz.alrenex.a4e.domain.model.Badge;
import cz.alrenex.a4e.domain.model.LikeStats;
import cz.alrenex.a4e.domain.model.MapObject;
import cz.alrenex.a4e.domain.model.News;
import cz.alrenex.a4e.domain.model.Questionnaire;
import cz.alrenex.a4e.domain.model.Section;
import cz.alrenex.a4e.domain.model.User;
import cz.alrenex.a4e.domain.response.FullProgramResponse;
import cz.alrenex.a4e.domain.response.LoginResponse;
import cz.alrenex.a4e.domain.response.MultiEventResponse;
import cz.alrenex.a4e.domain.response.StatusResponse;

import java.util.List;

import rx.Observable;

/**
 * Every method except registerForPush returns its result in an Observable wrapper around the response
 * type.
 */
public interface IApiInteractor {
    Observable<FullProgramResponse> obtainFullProgram();

    Observable<MultiEventResponse> obtainMultievent();

    Observable<List<Questionnaire>> obtainQuestionnaires();

    Observable<List<News>> obtainNews();

    Observable<List<Section>> obtainSections();

    Observable<List<MapObject>> obtainMap();

    Observable<LikeStats> getLikeStats();

    void registerForPush(Context context, String token, List<String> topics);

    Observable<List<Badge>> getBadges(String userId);

    Observable<List<User>> getUsers(String token);

    Observable<User> getUser(String userId, String token);

    Observable<LoginResponse> postLogin(String login, String password);

    /**
     * The answers array carries every chosen answer for the single question id, and the reply is a
     * StatusResponse rather than returned data.
     */
    Observable<StatusResponse> postAnswer(String questionId, String[] answers, String userId, String token);
}
