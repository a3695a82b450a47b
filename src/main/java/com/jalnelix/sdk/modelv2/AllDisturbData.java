/*
 * Global do-not-disturb settings of one resident room, kept as int codes with plain getters and
 * setters. The setters store any int without checking it against the listed codes. An unset field
 * reads 0, which is the off value for both statuses.
 */
package com.jalnelix.sdk.modelv2;

/**
 * 全局免打扰信息
 */

public class AllDisturbData {
    //呼叫免打扰状态（0 关闭 1 全部 2 不包括应答机）
    private int callStatus;
    //门禁端免打扰组件（0 关闭 1 开启）
    private int disturbStatus;
    //用户住户id
    private int roomId;

    public int getCallStatus() {
        return callStatus;
    }

    public int getDisturbStatus() {
        return disturbStatus;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public void setDisturbStatus(int disturbStatus) {
        this.disturbStatus = disturbStatus;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
