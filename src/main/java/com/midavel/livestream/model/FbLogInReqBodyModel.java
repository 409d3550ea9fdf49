/*
 * Carries one social_token string, set once through the constructor.
 */
package com.midavel.livestream.model;

public class FbLogInReqBodyModel {

    private String social_token;

    public FbLogInReqBodyModel(String social_token) {
        this.social_token = social_token;
    }
}
