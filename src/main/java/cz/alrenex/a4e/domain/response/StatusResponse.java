/*
 * Holds the status text returned by the device and questionnaire-answer calls.
 */
package cz.alrenex.a4e.domain.response;

public class StatusResponse {

    public static final String TAG = StatusResponse.class.getName();

    String status;
}
