/*
 * Carries the name, email and password of one registration request, set once in the constructor,
 * with no getters.
 */
package com.midavel.livestream.model;

public class RegisterReqBodyModel {

    /**
     * The field names become the body keys.
     */
    private String name;
    private String email;
    private String password;

    public RegisterReqBodyModel(String name, String email, String password) {
        this.name = name;
        this.email = email;
        this.password = password;
    }
}
