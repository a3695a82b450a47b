/*
 * Holds the call and app status of one room. It appears as an element of the room list in
 * DisturbData.
 */
package com.jalnelix.sdk.model;

public class DisturbInfo {

    private String callStatus;
    /**
     * Identifies the room that these two status values apply to. It is not checked or linked to
     * any other record here.
     */
    private String roomId;
    private String appStatus;

    public String getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(String appStatus) {
        this.appStatus = appStatus;
    }
}
