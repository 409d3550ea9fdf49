/*
 * Decides between skipping login and showing the form, then sends the form through LoginViewModel,
 * which does the validation and the login call. A stored token checked in onCreate sends the user
 * straight to MainActivity. Otherwise each click validates the two fields and sends only input
 * that passes. The tests show that a successful login stores the token and opens MainActivity,
 * while a rejected one leaves this screen open.
 */
package com.midavel.livestream.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputEditText;
import com.midavel.livestream.R;
import com.midavel.livestream.model.LoginReqBodyModel;
import com.midavel.livestream.utilities.CommonFunctions;
import com.midavel.livestream.viewmodel.LoginViewModel;

/**
 * Launcher screen. With a stored token it goes straight on to MainActivity; otherwise it asks for
 * email and password.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener
{
    private TextInputEditText etEmail, etPassword;
    private LoginViewModel loginViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The return keeps the form from being inflated for a screen that is already finishing;
        // finish() drops this screen from the back stack, so Back from MainActivity leaves the
        // app.
        if (new CommonFunctions(this).checkAlreadyLogIn())
        {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);
        findViewById(R.id.btnLogIn).setOnClickListener(this);

        // setContext must run before any click, because doLogIn is given this activity through it
        // and not through its arguments.
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        loginViewModel.setContext(this);
    }

    @Override
    public void onClick(View view)
    {
        // Validation sets its own field errors; when it fails nothing is sent. The null and false
        // arguments pick the email and password login rather than the token one.
        if (loginViewModel.loginValidation(etEmail, etPassword))
        {
            loginViewModel.doLogIn(new LoginReqBodyModel(etEmail.getText().toString(), etPassword.getText().toString()), null, false);
        }
    }
}
