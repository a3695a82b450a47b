/*
 * Groups an overall callStatus and appStatus with a list of per-room DisturbInfo entries that
 * repeat those two fields alongside a roomId.
 */
package com.jalnelix.sdk.model;

import java.util.List;

public class DisturbData {

    private String callStatus;
    private String appStatus;
    /**
     * Null until set. The getter returns the same list instance, so changes a caller makes to it
     * are visible through this object.
     */
    private List<DisturbInfo> roomDisturbList;

    public String getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }

    public String getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(String appStatus) {
        this.appStatus = appStatus;
    }

    public List<DisturbInfo> getRoomDisturbList() {
        return roomDisturbList;
    }

    public void setRoomDisturbList(List<DisturbInfo> roomDisturbList) {
        this.roomDisturbList = roomDisturbList;
    }
}
