package com.jalnelix.sdk.model;

/**
 * 口令授权 result of one door.
 */
public class DoorStatus {

    /**
     * The field keeps its underscore, so the getter is getDoor_guid.
     */
    private String door_guid;
    private String message;
    /**
     * The server's door status text, passed on as is.
     */
    private String success;

    public String getDoor_guid() {
        return door_guid;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Text, not a boolean, so compare it as a string.
     */
    public String getSuccess() {
        return success;
    }

    public void setDoor_guid(String door_guid) {
        this.door_guid = door_guid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
