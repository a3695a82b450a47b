/*
 * Checked exception that keeps its text in its own field, read through getMessge.
 */
package com.jalnelix.sdk.core.exception;

public class ParamException extends Exception {
    private String messge;

    public ParamException(String messge) {
        this.messge = messge;
    }

    public String getMessge() {
        return messge;
    }
}
