/*
 * Carries an email and password pair, fixed at construction, with no accessors.
 */
package com.midavel.livestream.model;

public class LoginReqBodyModel {

    private String email;
    private String password;

    public LoginReqBodyModel(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
