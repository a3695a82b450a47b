/*
 * Room authorization check result for one community. It holds four int flags for which kinds of
 * authentication are allowed, a department type code, the community id and a face image URL, all
 * stored as given with no range check.
 */
package com.jalnelix.sdk.modelv2;

/**
 * 校验小区权限信息
 */

public class AuthRoomCheckInfo {
    //允许人脸认证权限(0 不允许 1 允许)
    private int allowFaceAuth;
    //允许家庭成员认证权限(0 不允许 1 允许)
    private int allowFamilyAuthOnly;
    //允许其他人认证权限(0 不允许 1 允许)
    private int allowOtherAuth;
    //允许业主认证权限(0 不允许 1 允许)
    private int allowOwnerAuth;
    //小区id
    private String depId;
    //小区类型(0 多方住户小区 1 少方住户小区)
    private int departmentType;
    //人脸图片url
    private String faceimgUrl;

    /**
     * Int flag where 1 allows. An absent key reads 0, the not-allowed value, and so do the other
     * three allow flags.
     */
    public int getAllowFaceAuth() {
        return allowFaceAuth;
    }

    public int getAllowFamilyAuthOnly() {
        return allowFamilyAuthOnly;
    }

    public int getAllowOtherAuth() {
        return allowOtherAuth;
    }

    public int getAllowOwnerAuth() {
        return allowOwnerAuth;
    }

    public String getDepId() {
        return depId;
    }

    /**
     * Int code 0 or 1; a missing key reads 0, the same as the first type.
     */
    public int getDepartmentType() {
        return departmentType;
    }

    /**
     * URL text as sent; it is not checked or fetched here.
     */
    public String getFaceimgUrl() {
        return faceimgUrl;
    }

    public void setAllowFaceAuth(int allowFaceAuth) {
        this.allowFaceAuth = allowFaceAuth;
    }

    public void setAllowFamilyAuthOnly(int allowFamilyAuthOnly) {
        this.allowFamilyAuthOnly = allowFamilyAuthOnly;
    }

    public void setAllowOtherAuth(int allowOtherAuth) {
        this.allowOtherAuth = allowOtherAuth;
    }

    public void setAllowOwnerAuth(int allowOwnerAuth) {
        this.allowOwnerAuth = allowOwnerAuth;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setDepartmentType(int departmentType) {
        this.departmentType = departmentType;
    }

    public void setFaceimgUrl(String faceimgUrl) {
        this.faceimgUrl = faceimgUrl;
    }

}
