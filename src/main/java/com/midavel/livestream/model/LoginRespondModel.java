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

    /**
     * Takes the fields of another response, so a model handed out before the answer shows it.
     */
    public void copyFrom(LoginRespondModel other) {
        status = other.status;
        token = other.token;
    }
}
