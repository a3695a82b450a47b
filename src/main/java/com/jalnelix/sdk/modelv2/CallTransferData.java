/*
 * Call transfer setting sent to or read from the server; all four values are Strings, and Gson
 * renames two of them.
 */
package com.jalnelix.sdk.modelv2;

import com.google.gson.annotations.SerializedName;

/**
 * 设置呼叫转移
 */

public class CallTransferData {
    //是否手机号
    private String isMobileNo;
    //国际区号
    private String nationCode;
    //转移权限(1 开启 0 关闭)
    @SerializedName("setPermission")
    private String permission;
    //转移号码
    @SerializedName("transferMobile")
    private String transferNumber;

    /**
     * Flag kept as text, not a boolean, so compare it as a String.
     */
    public String getIsMobileNo() {
        return isMobileNo;
    }

    public String getNationCode() {
        return nationCode;
    }

    /**
     * Bound to the JSON key setPermission; "1" and "0" are strings, not ints.
     */
    public String getPermission() {
        return permission;
    }

    /**
     * Bound to the JSON key transferMobile, not transferNumber.
     */
    public String getTransferNumber() {
        return transferNumber;
    }

    public void setIsMobileNo(String isMobileNo) {
        this.isMobileNo = isMobileNo;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setTransferNumber(String transferNumber) {
        this.transferNumber = transferNumber;
    }
}
