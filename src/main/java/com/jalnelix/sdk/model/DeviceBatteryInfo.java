/*
 * Reports one device's battery reading as three independent strings with plain getters and
 * setters.
 */
package com.jalnelix.sdk.model;

/**
 * @ClassName DeviceBatteryInfo
 * @Description 门禁电量信息
 */
public class DeviceBatteryInfo {

    private String deviceId;
    /**
     * batteryLevel is a string, so no numeric range is enforced. Callers must parse it before
     * doing any arithmetic.
     */
    private String batteryLevel;
    private String lastUpdateTime;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
