/*
 * Holds one community found by a search, with its province, city and district names and whether it
 * allows self-service authorization. All seven fields are Strings that stay null until set, and
 * each accessor only reads or writes its own field.
 */
package com.jalnelix.sdk.model;

/**
 * 查询小区
 */
public class SearchDepartment {

    /**
     * cityId : 城市ID
     * cityName : 城市名称
     * depId : 小区ID
     * depName : 小区名称
     * districtName : 区县名称
     * isSelfAuth : 是否支持自助授权
     * provinceName : 省份名称
     */

    private String cityId;
    /**
     * cityId and cityName are set separately, and nothing here checks that they refer to the same
     * city.
     */
    private String cityName;
    private String depId;
    private String depName;
    private String districtName;
    /**
     * isSelfAuth is text, so compare it with equals; null means it was never set.
     */
    private String isSelfAuth;
    private String provinceName;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDepId() {
        return depId;
    }

    public String getDepName() {
        return depName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getIsSelfAuth() {
        return isSelfAuth;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setIsSelfAuth(String isSelfAuth) {
        this.isSelfAuth = isSelfAuth;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
