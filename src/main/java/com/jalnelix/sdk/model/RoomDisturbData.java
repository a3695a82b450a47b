/*
 * Carries a room's do-not-disturb settings as two status codes.
 */
package com.jalnelix.sdk.model;

/**
 * 免打扰房间参数
 */
public class RoomDisturbData {

    /**
     * callStatus : 0=正常；1=免打扰
     * disturbStatus : 0=电梯联动拦截，1=仅按照免打扰拦截
     */

    private String callStatus;
    /**
     * Both codes are Strings, so test them with "1".equals(...) rather than a numeric comparison;
     * an unset field is null.
     */
    private String disturbStatus;

    public String getCallStatus() {
        return callStatus;
    }

    public String getDisturbStatus() {
        return disturbStatus;
    }

    public void setCallStatus(String callStatus) {
        this.callStatus = callStatus;
    }

    public void setDisturbStatus(String disturbStatus) {
        this.disturbStatus = disturbStatus;
    }
}
