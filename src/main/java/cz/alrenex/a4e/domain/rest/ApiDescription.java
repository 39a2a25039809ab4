package cz.alrenex.a4e.domain.rest;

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

import java.util.List;

import retrofit2.b.a_2;
import retrofit2.b.f;
import retrofit2.b.i;
import retrofit2.b.o;
import retrofit2.b.p;
import retrofit2.b.s;

import rx.e_2;

/**
 * Every {eventID} in a path must match the eventID name on its parameter exactly. Methods taking
 * an event id use whatever id the caller supplies.
 */
public interface ApiDescription {

    @f(a = "/client/{eventID}/program-full")
    e_2<FullProgramResponse> getProgram(@s(a = "eventID") String eventID);

    @f(a = "/client/{eventID}/maps")
    e_2<List<MapObject>> getMap(@s(a = "eventID") String eventID);

    @f(a = "/client/{eventID}/news")
    e_2<List<News>> getNews(@s(a = "eventID") String eventID);

    @f(a = "/multievents/{eventID}")
    e_2<MultiEventResponse> getMultiEvent(@s(a = "eventID") String eventID);

    @f(a = "/client/{eventID}/likes")
    e_2<LikeStats> getLikeStats(@s(a = "eventID") String eventID);

    @f(a = "/client/{eventID}/info")
    e_2<List<Section>> getInfo(@s(a = "eventID") String eventID);

    /**
     * The path spelling "questionaires" is the URL actually requested, and changing it changes the
     * endpoint.
     */
    @f(a = "/client/{eventID}/questionaires")
    e_2<List<Questionnaire>> getQuestionnaires(@s(a = "eventID") String eventId);

    @p(a = "/client/{eventID}/device")
    e_2<StatusResponse> setDeviceInfo(@s(a = "eventID") String eventId, @a_2 DeviceRequest deviceRequest);

    /**
     * The trailing slash is part of the requested path.
     */
    @o(a = "/client/{eventID}/questionaire-response/")
    e_2<StatusResponse> postQuestion(@s(a = "eventID") String eventId, @a_2 QuestionAnswerRequest questionAnswerRequest);

    @o(a = "/login")
    e_2<LoginResponse> postLogin(@a_2 LoginRequest loginRequest);

    /**
     * The path placeholder is named user while the Java parameter is userId. Only the annotation
     * name must match.
     */
    @f(a = "/admin/users/{user}")
    e_2<User> getUser(@s(a = "user") String userId, @i(a = "Authorization") String token);

    /**
     * Admin calls take the Authorization value per call and receive it unchanged.
     */
    @f(a = "/admin/users")
    e_2<List<User>> getUsers(@i(a = "Authorization") String token);

    /**
     * The token comes before eventID here, unlike the other event calls.
     */
    @f(a = "/admin/{eventID}/badges")
    e_2<List<Badge>> getBadges(@i(a = "Authorization") String token, @s(a = "eventID") String eventID);
}
