package com.midavel.livestream.model;

public class LogoutRespondModel {

    private boolean status;
    private String message;

    /**
     * False both on a failed logout and when status is absent.
     */
    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Takes the fields of another response, so a model handed out before the answer shows it.
     */
    public void copyFrom(LogoutRespondModel other) {
        status = other.status;
        message = other.message;
    }
}
