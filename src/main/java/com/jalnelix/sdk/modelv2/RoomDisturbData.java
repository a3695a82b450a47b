/*
 * Pairs a roomId with two int states, disturbStatus and callStatus, through plain getters and
 * setters.
 */
package com.jalnelix.sdk.modelv2;

public class RoomDisturbData {
    private String roomId;
    /**
     * No constants or range checks exist here; both ints read 0 until set.
     */
    private int disturbStatus;
    private int callStatus;

    public int getCallStatus() {
        return callStatus;
    }

    public int getDisturbStatus() {
        return disturbStatus;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public void setDisturbStatus(int disturbStatus) {
        this.disturbStatus = disturbStatus;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
