/*
 * Holds one district entry of a city as String fields with plain getters and setters.
 */
package com.jalnelix.sdk.model;

/**
 * 城市下的小区
 *
 * depId : 小区ID
 * depName : 小区名称
 * isSelfAuth : 是否支持自助认证，"0"-不支持，"1"-支持
 */
public class DepartmentInfo {

    private String depId;
    private String depName;
    /**
     * Kept as text such as "0" or "1", so compare it with equals; an absent value is null here,
     * not "0".
     */
    private String isSelfAuth;

    public String getDepId() {
        return depId;
    }

    public String getDepName() {
        return depName;
    }

    public String getIsSelfAuth() {
        return isSelfAuth;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setIsSelfAuth(String isSelfAuth) {
        this.isSelfAuth = isSelfAuth;
    }
}
