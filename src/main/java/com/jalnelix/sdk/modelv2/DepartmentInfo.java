package com.jalnelix.sdk.modelv2;

/**
 * 城市下的小区。Field names are the JSON keys; read by DataMapper.mapperDepartmentList.
 */
public class DepartmentInfo {

    private String depId;
    private String depName;
    /**
     * 是否支持自助认证，0-不支持，1-支持。An absent key reads as 0.
     */
    private int isSelfAuth;

    public String getDepId() {
        return depId;
    }

    public String getDepName() {
        return depName;
    }

    /**
     * 0 also stands for a missing key, so "not supported" and "absent" look the same.
     */
    public int getIsSelfAuth() {
        return isSelfAuth;
    }
}
