/*
 * Holds a user's face-recognition profile: name, phone number with country code, payment status, a
 * face image address, a help address and a nested settings object. All fields are null until set.
 * The six text fields are Strings, and faceppSettings is a FaceSettings reference. Setters come
 * first, then getters.
 */
package com.jalnelix.sdk.model;

public class UserFaceInfo {
    /**
     * 用户姓名
     */
    private String userName;
    /**
     * 帮助链接
     */
    private String helpUrl;
    /**
     * 用户手机号
     */
    private String mobileNo;
    /**
     * 国家区号
     */
    private String nationCode;
    /**
     * 支付状态
     */
    private String userPaidStatus;
    /**
     * 人脸图片Url
     */
    private String faceImgUrl;
    /**
     * 人脸识别配置
     */
    private FaceSettings faceppSettings;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public void setUserPaidStatus(String userPaidStatus) {
        this.userPaidStatus = userPaidStatus;
    }

    public void setFaceImgUrl(String faceImgUrl) {
        this.faceImgUrl = faceImgUrl;
    }

    public void setFaceppSettings(FaceSettings faceppSettings) {
        this.faceppSettings = faceppSettings;
    }

    public String getUserName() {
        return userName;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    /**
     * nationCode and mobileNo are kept apart, so a full number needs both, joined by the caller.
     */
    public String getNationCode() {
        return nationCode;
    }

    public String getUserPaidStatus() {
        return userPaidStatus;
    }

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    /**
     * Returns the stored settings object itself, or null when none was set.
     */
    public FaceSettings getFaceppSettings() {
        return faceppSettings;
    }

}
