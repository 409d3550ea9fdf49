/*
 * Builds a single Retrofit instance, with a Gson converter, the first time it is asked for one and
 * returns that same instance after that.
 */
package com.midavel.livestream.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit instance for every repository. The base URL is the CMS API address; it is read
 * from the system property livestream.api and defaults to this machine.
 */
public class ApiClient {

    private static Retrofit retrofit;

    public static Retrofit getClient() {
        // The property is read only on this first build, so setting it after the first getClient
        // call has no effect.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("livestream.api", "http://localhost:8089/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
