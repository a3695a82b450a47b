/*
 * Holds a password, two expiry fields and a list of DoorStatus entries for one result.
 */
package com.jalnelix.sdk.modelv2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PasswordOpenData {
    private String password;
    private String expiredAt;
    private String expiresIn;
    /**
     * Gson fills and writes this field under the JSON key "records", while the Java name, getter
     * and toString label all say list.
     */
    @SerializedName("records")
    private List<DoorStatus> list;

    @Override
    public String toString() {
        // Built by concatenation, so null fields print as "null", and each list element prints
        // through its own toString.
        return "PasswordOpenData{" +
                "password='" + password + '\'' +
                ", expiredAt='" + expiredAt + '\'' +
                ", expiresIn='" + expiresIn + '\'' +
                ", list=" + list +
                '}';
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public List<DoorStatus> getList() {
        return list;
    }

    public String getPassword() {
        return password;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setList(List<DoorStatus> list) {
        this.list = list;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
