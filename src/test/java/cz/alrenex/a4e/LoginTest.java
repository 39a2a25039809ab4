package cz.alrenex.a4e;

import cz.alrenex.a4e.domain.response.LoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.adapter.rxjava.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

/** Job 42's first step: POST /login through the app's ApiInteractorImpl, right and wrong password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginWithRightAndWrongPassword() {
        Backend.start();
        LoginResponse response = App.getInstance().apiInteractor
                .postLogin("anna.novak@example.org", "river2027").toBlocking().first();
        assertEquals("u-anna", response.getId());
        assertFalse(response.getAccessToken().isEmpty());
        try {
            App.getInstance().apiInteractor.postLogin("anna.novak@example.org", "wrong").toBlocking().first();
            fail("wrong password accepted");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }
}
