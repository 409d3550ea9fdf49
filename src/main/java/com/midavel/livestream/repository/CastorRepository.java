/*
 * Loads cast data at most once per repository and shares it as LiveData. The first getCastLiveData
 * call creates the MutableLiveData and starts the request; later calls return that same object
 * without another request. A successful response sets its body on that object, while errors leave
 * it without a value and are not retried.
 */
package com.midavel.livestream.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.midavel.livestream.R;
import com.midavel.livestream.model.CastRespondModel;
import com.midavel.livestream.retrofit.ApiCalls;
import com.midavel.livestream.retrofit.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CastorRepository {

    private MutableLiveData<CastRespondModel> castLiveData;
    private Context context;

    public CastorRepository(Context context) {
        this.context = context;
    }

    private void getCasts()
    {
        ApiCalls calls = ApiClient.getClient().create(ApiCalls.class);
        Call<CastRespondModel> call = calls.getCasts(
                context.getString(R.string.api_key),
                "application/json",
                true,
                1,
                true
        );
        call.enqueue(new Callback<CastRespondModel>() {
            @Override
            public void onResponse(Call<CastRespondModel> call, Response<CastRespondModel> response) {
                if(response.isSuccessful())
                {
                    castLiveData.setValue(response.body());
                }
            }

            // Failures are ignored, so observers of the LiveData never receive a value.
            @Override
            public void onFailure(Call<CastRespondModel> call, Throwable t) {

            }
        });
    }

    public LiveData<CastRespondModel> getCastLiveData()
    {
        // The LiveData must exist before getCasts runs, because the callback writes into
        // castLiveData when the response arrives.
        if(castLiveData == null)
        {
            castLiveData = new MutableLiveData<>();
            getCasts();
        }
        return  castLiveData;
    }

}
