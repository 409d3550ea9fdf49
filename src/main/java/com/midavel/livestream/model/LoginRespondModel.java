package com.midavel.livestream.model;

import com.google.gson.annotations.SerializedName;

public class LoginRespondModel {
    @SerializedName("status")
    private boolean status;
    @SerializedName("token")
    private String token;

    /**
     * Null when the response has no token key, so check it before use.
     */
    public String getToken() {
        return token;
    }
}
