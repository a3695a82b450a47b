package com.jalnelix.sdk.core.exception;

/**
 * A data format error that brings its own code and message; ExceptionHandler copies both.
 */
public class FormatException extends Exception {
    /**
     * Public final fields that ExceptionHandler reads directly. The same message also goes to
     * super.
     */
    public final int code;
    public final String message;

    public FormatException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
