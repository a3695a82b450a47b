/*
 * Two String fields, applicationsCount and isSupport, with plain accessors.
 */
package com.jalnelix.sdk.modelv2;

public class SelfAuthApplicationInfo {
    /**
     * applicationsCount is a String, not a number, so it must be parsed before any arithmetic or
     * comparison.
     */
    private String applicationsCount;
    private String isSupport;

    public String getApplicationsCount() {
        return applicationsCount;
    }

    public String getIsSupport() {
        return isSupport;
    }

    public void setApplicationsCount(String applicationsCount) {
        this.applicationsCount = applicationsCount;
    }

    public void setIsSupport(String isSupport) {
        this.isSupport = isSupport;
    }
}
