/*
 * Holds two status values as strings, filled and read through plain setters and getters. The field
 * comments give the meaning of each value, and the values are compared as strings, not parsed.
 */
package com.jalnelix.sdk.model;

public class AllDisturbData {

    private String callStatus;//免扰状态值 0:正常 1:防拆报警 2.防撬报警
    private String disturbStatus;//免打扰状态值 false 关 true 开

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
