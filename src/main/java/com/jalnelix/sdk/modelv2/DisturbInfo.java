package com.jalnelix.sdk.modelv2;

/**
 * 免打扰信息
 * 1. App免打扰状态（0 关闭 1 开启）
 * 2. 呼叫免打扰状态（0 关闭 1 全部 2 不包括应答机）
 */

public class DisturbInfo {
    //App免打扰状态（0 关闭 1 开启）
    private int appStatus;
    //呼叫免打扰状态（0 关闭 1 全部 2 不包括应答机）
    private int callStatus;
    //房号id
    private String roomId;

    public int getAppStatus() {
        return appStatus;
    }

    public int getCallStatus() {
        return callStatus;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

}
