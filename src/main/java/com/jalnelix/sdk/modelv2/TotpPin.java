/*
 * Carries a one-time password with its key, length and timeout as plain fields; nothing here
 * generates or checks the password.
 */
package com.jalnelix.sdk.modelv2;

public class TotpPin {
    /**
     * expiresTime and lenght are primitive ints, so both read 0 until set, and the unit of
     * expiresTime is not fixed by this class.
     */
    private int expiresTime;           //超时时间
    private  int lenght;                 //动态密码的长度
    private String totopKey;             //密钥
    private String totpPin;              //动态密码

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
