package com.midavel.livestream.repository;

import android.content.Context;
import android.util.Log;

import com.midavel.livestream.R;
import com.midavel.livestream.model.RegisterReqBodyModel;
import com.midavel.livestream.model.RegisterRespondModel;
import com.midavel.livestream.retrofit.ApiCalls;
import com.midavel.livestream.retrofit.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one registration request and keeps its response model.
 */
public class RegisterRepository {

    // Variable
    private RegisterRespondModel model;
    private Context context;

    // Construction
    public RegisterRepository(Context context){
        this.context = context;
    }

    // Calling API
    private void doRegister(RegisterReqBodyModel body){

        ApiCalls calls = ApiClient.getClient().create(ApiCalls.class);

        Call<RegisterRespondModel> registerCall = calls.register(
                context.getString(R.string.api_key),
                context.getString(R.string.content_type),
                body
        );
        registerCall.enqueue(new Callback<RegisterRespondModel>() {
            @Override
            public void onResponse(Call<RegisterRespondModel> call, Response<RegisterRespondModel> response) {
                if(response.isSuccessful()){
                    // Replaces the field only; the object getModel already returned stays empty.
                    model = response.body();
                }else{
                    // A non-2xx answer keeps the placeholder, so later getModel calls do not
                    // retry.
                    Log.e("ERR_MSG","Info incorrect");
                }
            }

            @Override
            public void onFailure(Call<RegisterRespondModel> call, Throwable t) {
                Log.e("ERR","Register Not Working");
            }
        });
    }

    // Calling LiveData
    public RegisterRespondModel getModel(RegisterReqBodyModel body){
        // Only the first call sends body. Later calls return the stored model and ignore the new
        // body.
        if(model == null){
            model = new RegisterRespondModel();
            doRegister(body);
        }
        // Returns before the request finishes.
        return model;
    }
}
