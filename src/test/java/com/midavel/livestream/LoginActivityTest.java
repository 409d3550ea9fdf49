/*
 * Drives LoginActivity under Robolectric against WithCmsStub's server: the stored-token shortcut,
 * the field errors, a good and a wrong login, and the token login. Navigation is read from the
 * intent the shadow recorded rather than by launching MainActivity. Login state is checked through
 * cF, which wraps the application context the app uses.
 */
package com.midavel.livestream;

import android.content.Intent;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;

import com.midavel.livestream.activity.LoginActivity;
import com.midavel.livestream.activity.MainActivity;
import com.midavel.livestream.utilities.CommonFunctions;
import com.midavel.livestream.viewmodel.LoginViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends WithCmsStub {

    /**
     * cF is the CommonFunctions used to store a token before launch and to check the stored login
     * afterwards.
     */
    private final CommonFunctions cF = new CommonFunctions(RuntimeEnvironment.getApplication());

    /**
     * setup() runs onCreate through onResume; the click then goes through loginValidation and,
     * when that passes, doLogIn.
     */
    private static LoginActivity logIn(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        activity.findViewById(R.id.btnLogIn).performClick();
        return activity;
    }

    /**
     * Returns null when no activity was started, so a test can assert that nothing happened.
     */
    private static String nextActivity(LoginActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * The token is stored before the activity is built, so checkAlreadyLogIn sees it in onCreate,
     * which starts MainActivity and calls finish.
     */
    @Test
    public void launcherGoesOnToMainWhenATokenIsStored() {
        cF.setLoginState("stored-token");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextActivity(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launcherShowsTheLoginFormWithoutAToken() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(nextActivity(activity));
        assertTrue(activity.findViewById(R.id.etEmail).isShown());
        assertTrue(activity.findViewById(R.id.btnLogIn).isShown());
    }

    /**
     * Each case names the field that must carry the error and the expected message. An empty
     * email, an email without a domain, an empty password and the five-character abc12 are all
     * refused, while the nine-character secret123 passes. The other field must have no error and
     * no activity may start.
     */
    @Test
    public void invalidInputShowsItsErrorOnItsFieldAndSendsNothing() {
        Object[][] cases = {
                {"", "secret123", R.id.etEmail, R.string.email_empty},
                {"viewer@", "secret123", R.id.etEmail, R.string.email_invalid},
                {"viewer@example.com", "", R.id.etPassword, R.string.password_empty},
                {"viewer@example.com", "abc12", R.id.etPassword, R.string.minimum_password},
        };
        for (Object[] c : cases) {
            LoginActivity activity = logIn((String) c[0], (String) c[1]);
            int other = (int) c[2] == R.id.etEmail ? R.id.etPassword : R.id.etEmail;
            assertEquals(activity.getString((int) c[3]), ((EditText) activity.findViewById((int) c[2])).getError().toString());
            assertNull(((EditText) activity.findViewById(other)).getError());
            assertNull(nextActivity(activity));
        }
    }

    /**
     * awaitCalls lets the asynchronous login finish before the started intent and the stored token
     * are checked.
     */
    @Test
    public void validLoginStoresTheTokenAndOpensMain() throws Exception {
        LoginActivity activity = logIn("viewer@example.com", "secret123");
        awaitCalls();
        assertEquals(MainActivity.class.getName(), nextActivity(activity));
        assertTrue(cF.checkAlreadyLogIn());
    }

    /**
     * The login screen stays open and unfinished, and no token is stored.
     */
    @Test
    public void wrongPasswordStoresNoTokenAndStaysOnTheLoginScreen() throws Exception {
        LoginActivity activity = logIn("viewer@example.com", "wrong-password");
        awaitCalls();
        assertFalse(cF.checkAlreadyLogIn());
        assertNull(nextActivity(activity));
        assertFalse(activity.isFinishing());
    }

    /**
     * Calls doLogIn with a null body, a token and true, a path the login button never takes.
     * ViewModelProviders returns the ViewModel the activity created, whose context onCreate
     * already set.
     */
    @Test
    public void facebookTokenLogsIn() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ViewModelProviders.of(activity).get(LoginViewModel.class).doLogIn(null, "fb-demo-token", true);
        awaitCalls();
        assertEquals(MainActivity.class.getName(), nextActivity(activity));
        assertTrue(cF.checkAlreadyLogIn());
    }
}
