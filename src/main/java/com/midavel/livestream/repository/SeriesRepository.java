/*
 * Fetches series rows for horizontal lists and appends them to a list the caller owns.
 * setSeriesLiveData picks the CMS path or the plain path; each path maps a type code to one
 * Retrofit endpoint and enqueues it. On success it wraps the title and the result in a
 * SeriesHorizontalRecyclerModel, then runs onRowAdded. Errors only log and add no row.
 */
package com.midavel.livestream.repository;

import android.content.Context;
import android.util.Log;

import com.midavel.livestream.R;
import com.midavel.livestream.model.CmsSeriesRespondModel;
import com.midavel.livestream.model.SeriesHorizontalRecyclerModel;
import com.midavel.livestream.model.SeriesRespondModel;
import com.midavel.livestream.retrofit.ApiCalls;
import com.midavel.livestream.retrofit.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesRepository {

    // Variable
    private Context context;

    // Construction
    public SeriesRepository(Context context) {
        this.context = context;
    }

    // API Calling for Series
    private void getData(String type, String title, List<SeriesHorizontalRecyclerModel> seriesModel, Runnable onRowAdded) {

        // Stays null unless type is "ns" or "ps"; enqueue below is called on it without a check,
        // so callers must pass one of those codes.
        Call<List<SeriesRespondModel>> seriesCall = null;

        ApiCalls calls = ApiClient.getClient().create(ApiCalls.class);

        switch (type) {
            case "ns":
                // Both plain requests send the two header strings, then 5 and true; only the
                // endpoint differs between the cases.
                seriesCall = calls.getNewReleasedSeries(
                        context.getString(R.string.api_key),
                        context.getString(R.string.content_type),
                        5,
                        true
                );

                break;

            case "ps":
                seriesCall = calls.getPopularSeries(
                        context.getString(R.string.api_key),
                        context.getString(R.string.content_type),
                        5,
                        true
                );

                break;
        }

        seriesCall.enqueue(new Callback<List<SeriesRespondModel>>() {
            @Override
            public void onResponse(Call<List<SeriesRespondModel>> call, Response<List<SeriesRespondModel>> response) {
                if (response.isSuccessful()) {
                    // Rows are appended when each response arrives, so two requests may land in
                    // either order. onRowAdded tells the caller that the list changed.
                    seriesModel.add(
                            new SeriesHorizontalRecyclerModel(title, response.body())
                    );
                    onRowAdded.run();
                } else {
                    // A non-2xx answer adds no row and skips onRowAdded, so the caller sees no
                    // change.
                    Log.e("SERIES", "ERR");
                }
            }

            @Override
            public void onFailure(Call<List<SeriesRespondModel>> call, Throwable t) {
                // Network failures likewise leave the list and the callback untouched.
                Log.e("SERIES", "ERR");
            }
        });
    }

    // API Calling for CMS Series
    private void getCmsData(String type, String title, List<SeriesHorizontalRecyclerModel> seriesModel, Runnable onRowAdded) {

        // As in getData, type must match a case below or this is still null at enqueue; here the
        // accepted codes are "rs" and "ns".
        Call<CmsSeriesRespondModel> seriesCall = null;

        ApiCalls calls = ApiClient.getClient().create(ApiCalls.class);

        switch (type) {
            case "rs":
                seriesCall = calls.getRecommendedPlayList(
                        context.getString(R.string.api_key),
                        context.getString(R.string.content_type),
                        false,
                        5,
                        false
                );
                break;

            case "ns":
                // "ns" on this path requests getPlayList, not the new-released endpoint that
                // getData uses for the same code.
                seriesCall = calls.getPlayList(
                        context.getString(R.string.api_key),
                        context.getString(R.string.content_type),
                        false,
                        5,
                        false
                );
                break;
        }

        seriesCall.enqueue(new Callback<CmsSeriesRespondModel>() {
            @Override
            public void onResponse(Call<CmsSeriesRespondModel> call, Response<CmsSeriesRespondModel> response) {
                if (response.isSuccessful()) {
                    // The row takes its list from getData() of the wrapper body rather than from
                    // the body itself, which is the difference from the plain path.
                    seriesModel.add(
                            new SeriesHorizontalRecyclerModel(title, response.body().getData())
                    );
                    onRowAdded.run();
                } else {
                    Log.e("SERIES", "ERR");
                }
            }

            @Override
            public void onFailure(Call<CmsSeriesRespondModel> call, Throwable t) {
                Log.e("SERIES", "ERR");
            }
        });
    }

    /**
     * isCms decides which type codes apply: "rs"/"ns" for CMS, "ns"/"ps" otherwise. The result
     * goes into the given list, not into LiveData, and onRowAdded runs after each row is added.
     */
    public void setSeriesLiveData(String title, List<SeriesHorizontalRecyclerModel> seriesModel, boolean isCms, String type, Runnable onRowAdded)
    {
        // Example: isCms true with "ns" requests getPlayList; isCms false with "ns" requests
        // getNewReleasedSeries, and both append a row labelled with title.
        if(isCms)
            getCmsData(type, title, seriesModel, onRowAdded);
        else
            getData(type, title, seriesModel, onRowAdded);
    }
}
