/*
 * Holds one district found by a search: its province, city and district place, its type and a
 * nested SelfAuthInfo, as fields with getters and setters and no logic of their own.
 */
package com.jalnelix.sdk.model;

/**
 * 新版本查询小区: SearchDepartment's place fields plus the district id, the type and the
 * self-auth state.
 */
public class SearchDepartmentNew {

    /**
     * The ids and names sit side by side as separate text fields; nothing here keeps an id in step
     * with its name, so a caller setting one must set the other.
     */
    private String cityId;
    private String cityName;
    private String depId;
    private String depName;
    /**
     * 房源类型，"1"=普通住宅，"2"=别墅
     */
    private String depType;
    private String districtId;
    private String districtName;
    private String provinceName;
    /**
     * A nested object rather than a flag, so it is null when the answer had none; check it before
     * reading from it.
     */
    private SelfAuthInfo selfAuth;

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

    public String getDepType() {
        return depType;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public SelfAuthInfo getSelfAuth() {
        return selfAuth;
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

    public void setDepType(String depType) {
        this.depType = depType;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Stores the reference as given, so later changes to that SelfAuthInfo object show through
     * this one.
     */
    public void setSelfAuth(SelfAuthInfo selfAuth) {
        this.selfAuth = selfAuth;
    }
}
