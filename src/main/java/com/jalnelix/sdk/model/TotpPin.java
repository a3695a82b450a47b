/*
 * Holds a time-based one-time password with its key, length and lifetime.
 */
package com.jalnelix.sdk.model;

/**
 * TOTP临时密码
 */
public class TotpPin {

    /**
     * expiresTime : 密码失效时间，单位为S
     * lenght : 密码长度
     * totopKey : TOTP密钥
     * totpPin : 临时密码
     */

    private int expiresTime;
    /**
     * lenght and expiresTime are primitive ints, so an instance that was never set reports 0 for
     * both.
     */
    private int lenght;
    private String totopKey;
    private String totpPin;

    /**
     * The value is in seconds, so multiply it by 1000 for milliseconds, e.g. 30 becomes 30000.
     */
    public int getExpiresTime() {
        return expiresTime;
    }

    public int getLenght() {
        return lenght;
    }

    public String getTotopKey() {
        return totopKey;
    }

    public String getTotpPin() {
        return totpPin;
    }

    public void setExpiresTime(int expiresTime) {
        this.expiresTime = expiresTime;
    }

    public void setLenght(int lenght) {
        this.lenght = lenght;
    }

    public void setTotopKey(String totopKey) {
        this.totopKey = totopKey;
    }

    public void setTotpPin(String totpPin) {
        this.totpPin = totpPin;
    }
}
