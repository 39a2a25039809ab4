/*
 * Holds the questionaire value, the answers, a performer id and a session id, all set once through
 * the constructor.
 */
package cz.alrenex.a4e.domain.request;

/**
 * Request for posting question answers
 */

public class QuestionAnswerRequest {

    public static final String TAG = "cz.alrenex.a4e.domain.request.QuestionAnswerRequest";

    String questionaire;
    /**
     * Keeps the caller's array itself, so later edits to that array change this request.
     */
    String[] answer;
    String performerId;
    String sessionId;

    public QuestionAnswerRequest(String questionaire, String[] answer, String performerId, String sessionId) {
        this.questionaire = questionaire;
        this.answer = answer;
        this.performerId = performerId;
        this.sessionId = sessionId;
    }
}
