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

import rx.e_2;

/**
 * Every method except registerForPush returns its result in an e_2 wrapper around the response
 * type.
 */
public interface IApiInteractor {
    e_2<FullProgramResponse> obtainFullProgram();

    e_2<MultiEventResponse> obtainMultievent();

    e_2<List<Questionnaire>> obtainQuestionnaires();

    e_2<List<News>> obtainNews();

    e_2<List<Section>> obtainSections();

    e_2<List<MapObject>> obtainMap();

    e_2<LikeStats> getLikeStats();

    /**
     * Returns void, so this signature passes back no result or error to the caller.
     */
    void registerForPush(Context context, String token, List<String> topics);

    /**
     * Takes only a user id. getUsers and getUser also need a token.
     */
    e_2<List<Badge>> getBadges(String userId);

    e_2<List<User>> getUsers(String token);

    e_2<User> getUser(String userId, String token);

    e_2<LoginResponse> postLogin(String login, String password);

    /**
     * An array, so one call can send several answers for the same question.
     */
    e_2<StatusResponse> postAnswer(String questionId, String[] answers, String userId, String token);
}
