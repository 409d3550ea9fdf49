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
}
