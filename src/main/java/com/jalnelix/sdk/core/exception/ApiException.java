package com.jalnelix.sdk.core.exception;

/**
 * An error answered by the server: its code and message, passed on as they are.
 */
public class ApiException extends Exception {
    /**
     * Stays 0 when built with the message-only constructor.
     */
    private int code;

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
