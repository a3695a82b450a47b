/*
 * Holds a password with its apply and expiry times and the per-door PasswordOpenDetail results.
 */
package com.jalnelix.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PasswordOpenDetailData {
    private String applyTime;
    private String expiredAt;
    /**
     * Gson reads the JSON key records into the field named list, so getList and setList are the
     * Java side of records. The field can be renamed, but the annotation must stay.
     */
    @SerializedName("records")
    private List<PasswordOpenDetail> list;
    private String password;

    public String getApplyTime() {
        return applyTime;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public List<PasswordOpenDetail> getList() {
        return list;
    }
    public String getPassword() {
        return password;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setList(List<PasswordOpenDetail> list) {
        this.list = list;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
