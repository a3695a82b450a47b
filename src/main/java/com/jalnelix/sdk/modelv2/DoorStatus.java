/*
 * Online status of one door device, kept as Strings, with toString for logging.
 */
package com.jalnelix.sdk.modelv2;

public class DoorStatus {

    private String doorGuid;
    private String message;
    /**
     * Kept separate from doorGuid; both ids are held as text.
     */
    private String doorId;
    /**
     * 门禁设备在线状态(0 在线 1 离线)
     */
    private String status;

    /**
     * Quotes doorGuid and message but prints doorId and status bare, so a null prints as null
     * either way.
     */
    @Override
    public String toString() {
        return "DoorStatus{" +
                "doorGuid='" + doorGuid + '\'' +
                ", message='" + message + '\'' +
                ", doorId=" + doorId +
                ", status=" + status +
                '}';
    }

    public String getDoorGuid() {
        return doorGuid;
    }

    public String getDoorId() {
        return doorId;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Text code, so compare with equals("0") for online, not as an int.
     */
    public String getStatus() {
        return status;
    }

    public void setDoorGuid(String doorGuid) {
        this.doorGuid = doorGuid;
    }

    public void setDoorId(String doorId) {
        this.doorId = doorId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
