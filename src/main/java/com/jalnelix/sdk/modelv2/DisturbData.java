/*
 * Do-not-disturb settings: two int status codes plus a list of per-room DisturbInfo entries, which
 * Gson reads from the records key.
 */
package com.jalnelix.sdk.modelv2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 免打扰信息
 */

public class DisturbData {
    //App免打扰状态（0 关闭 1 开启）
    private int appStatus;
    //呼叫免打扰状态（0 关闭 1 全部 2 不包括应答机）
    private int callStatus;
    //{免打扰信息对象[]}
    @SerializedName("records")
    private List<DisturbInfo> dataList;

    public int getAppStatus() {
        return appStatus;
    }

    public int getCallStatus() {
        return callStatus;
    }

    /**
     * Returns the dataList field, filled from the JSON key records; the accessor name matches
     * neither.
     */
    public List<DisturbInfo> getRoomDisturbList() {
        return dataList;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    /**
     * Replaces the list held here; the JSON name stays records.
     */
    public void setRoomDisturbList(List<DisturbInfo> dataList) {
        this.dataList = dataList;
    }
}
