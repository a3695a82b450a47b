package com.jalnelix.sdk.core.exception;

/**
 * The error every JalnelixAPICallBack.onFailure receives: a numeric code (see
 * ExceptionHandler.ERROR, server codes, or an HTTP status) and a message. Code 1019 means the
 * login has expired.
 */
public class CustomerThrowable extends Exception {
    private int code;
    /**
     * getMessage returns this field, not the cause's text, so it is null when built from a cause
     * and code alone.
     */
    private String message;

    public CustomerThrowable(int code, String message) {
        this(null, code, message);
    }

    public CustomerThrowable(Throwable cause, int code) {
        this(cause, code, null);
    }

    public CustomerThrowable(Throwable cause, int code, String message) {
        super(cause);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
