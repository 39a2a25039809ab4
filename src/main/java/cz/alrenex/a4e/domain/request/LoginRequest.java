/*
 * Holds the email and password given at construction; the class offers no way to change or read
 * them.
 */
package cz.alrenex.a4e.domain.request;

public class LoginRequest {

    public static final String TAG = "cz.alrenex.a4e.domain.request.LoginRequest";

    String password;

    String email;

    /**
     * Takes the email first and then the password, which is the reverse of the field order.
     */
    public LoginRequest(String email, String password) {
        this.password = password;
        this.email = email;
    }
}
