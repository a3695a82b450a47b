/*
 * Summarizes self-service authorization as an application count and a support flag.
 */
package com.jalnelix.sdk.model;

public class SelfAuthInfo {

    /**
     * 申请数量
     */
    private String applicationsCount;

    /**
     * 是否支持
     */
    private boolean isSupport;

    /**
     * The count is a String, and Integer.parseInt on it throws NumberFormatException when it is
     * null.
     */
    public String getApplicationsCount() {
        return applicationsCount;
    }

    /**
     * isSupport is a primitive boolean, so an instance that was never set reports false.
     */
    public boolean isSupport() {
        return isSupport;
    }

    public void setApplicationsCount(String applicationsCount) {
        this.applicationsCount = applicationsCount;
    }

    public void setSupport(boolean support) {
        isSupport = support;
    }
}
