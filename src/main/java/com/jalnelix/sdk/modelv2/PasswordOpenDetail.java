/*
 * Describes one door's outcome with its guid, name, message, int status and use time, through
 * plain getters and setters that store values unchecked.
 */
package com.jalnelix.sdk.modelv2;

public class PasswordOpenDetail {
    private String doorGuid;
    private String doorName;
    private String message;
    /**
     * status is a bare int with no constants here; an unset instance reads 0.
     */
    private int status;
    /**
     * useTime is kept as a String, so any time arithmetic needs parsing first.
     */
    private String useTime;

    public String getDoorGuid() {
        return doorGuid;
    }

    public String getDoorName() {
        return doorName;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setDoorGuid(String doorGuid) {
        this.doorGuid = doorGuid;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }
}
