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
                    // Fills the model that getModel already returned.
                    model.copyFrom(response.body());
                }else{
                    // A non-2xx answer clears the model, so the next getModel call sends its body.
                    model = null;
                    Log.e("ERR_MSG","Info incorrect");
                }
            }

            @Override
            public void onFailure(Call<RegisterRespondModel> call, Throwable t) {
                model = null;
                Log.e("ERR","Register Not Working");
            }
        });
    }

    // Calling LiveData
    public RegisterRespondModel getModel(RegisterReqBodyModel body){
        // While a request is running or has succeeded, later calls return the stored model and
        // ignore the new body. A failed request clears it, so the next call sends its body.
        if(model == null){
            model = new RegisterRespondModel();
            doRegister(body);
        }
        // Returns before the request finishes; a successful response fills this model later.
        return model;
    }
}
