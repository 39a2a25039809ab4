/*
 * Declares the backend HTTP calls for Retrofit, each returning an RxJava Observable that sends its
 * request when subscribed. Most calls are scoped to one event through the eventID path segment,
 * while login and the admin calls pass credentials in the body or in the Authorization header.
 */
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface ApiDescription {

    /**
     * Paths starting with a slash resolve from the host root, so any path part of the configured
     * base URL is dropped for these calls.
     */
    @GET("/client/{eventID}/program-full")
    Observable<FullProgramResponse> getProgram(@Path("eventID") String eventID);

    @GET("/client/{eventID}/maps")
    Observable<List<MapObject>> getMap(@Path("eventID") String eventID);

    @GET("/client/{eventID}/news")
    Observable<List<News>> getNews(@Path("eventID") String eventID);

    @GET("/multievents/{eventID}")
    Observable<MultiEventResponse> getMultiEvent(@Path("eventID") String eventID);

    @GET("/client/{eventID}/likes")
    Observable<LikeStats> getLikeStats(@Path("eventID") String eventID);

    @GET("/client/{eventID}/info")
    Observable<List<Section>> getInfo(@Path("eventID") String eventID);

    @GET("/client/{eventID}/questionaires")
    Observable<List<Questionnaire>> getQuestionnaires(@Path("eventID") String eventId);

    @PUT("/client/{eventID}/device")
    Observable<StatusResponse> setDeviceInfo(@Path("eventID") String eventId, @Body DeviceRequest deviceRequest);

    /**
     * The questionnaire answer is posted to a path ending in a slash, which Retrofit keeps as
     * written.
     */
    @POST("/client/{eventID}/questionaire-response/")
    Observable<StatusResponse> postQuestion(@Path("eventID") String eventId, @Body QuestionAnswerRequest questionAnswerRequest);

    @POST("/login")
    Observable<LoginResponse> postLogin(@Body LoginRequest loginRequest);

    /**
     * Admin calls send the Authorization value exactly as the caller passes it, so any scheme
     * prefix must already be part of the string.
     */
    @GET("/admin/users/{user}")
    Observable<User> getUser(@Path("user") String userId, @Header("Authorization") String token);

    @GET("/admin/users")
    Observable<List<User>> getUsers(@Header("Authorization") String token);

    /**
     * The parameter order here is header, then path, unlike getUser, so callers must pass the
     * token first.
     */
    @GET("/admin/{eventID}/badges")
    Observable<List<Badge>> getBadges(@Header("Authorization") String token, @Path("eventID") String eventID);
}
