/*
 * Login reply split into a record part holding the user id and a credentials part holding three
 * tokens; the top-level getters read through to these nested objects.
 */
package cz.alrenex.a4e.domain.response;

public class LoginResponse {

    public static final String TAG = LoginResponse.class.getName();

    InnerRecordClass record;
    InnerCredentialClass credentials;

    public String getFirebaseToken() {
        // Throws NullPointerException if the reply carried no credentials object, and getId does
        // the same when record is missing.
        return credentials.firebaseToken;
    }

    public String getRefreshToken() {
        return credentials.refreshToken;
    }

    public String getAccessToken() {
        return credentials.accessToken;
    }

    public String getId(){
        return record.id;
    }

    static class InnerRecordClass {
        String id;

        public String getId() {
            return id;
        }
    }

    static class InnerCredentialClass {
        String firebaseToken;
        String refreshToken;
        String accessToken;

        public String getFirebaseToken() {
            return firebaseToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getAccessToken() {
            return accessToken;
        }
    }

}
