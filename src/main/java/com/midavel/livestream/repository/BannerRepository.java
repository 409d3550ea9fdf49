/*
 * Fetches banner data with Retrofit and writes a successful response body into a MutableLiveData
 * the caller owns. setBannerLiveData is the public entry; it passes the LiveData to getBanner,
 * which builds the request from the api_key and content_type string resources plus fixed arguments
 * and enqueues it. Non-2xx answers and network failures leave the LiveData unchanged, and failures
 * only log.
 */
package com.midavel.livestream.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.midavel.livestream.R;
import com.midavel.livestream.model.BannerRespondModel;
import com.midavel.livestream.retrofit.ApiCalls;
import com.midavel.livestream.retrofit.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BannerRepository {

    // Variable
    private Context context;

    // Construction
    public BannerRepository(Context context) {
        this.context = context;
    }

    // Calling API
    private void getBanner(MutableLiveData<BannerRespondModel> bannerLiveData) {
        ApiCalls apiCalls = ApiClient.getClient().create(ApiCalls.class);

        // Every call builds a new service and a new request, so repeated calls fetch again instead
        // of reusing an earlier body.
        Call<BannerRespondModel> bannerCall = apiCalls.getBanner(
                context.getString(R.string.api_key),
                context.getString(R.string.content_type),
                false,
                1,
                false,
                false,
                false
        );

        bannerCall.enqueue(new Callback<BannerRespondModel>() {
            @Override
            public void onResponse(Call<BannerRespondModel> call, Response<BannerRespondModel> response) {
                if(response.isSuccessful()){
                    bannerLiveData.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<BannerRespondModel> call, Throwable t) {
                Log.e("BANNER_API","ERR");
            }
        });
    }

    // Calling LiveData
    public void setBannerLiveData(MutableLiveData<BannerRespondModel> bannerLiveData)
    {
        getBanner(bannerLiveData);
    }

}
