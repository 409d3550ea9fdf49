package com.midavel.livestream;

import android.content.Context;

import com.google.gson.JsonElement;
import com.midavel.livestream.model.LoginReqBodyModel;
import com.midavel.livestream.model.RegisterReqBodyModel;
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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends WithCmsStub {

    private final Context context = RuntimeEnvironment.getApplication();
    private final CommonFunctions cF = new CommonFunctions(context);

    private void logIn(String email, String password) throws Exception {
        new LogInOutRepository(context).logIn(new LoginReqBodyModel(email, password), null, false);
        awaitCalls();
    }

    @Test
    public void registeredAccountCanThenLogIn() throws Exception {
        RegisterRepository repository = new RegisterRepository(context);
        repository.getModel(new RegisterReqBodyModel("New Viewer", "new.viewer@example.com", "pass1234"));
        awaitCalls();
        assertTrue(repository.getModel(null).isSuccess());
        logIn("new.viewer@example.com", "pass1234");
        assertTrue(cF.checkAlreadyLogIn());
    }

    @Test
    public void registeringATakenEmailFails() throws Exception {
        RegisterRepository repository = new RegisterRepository(context);
        repository.getModel(new RegisterReqBodyModel("Someone", "viewer@example.com", "pass1234"));
        awaitCalls();
        assertFalse(repository.getModel(null).isSuccess());
    }

    @Test
    public void logoutClearsTheToken() throws Exception {
        logIn("viewer@example.com", "secret123");
        assertTrue(cF.checkAlreadyLogIn());
        new LogInOutRepository(context).logOut();
        awaitCalls();
        assertFalse(cF.checkAlreadyLogIn());
    }

    @Test
    public void profileAnswersTheLoggedInUser() throws Exception {
        logIn("viewer@example.com", "secret123");
        String token = context.getSharedPreferences("LOGIN_PREF", Context.MODE_PRIVATE).getString("token", null);
        JsonElement profile = ApiClient.getClient().create(ApiCalls.class).getUserProfile(
                context.getString(R.string.api_key), context.getString(R.string.content_type), token).execute().body();
        assertEquals("viewer@example.com", profile.getAsJsonObject().get("email").getAsString());
    }
}
