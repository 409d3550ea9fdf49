/*
 * Fetches video rows and appends them to a list the caller owns. setVideoLiveData chooses the CMS
 * path or the plain path; each maps a type code to one Retrofit endpoint and enqueues it. On
 * success it wraps the title and the result in a VideoHorizontalRecyclerModel before running
 * onRowAdded. Non-2xx answers and failures only log, so no row is added and the callback does not
 * run.
 */
package com.midavel.livestream.repository;

import android.content.Context;
import android.util.Log;

import com.midavel.livestream.R;
import com.midavel.livestream.model.CmsRespondModel;
import com.midavel.livestream.model.VideoHorizontalRecyclerModel;
import com.midavel.livestream.model.VideoRespondModel;
import com.midavel.livestream.retrofit.ApiCalls;
import com.midavel.livestream.retrofit.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoRepository {

    private Context context;

    public VideoRepository(Context context) {
        this.context = context;
    }

    // API Calling for VIDEO
    private void getData(String type, String title, List<VideoHorizontalRecyclerModel> videoModels, Runnable onRowAdded) {

        // Stays null unless type is "nm" or "pm"; enqueue below is called on it without a check,
        // so callers must pass one of those codes.
        Call<List<VideoRespondModel>> videoCall = null;

        ApiCalls req = ApiClient.getClient().create(ApiCalls.class);

        switch (type) {
            case "nm":
                // Both plain requests send the two header strings followed by 5 and false; only
                // the endpoint differs.
                videoCall = req.getNewReleasedVideos(
                        context.getString(R.string.api_key),
                        context.getString(R.string.content_type),
                        5,
                        false
                );
                break;
            case "pm":
                videoCall = req.getPopularVideos(
                        context.getString(R.string.api_key),
                        context.getString(R.string.content_type),
                        5,
                        false
                );
                break;
        }

        videoCall.enqueue(new Callback<List<VideoRespondModel>>() {
            @Override
            public void onResponse(Call<List<VideoRespondModel>> call, Response<List<VideoRespondModel>> response) {
                if (response.isSuccessful()) {
                    // Rows are appended in the order responses arrive, not the order calls were
                    // made. onRowAdded tells the caller that the list changed.
                    videoModels.add(
                            new VideoHorizontalRecyclerModel(title, response.body())
                    );
                    onRowAdded.run();
                } else {
                    Log.e("VIDEO_API_NOT_SUCCESS", "No data");
                }
            }

            @Override
            public void onFailure(Call<List<VideoRespondModel>> call, Throwable t) {
                // String.valueOf turns a null message into the text "null", so Log.e always gets a
                // string.
                Log.e("VIDEO_API_ERR", String.valueOf(t.getMessage()));
            }
        });
    }

    // API Calling for CMS VIDEO
    private void getCmsData(String type, String title, List<VideoHorizontalRecyclerModel> videoModels, Runnable onRowAdded) {

        // Same rule as in getData, with "rm" and "nm" as the accepted codes.
        Call<CmsRespondModel> videoCall = null;

        ApiCalls req = ApiClient.getClient().create(ApiCalls.class);

        switch (type) {
            case "rm":
                // CMS requests send false, 1, false after the headers, unlike the 5 used on the
                // plain path.
                videoCall = req.getRecommendedVideos(
                        context.getString(R.string.api_key),
                        context.getString(R.string.content_type),
                        false,
                        1,
                        false
                );
                break;
            case "nm":
                // "nm" here requests getNewCmsVideos, not getNewReleasedVideos as in getData.
                videoCall = req.getNewCmsVideos(
                        context.getString(R.string.api_key),
                        context.getString(R.string.content_type),
                        false,
                        1,
                        false
                );
                break;
        }

        videoCall.enqueue(new Callback<CmsRespondModel>() {
            @Override
            public void onResponse(Call<CmsRespondModel> call, Response<CmsRespondModel> response) {
                if (response.isSuccessful()) {
                    // The row uses getData() of the wrapper body, where the plain path uses the
                    // body list directly.
                    videoModels.add(
                            new VideoHorizontalRecyclerModel(title, response.body().getData())
                    );
                    onRowAdded.run();
                } else {
                    // A non-2xx answer adds no row and skips onRowAdded.
                    Log.e("VIDEO_API_NOT_SUCCESS", "No data");
                }
            }

            @Override
            public void onFailure(Call<CmsRespondModel> call, Throwable t) {
                Log.e("VIDEO_API_ERR", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * isCms decides which type codes apply: "rm"/"nm" for CMS, "nm"/"pm" otherwise. The result is
     * appended to the given list, and onRowAdded runs after each row is added.
     */
    public void setVideoLiveData(String title, List<VideoHorizontalRecyclerModel> videoModels, boolean isCms, String type, Runnable onRowAdded)
    {
        // Example: isCms true with "rm" requests getRecommendedVideos; isCms false with "pm"
        // requests getPopularVideos, and each appends a row labelled with title.
        if(isCms)
            getCmsData(type, title, videoModels, onRowAdded);
        else
            getData(type, title, videoModels, onRowAdded);
    }
}
