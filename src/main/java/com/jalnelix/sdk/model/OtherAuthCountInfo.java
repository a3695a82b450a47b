package com.jalnelix.sdk.model;

/**
 * 第三方授权数量
 */
public class OtherAuthCountInfo {

    /**
     * The number as text, for example "5".
     */
    private String count;

    /**
     * Text, so parse it before any arithmetic; modelv2 keeps an int.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
