/*
 * Holds five open-door values, named app, bluetooth, password, totp and video, each as a string.
 * Nothing here decides what a value means, so callers compare the text themselves, and a missing
 * field reads as null.
 */
package com.jalnelix.sdk.model;

public class OpenDoorPermissionData {
    /**
     * All five fields share one shape, so adding another means a field plus a getter and setter in
     * the same style.
     */
    private String appOpenDoor;
    private String bluetoothOpenDoor;
    private String passwordOpenDoor;
    private String totpOpenDoor;
    private String videoOpenDoor;

    public String getAppOpenDoor() {
        return appOpenDoor;
    }

    public String getBluetoothOpenDoor() {
        return bluetoothOpenDoor;
    }

    public String getPasswordOpenDoor() {
        return passwordOpenDoor;
    }

    public String getTotpOpenDoor() {
        return totpOpenDoor;
    }

    public String getVideoOpenDoor() {
        return videoOpenDoor;
    }

    public void setAppOpenDoor(String appOpenDoor) {
        this.appOpenDoor = appOpenDoor;
    }

    public void setBluetoothOpenDoor(String bluetoothOpenDoor) {
        this.bluetoothOpenDoor = bluetoothOpenDoor;
    }

    public void setPasswordOpenDoor(String passwordOpenDoor) {
        this.passwordOpenDoor = passwordOpenDoor;
    }

    public void setTotpOpenDoor(String totpOpenDoor) {
        this.totpOpenDoor = totpOpenDoor;
    }

    public void setVideoOpenDoor(String videoOpenDoor) {
        this.videoOpenDoor = videoOpenDoor;
    }
}
