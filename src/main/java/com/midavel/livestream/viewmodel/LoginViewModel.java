/*
 * Backs the login screen. loginValidation checks the email and password fields, and doLogIn hands
 * the request to LogInOutRepository with a callback that opens MainActivity and closes the current
 * screen. setContext must be called before either method, because both use the stored context.
 * That context must be an Activity, because goToNextActivity casts it to finish it.
 */
package com.midavel.livestream.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.lifecycle.ViewModel;

import com.midavel.livestream.R;
import com.midavel.livestream.activity.LoginActivity;
import com.midavel.livestream.activity.MainActivity;
import com.midavel.livestream.model.LoginReqBodyModel;
import com.midavel.livestream.repository.LogInOutRepository;
import com.google.android.material.textfield.TextInputEditText;

public class LoginViewModel extends ViewModel {
    private LogInOutRepository repository;
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * MainActivity is started once the login succeeds; a failed login stays on this screen.
     */
    public void doLogIn(LoginReqBodyModel loginReqBodyModel, String accessToken, boolean fromFb) {
        // A new repository is built on every call and replaces the previous one in the field.
        repository = new LogInOutRepository(context);
        // accessToken and fromFb pass through unchanged, and the repository decides when to run
        // the callback.
        repository.logIn(loginReqBodyModel, accessToken, fromFb, () -> goToNextActivity("m"));
    }

    private void goToNextActivity(String s) {
        Intent i;
        if (s == "m"){
            i = new Intent(context, MainActivity.class);
        }else {
            i = new Intent(context, LoginActivity.class);
        }
        // Calling finish after startActivity removes this screen, so Back does not return to it.
        // The cast throws ClassCastException if the context is not an Activity.
        context.startActivity(i);
        ((Activity)context).finish();
    }

    /**
     * Checks run in order (email empty, email format, password empty, password length) and stop at
     * the first failure, which sets that field's error and focuses it. So at most one error shows
     * at a time.
     */
    public boolean loginValidation(TextInputEditText email, TextInputEditText password) {

        //email validation
        if (TextUtils.isEmpty(email.getText().toString())){
            email.setError(context.getString(R.string.email_empty));
            email.requestFocus();
            return false;
        }else if (!Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches()){
            email.setError(context.getString(R.string.email_invalid));
            email.requestFocus();
            return false;
        }

        //password validation
        if (TextUtils.isEmpty(password.getText().toString())){
            password.setError(context.getString(R.string.password_empty));
            password.requestFocus();
            return false;
        }else if (password.getText().toString().length() < 6){
            password.setError(context.getString(R.string.minimum_password));
            password.requestFocus();
            return false;
        }

        return true;
    }
}
