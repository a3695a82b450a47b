/*
 * A serializable bean holding a token, an expiry value and a sign key; Gson fills it by JSON key,
 * and toString prints all three fields.
 */
package com.jalnelix.sdk.modelv2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TokenInfoData implements Serializable {

    private String token;
    /**
     * expiresIn is a primitive long, so it reads 0 when the JSON lacks the key.
     */
    @SerializedName("expiresIn")
    private long expiresIn;
    @SerializedName("signKey")
    private String signKey;

    /**
     * Every field stays null or 0 until a setter or deserialization fills it.
     */
    public TokenInfoData() {
    }

    @Override
    public String toString() {
        return "TokenInfoData{" +
                "token='" + token + '\'' +
                ", expiresIn=" + expiresIn +
                ", signKey='" + signKey + '\'' +
                '}';
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getSignKey() {
        return signKey;
    }

    public String getToken() {
        return token;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
