package com.midavel.livestream.model;

public class RegisterRespondModel {

    private boolean success;

    /**
     * False when the success key is missing, not only on failure.
     */
    public boolean isSuccess() {
        return success;
    }
}
