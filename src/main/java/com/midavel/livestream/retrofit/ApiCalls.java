/*
 * Declares the HTTP endpoints the app reaches through Retrofit: content lists for banners, videos,
 * series, CMS playlists and casts, plus profile, login, registration, Facebook login and logout.
 * Retrofit generates the implementation, and each method returns a Call that sends nothing until
 * the caller executes or enqueues it. Every method sends api-key and Content-Type headers. Paging,
 * limit and detail options also travel as request headers, not as query parameters. Responses are
 * converted into the declared model types, or left as raw Gson JsonElement trees where that is the
 * return type.
 */
package com.midavel.livestream.retrofit;

import com.midavel.livestream.model.BannerRespondModel;
import com.midavel.livestream.model.CastRespondModel;
import com.midavel.livestream.model.CmsRespondModel;
import com.midavel.livestream.model.CmsSeriesRespondModel;
import com.midavel.livestream.model.FbLogInReqBodyModel;
import com.midavel.livestream.model.LoginReqBodyModel;
import com.midavel.livestream.model.LoginRespondModel;
import com.midavel.livestream.model.LogoutRespondModel;
import com.midavel.livestream.model.RegisterReqBodyModel;
import com.midavel.livestream.model.RegisterRespondModel;
import com.midavel.livestream.model.SeriesRespondModel;
import com.midavel.livestream.model.VideoRespondModel;
import com.google.gson.JsonElement;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Relative paths in the annotations resolve against the base URL of the Retrofit instance that
 * creates this interface.
 */
public interface ApiCalls {
    /**
     * Retrofit turns each non-String header argument into text through its string form, so
     * getBanner(key, type, true, 2, false, true, false) sends paginate: true, page: 2, detail:
     * false, sub_category: true and video: false.
     */
    @GET("banner")
    Call<BannerRespondModel> getBanner(@Header("api-key") String API_KEY,
                                       @Header("Content-Type") String ContentType,
                                       @Header("paginate") boolean paginate,
                                       @Header("page") int page,
                                       @Header("detail") boolean detail,
                                       @Header("sub_category") boolean subCategory,
                                       @Header("video") boolean video);

    /**
     * The body must be a JSON array, because it is parsed into a List of VideoRespondModel rather
     * than a single wrapper object.
     */
    @GET("video-new-list")
    Call<List<VideoRespondModel>> getNewReleasedVideos(@Header("api-key") String API_KEY,
                                                       @Header("Content-Type") String ContentType,
                                                       @Header("limit") int limit,
                                                       @Header("detail") boolean detail);

    @GET("video-popular-list")
    Call<List<VideoRespondModel>> getPopularVideos(@Header("api-key") String API_KEY,
                                                   @Header("Content-Type") String ContentType,
                                                   @Header("limit") int limit,
                                                   @Header("detail") boolean detail);

    /**
     * Same header shape as the video list calls, but each array element is parsed into a
     * SeriesRespondModel.
     */
    @GET("series-new-list")
    Call<List<SeriesRespondModel>> getNewReleasedSeries(@Header("api-key") String API_KEY,
                                                        @Header("Content-Type") String ContentType,
                                                        @Header("limit") int limit,
                                                        @Header("detail") boolean detail);

    @GET("series-popular-list")
    Call<List<SeriesRespondModel>> getPopularSeries(@Header("api-key") String API_KEY,
                                                    @Header("Content-Type") String ContentType,
                                                    @Header("limit") int limit,
                                                    @Header("detail") boolean detail);

    /**
     * A paginated CMS call whose body is parsed as one CmsRespondModel object rather than as a
     * list.
     */
    @GET("cms/recommended/video")
    Call<CmsRespondModel> getRecommendedVideos(@Header("api-key") String API_KEY,
                                                    @Header("Content-Type") String ContentType,
                                                    @Header("paginate") boolean paginate,
                                                    @Header("page") int page,
                                                    @Header("detail") boolean detail);
    /**
     * Hits the same path as the method above, but the body is parsed as a list of
     * VideoRespondModel. Whichever method is called decides the expected shape, and a body that
     * doesn't match that shape fails during conversion.
     */
    @GET("cms/recommended/video")
    Call<List<VideoRespondModel>> getRecommendedVideosVideoRespondModel(@Header("api-key") String API_KEY,
                                                    @Header("Content-Type") String ContentType,
                                                    @Header("paginate") boolean paginate,
                                                    @Header("page") int page,
                                                    @Header("detail") boolean detail);


