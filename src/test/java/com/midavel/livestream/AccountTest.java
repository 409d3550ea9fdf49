/*
 * Runs register, login, logout and profile calls through the real repositories under Robolectric
 * against the server set up by WithCmsStub. A stored login is checked through
 * CommonFunctions.checkAlreadyLogIn. Each helper waits with awaitCalls before returning the model,
 * since the asynchronous calls fill it only after the repository method has returned.
 */
package com.midavel.livestream;

import android.content.Context;

import com.google.gson.JsonElement;
import com.midavel.livestream.model.LoginReqBodyModel;
import com.midavel.livestream.model.LoginRespondModel;
import com.midavel.livestream.model.RegisterReqBodyModel;
import com.midavel.livestream.model.RegisterRespondModel;
import com.midavel.livestream.repository.LogInOutRepository;
import com.midavel.livestream.repository.RegisterRepository;
import com.midavel.livestream.retrofit.ApiCalls;
import com.midavel.livestream.retrofit.ApiClient;
import com.midavel.livestream.utilities.CommonFunctions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends WithCmsStub {

    /**
     * Both fields use the Robolectric application context, so the repositories and cF share one
     * set of stored login state.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final CommonFunctions cF = new CommonFunctions(context);

    /**
     * The login helper sends null and false with a no-op callback, which selects the email and
     * password login with nothing to run afterwards.
     */
    private static LoginRespondModel logIn(LogInOutRepository repository, String email, String password) throws Exception {
        LoginRespondModel model = repository.logIn(new LoginReqBodyModel(email, password), null, false, () -> { });
        awaitCalls();
        return model;
    }

    private LoginRespondModel logIn(String email, String password) throws Exception {
        return logIn(new LogInOutRepository(context), email, password);
    }

    /**
     * Every registration uses the password pass1234, which registeredAccountCanThenLogIn then logs
     * in with.
     */
    private static RegisterRespondModel register(RegisterRepository repository, String email) throws Exception {
        RegisterRespondModel model = repository.getModel(new RegisterReqBodyModel("New Viewer", email, "pass1234"));
        awaitCalls();
        return model;
    }

    @Test
    public void registeredAccountCanThenLogIn() throws Exception {
        assertTrue(register(new RegisterRepository(context), "new.viewer@example.com").isSuccess());
        logIn("new.viewer@example.com", "pass1234");
        assertTrue(cF.checkAlreadyLogIn());
    }

    @Test
    public void aRejectedRegistrationCanBeSentAgain() throws Exception {
        RegisterRepository repository = new RegisterRepository(context);
        assertFalse(register(repository, "viewer@example.com").isSuccess());
        assertTrue(register(repository, "second.viewer@example.com").isSuccess());
    }

    /**
     * A wrong password yields a model with a null token and stores nothing; the same repository
     * then succeeds with the right password and stores the token.
     */
    @Test
    public void aRejectedLoginCanBeSentAgain() throws Exception {
        LogInOutRepository repository = new LogInOutRepository(context);
        assertNull(logIn(repository, "viewer@example.com", "wrong-password").getToken());
        assertFalse(cF.checkAlreadyLogIn());
        assertNotNull(logIn(repository, "viewer@example.com", "secret123").getToken());
        assertTrue(cF.checkAlreadyLogIn());
    }

    @Test
    public void logoutClearsTheToken() throws Exception {
        logIn("viewer@example.com", "secret123");
        assertTrue(cF.checkAlreadyLogIn());
        // logOut is asynchronous as well, so the stored token is checked only after awaitCalls.
        new LogInOutRepository(context).logOut();
        awaitCalls();
        assertFalse(cF.checkAlreadyLogIn());
    }

    @Test
    public void profileAnswersTheLoggedInUser() throws Exception {
        String token = logIn("viewer@example.com", "secret123").getToken();
        // Calls ApiCalls directly with the api_key and content_type strings and the token from
        // logIn, and reads the email field of the returned JSON object.
        JsonElement profile = ApiClient.getClient().create(ApiCalls.class).getUserProfile(
                context.getString(R.string.api_key), context.getString(R.string.content_type), token).execute().body();
        assertEquals("viewer@example.com", profile.getAsJsonObject().get("email").getAsString());
    }
}
