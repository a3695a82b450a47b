/*
 * Holds a token and its expiresIn value, both as strings, so any duration or time arithmetic needs
 * parsing by the caller.
 */
package com.jalnelix.sdk.model;

public class OauthInfo {
    private String expiresIn;
    private String token;

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getToken() {
        return token;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