    /**
     * Unlike the other CMS calls, this one sends limit instead of page alongside paginate.
     */
    @GET("cms/new-released/video")
    Call<CmsRespondModel> getNewCmsVideos(@Header("api-key") String API_KEY,
                                          @Header("Content-Type") String ContentType,
                                          @Header("paginate") boolean paginate,
                                          @Header("limit") int limit,
                                          @Header("detail") boolean detail);

    /**
     * Playlists come back as CmsSeriesRespondModel. The recommended variant below uses the same
     * headers and type with a different path.
     */
    @GET("cms/playlist")
    Call<CmsSeriesRespondModel> getPlayList(@Header("api-key") String API_KEY,
                                            @Header("Content-Type") String ContentType,
                                            @Header("paginate") boolean paginate,
                                            @Header("page") int page,
                                            @Header("detail") boolean detail);

    @GET("cms/recommended/playlist")
    Call<CmsSeriesRespondModel> getRecommendedPlayList(@Header("api-key") String API_KEY,
                                            @Header("Content-Type") String ContentType,
                                            @Header("paginate") boolean paginate,
                                            @Header("page") int page,
                                            @Header("detail") boolean detail);

    /**
     * Casts use the same paginate, page and detail headers as the CMS calls.
     */
    @GET("cms/cast")
    Call<CastRespondModel> getCasts(@Header("api-key") String API_KEY,
                                    @Header("Content-Type") String ContentType,
                                    @Header("paginate") boolean paginate,
                                    @Header("page") int page,
                                    @Header("detail") boolean detail);

    /**
     * The Authorization value is sent exactly as passed, so the caller must supply the whole
     * header value, including any scheme prefix. The body stays a raw JsonElement for the caller
     * to walk.
     */
    @GET("me")
    Call<JsonElement> getUserProfile(@Header("api-key") String API_KEY,
                                     @Header("Content-Type") String ContentType,
                                     @Header("Authorization") String UserToken);

    /**
     * The LoginReqBodyModel is serialized into the request body by the converter registered on the
     * Retrofit instance.
     */
    @POST("login")
    Call<LoginRespondModel> logIn(@Header("api-key") String API_KEY,
                                  @Header("Content-Type") String ContentType,
                                  @Body LoginReqBodyModel loginReqBodyModel);

    @POST
    Call<LoginRespondModel> logIn(@Url String url,
                                  @Header("api-key") String API_KEY,
                                  @Header("Content-Type") String ContentType,
                                  @Body LoginReqBodyModel loginReqBodyModel);

    @POST("register")
    Call<RegisterRespondModel> register(@Header("api-key") String API_KEY,
                                        @Header("Content-Type") String ContentType,
                                        @Body RegisterReqBodyModel registerReqBodyModel);

    /**
     * Same override as the login overload: the url argument replaces the fixed register path.
     */
    @POST
    Call<RegisterRespondModel> register(@Url String url,
                                        @Header("api-key") String API_KEY,
                                        @Header("Content-Type") String ContentType,
                                        @Body RegisterReqBodyModel registerReqBodyModel);

    /**
     * Only api-key and Content-Type are sent; no body or Authorization header is attached by this
     * method.
     */
    @POST("logout")
    Call<LogoutRespondModel> logOut(@Header("api-key") String API_KEY,
                                    @Header("Content-Type") String ContentType);

    /**
     * Facebook sign-in returns the same LoginRespondModel as the email login, so callers can share
     * the response handling.
     */
    @POST("auth/facebook")
    Call<LoginRespondModel> facebookLogin(@Header("api-key") String API_KEY,
                                          @Header("Content-Type") String ContentType,
                                          @Body FbLogInReqBodyModel fbLogInReqBodyModel);

    /**
     * Same endpoint and headers as getNewReleasedVideos, but the response is left as a JsonElement
     * tree instead of being mapped to models.
     */
    @GET("video-new-list")
    Call<JsonElement> getNewReleasedVideosJson(@Header("api-key") String API_KEY,
                                                       @Header("Content-Type") String ContentType,
                                                       @Header("limit") int limit,
                                                       @Header("detail") boolean detail);
}
