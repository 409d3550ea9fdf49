package com.midavel.livestream.repository;

import android.content.Context;
import android.util.Log;

import com.midavel.livestream.R;
import com.midavel.livestream.model.FbLogInReqBodyModel;
import com.midavel.livestream.model.LoginReqBodyModel;
import com.midavel.livestream.model.LoginRespondModel;
import com.midavel.livestream.model.LogoutRespondModel;
import com.midavel.livestream.retrofit.ApiCalls;
import com.midavel.livestream.retrofit.ApiClient;
import com.midavel.livestream.utilities.CommonFunctions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends login and logout requests and keeps the latest response models.
 */
public class LogInOutRepository {

    // Variable for loginObj
    private LoginRespondModel model;

    // Variable for logoutObj
    private LogoutRespondModel logoutModel;

    // Variable for context
    private Context context;
    CommonFunctions cF;

    // Construction
    public LogInOutRepository(Context context) {
        this.context = context;
        cF = new CommonFunctions(context);
    }

    // Calling to login
    private void doLogIn(LoginReqBodyModel body,String accessToken, boolean fromFb, Runnable onLoggedIn){
        ApiCalls call = ApiClient.getClient().create(ApiCalls.class);
        // fromFb picks the Facebook endpoint, which uses only accessToken and ignores body.
        // Otherwise only body is sent and accessToken is ignored.
        Call<LoginRespondModel> loginCall = fromFb ?
                call.facebookLogin(
                        context.getString(R.string.api_key),
                        context.getString(R.string.content_type),
                        new FbLogInReqBodyModel(accessToken)
                ) :
                call.logIn(
                        context.getString(R.string.api_key),
                        context.getString(R.string.content_type),
                        body
                );

        loginCall.enqueue(new Callback<LoginRespondModel>() {
            @Override
            public void onResponse(Call<LoginRespondModel> call, Response<LoginRespondModel> response) {
                if(response.isSuccessful()){
                    // Fills the model that logIn already returned.
                    model.copyFrom(response.body());
                    // Stores the returned token as the login state through CommonFunctions.
                    cF.setLoginState(model.getToken());
                    onLoggedIn.run();
                }else{
                    // A rejected login clears the model, so the next call sends its request.
                    model = null;
                    Log.e("Err","Err");
                }
            }

            @Override
            public void onFailure(Call<LoginRespondModel> call, Throwable t) {
                model = null;
                Log.e("LOGIN_ERR","LOGIN_ERR");
            }
        });
    }

    // Calling to logout
    private void doLogOut(){
        ApiCalls call = ApiClient.getClient().create(ApiCalls.class);
        Call<LogoutRespondModel> logoutCall = call.logOut(
                context.getString(R.string.api_key),
                context.getString(R.string.content_type)
        );

        logoutCall.enqueue(new Callback<LogoutRespondModel>() {
            @Override
            public void onResponse(Call<LogoutRespondModel> call, Response<LogoutRespondModel> response) {
                if(response.isSuccessful()){
                    logoutModel.copyFrom(response.body());
                    // Removes the stored token, so the app no longer counts as logged in.
                    cF.setLoginState(null);
                }
            }

            @Override
            public void onFailure(Call<LogoutRespondModel> call, Throwable t) {

            }
        });
    }

    // Getting Data from login
    public LoginRespondModel logIn(LoginReqBodyModel body, String accessToken, boolean fromFb, Runnable onLoggedIn){
        // While a request is running or has succeeded, later calls send no request and ignore
        // their arguments. A failed request clears model, and the next call sends a request again.
        if(model == null){
            model = new LoginRespondModel();
            doLogIn(body, accessToken, fromFb, onLoggedIn);
        }
        // Returns at once; the response fills this model later, and onLoggedIn runs after a
        // successful login has stored the token.
        return model;
    }

    public LogoutRespondModel logOut(){
        // Each call resets logoutModel and sends a fresh request. A successful response fills the
        // returned object.
        logoutModel = new LogoutRespondModel();
        doLogOut();
        return logoutModel;
    }
}
