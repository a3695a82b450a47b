/*
 * Holds the same department and location fields as SearchDepartment plus a nested
 * SelfAuthApplicationInfo; the two classes share no base type, so a value has to be copied field
 * by field to move between them.
 */
package com.jalnelix.sdk.modelv2;

public class SearchDepartmentNew {
    /**
     * isSelfAuth is an int kept apart from selfAuth, and nothing here keeps the two consistent;
     * unset it reads 0.
     */
    private int isSelfAuth;
    private String districtName;
    private String cityName;
    /**
     * selfAuth stays null until set, so read its fields only after a null check.
     */
    private SelfAuthApplicationInfo selfAuth;
    private String depName;
    private String cityId;
    private String districtId;
    private String provinceName;
    private String proId;
    private String depId;
    /**
     * sqType reads 0 until set, with no named values here.
     */
    private int sqType;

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

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public int getIsSelfAuth() {
        return isSelfAuth;
    }

    public String getProId() {
        return proId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    /**
     * Returns the stored object itself, so changes made through it show in this instance.
     */
    public SelfAuthApplicationInfo getSelfAuth() {
        return selfAuth;
    }

    public int getSqType() {
        return sqType;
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

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setIsSelfAuth(int isSelfAuth) {
        this.isSelfAuth = isSelfAuth;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSelfAuth(SelfAuthApplicationInfo selfAuth) {
        this.selfAuth = selfAuth;
    }

    public void setSqType(int sqType) {
        this.sqType = sqType;
    }
}
