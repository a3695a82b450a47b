/*
 * Describes one door's result as strings returned unchanged: door guid and name, a status and
 * message, a support value and a use time. PasswordOpenDetailData holds a list of these under its
 * records key.
 */
package com.jalnelix.sdk.model;

public class PasswordOpenDetail {
    private String doorGuid;
    private String doorName;
    private String message;
    private String status;
    /**
     * A string, so any test on it compares text.
     */
    private String support;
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

    public String getStatus() {
        return status;
    }

    public String getSupport() {
        return support;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSupport(String support) {
        this.support = support;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }
}
