package com.midavel.livestream.model;

public class RegisterRespondModel {

    private boolean success;

    /**
     * False when the success key is missing, not only on failure.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Takes the fields of another response, so a model handed out before the answer shows it.
     */
    public void copyFrom(RegisterRespondModel other) {
        success = other.success;
    }
}
