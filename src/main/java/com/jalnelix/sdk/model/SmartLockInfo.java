/*
 * Holds one smart lock's device code, secret, creation time, status and product ID, all as
 * Strings. Setters come first and getters after, and each touches only its own field, with no
 * parsing of the time or status.
 */
package com.jalnelix.sdk.model;

/**
 * 智能锁信息
 */
public class SmartLockInfo {

    /**
     * 设备code
     */
    private String deviceCode;

    /**
     * 设备密钥
     */
    private String deviceSecret;

    /**
     * 设备创建时间
     */
    private String createTime;

    /**
     * 设备状态
     */
    private String deviceStatus;

    /**
     * 设备型号ID
     */
    private String productId;

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    /**
     * The secret is stored exactly as passed, and getDeviceSecret returns that same String
     * unchanged.
     */
    public void setDeviceSecret(String deviceSecret) {
        this.deviceSecret = deviceSecret;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceSecret() {
        return deviceSecret;
    }

    /**
     * createTime is text, so convert it before comparing dates.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getProductId() {
        return productId;
    }
}
