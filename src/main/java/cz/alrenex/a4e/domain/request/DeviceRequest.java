/*
 * Carries a device token together with an optional user id, name, session list and performer list.
 * Each constructor sets the token, plus either the sessions, the user id or nothing more; setters
 * fill or replace the other fields later.
 */
package cz.alrenex.a4e.domain.request;

import java.util.List;

/**
 * Request model carrying the device's firebase token
 */

public class DeviceRequest {

    public static final String TAG = "cz.alrenex.a4e.domain.request.DeviceRequest";

    String firebaseToken;

    String userId;

    String name;

    /**
     * Holds the list reference it was given rather than a copy, so later edits by the caller show
     * here.
     */
    List<String> sessions;

    List<String> performers;

    /**
     * Leaves userId, name and performers null.
     */
    public DeviceRequest(String firebaseToken, List<String> sessions) {
        this.firebaseToken = firebaseToken;
        this.sessions = sessions;
    }

    public DeviceRequest(String firebaseToken, String userId) {
        this.firebaseToken = firebaseToken;
        this.userId = userId;
    }

    public DeviceRequest(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSessions(List<String> sessions) {
        this.sessions = sessions;
    }

    public void setPerformers(List<String> performers) {
        this.performers = performers;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
